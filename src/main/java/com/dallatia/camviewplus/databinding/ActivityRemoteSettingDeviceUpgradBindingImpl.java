/*
 * Passes the found views to the base and wires the upgrade button once. A dirty flag is set by
 * setViewmodel, by invalidateAll and by changes to three observed text fields, and executeBindings
 * clears it. Each bind reads deviceName, progressText and statusText from the current view model
 * and writes them into three text views. It also registers the three fields so that their changes
 * trigger another bind.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.FtpUpgradeViewModel;

/**
 * Binds the FTP upgrade screen to its FtpUpgradeViewModel (variable 28): the device name, the
 * upgrade progress and status follow the view model; the upgrade button upgrades the device.
 */
public class ActivityRemoteSettingDeviceUpgradBindingImpl extends ActivityRemoteSettingDeviceUpgradBinding {

    /**
     * Starts true, so the first pass binds even before a view model is set.
     */
    private boolean mDirty = true;

    public ActivityRemoteSettingDeviceUpgradBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three local field slots, one for each field registered in executeBindings.
        super(bindingComponent, root, 3,
                root.findViewById(R.id.tv_upgrade_title), root.findViewById(R.id.rl_upgrade_progress),
                root.findViewById(R.id.rl_upgrade_action), root.findViewById(R.id.divider_view),
                root.findViewById(R.id.iv_upgrade_icon), root.findViewById(R.id.rv_upgrade_files),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.tv_file_name),
                root.findViewById(R.id.tv_file_size), root.findViewById(R.id.tv_upgrade_status),
                root.findViewById(R.id.tv_upgrade_button));
        root.setTag(null);
        setRootTag(root);
        // Reads mViewmodel on each click, so a later setViewmodel takes effect and a click before
        // one is set does nothing.
        tvUpgradeButton.setOnClickListener(v -> {
            if (mViewmodel != null) {
                mViewmodel.upgradeDevice();
            }
        });
    }

    @Override
    public void setViewmodel(@Nullable FtpUpgradeViewModel viewmodel) {
        mViewmodel = viewmodel;
        // Notifies listeners of property 28, then schedules a rebind.
        notifyPropertyChanged(28);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused, which tells the caller the variable was not set.
        if (variableId != 28) {
            return false;
        }
        setViewmodel((FtpUpgradeViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        // The dirty flag is guarded by this binding's own lock, the same lock used by every method
        // that reads or writes it.
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change that arrives during the bind sets the
            // flag again and causes one more pass.
            mDirty = false;
        }
        // A local copy, so one pass uses a single model even if setViewmodel runs meanwhile.
        FtpUpgradeViewModel viewmodel = mViewmodel;
        ObservableField<String> deviceName = viewmodel == null ? null : viewmodel.deviceName;
        ObservableField<String> progressText = viewmodel == null ? null : viewmodel.progressText;
        ObservableField<String> statusText = viewmodel == null ? null : viewmodel.statusText;
        // Registering by slot replaces the field held earlier in that slot, so switching models
        // stops observing the old fields; null removes the registration.
        updateRegistration(0, deviceName);
        updateRegistration(1, progressText);
        updateRegistration(2, statusText);
        // The device name goes to tvFileName, the progress text to tvFileSize and the status to
        // tvUpgradeStatus; a null field clears its view.
        tvFileName.setText(deviceName == null ? null : deviceName.get());
        tvFileSize.setText(progressText == null ? null : progressText.get());
        tvUpgradeStatus.setText(statusText == null ? null : statusText.get());
    }
}
