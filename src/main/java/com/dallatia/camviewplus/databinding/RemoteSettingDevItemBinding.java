/*
 * Fills a device-picker row from its view model: name and connection state go into two text views,
 * and a tap on the row goes to the model's onItemClick. Views are located through mapBindings and
 * the id table. setViewModel, or setVariable with id 27, stores the model and requests a rebind,
 * and executeBindings copies the values once, since nothing is observed.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel;

/** Binding of remote_setting_dev_item: a device row of the picker (variable 27, viewModel). */
public class RemoteSettingDevItemBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so the
     * count passed to mapBindings (3) is the highest slot plus one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.remote_dev_name, 1);
        sViewsWithIds.put(R.id.remote_dev_state, 2);
    }

    @NonNull
    public final TextView remoteDevName;
    @NonNull
    public final TextView remoteDevState;
    @Nullable
    private RemoteSettingDeviceItemViewModel mViewModel;
    /**
     * Starts false, so nothing is pending until a model is set or invalidateAll is called.
     */
    private boolean mDirty;

    public RemoteSettingDevItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RemoteSettingDevItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        remoteDevName = (TextView) bindings[1];
        remoteDevState = (TextView) bindings[2];
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable RemoteSettingDeviceItemViewModel viewModel) {
        mViewModel = viewModel;
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 27) {
            return false;
        }
        setViewModel((RemoteSettingDeviceItemViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        RemoteSettingDeviceItemViewModel viewModel = mViewModel;
        // With a null model the views keep whatever they last showed, including the old click
        // listener.
        if (viewModel != null) {
            remoteDevName.setText(viewModel.getDeviceName());
            remoteDevState.setText(viewModel.getConnectState());
            // The method reference is bound to this particular model, so the listener is set again
            // on every pass to follow a model change.
            getRoot().setOnClickListener(viewModel::onItemClick);
        }
    }
}
