/*
 * Builds the cloud storage screen by hand rather than through the shared base. It looks up the
 * device, creates the view model on it, binds that to the layout and loads. Rows come back as a
 * list, and each editable row's value is watched and written into the CloudSettingsViewModel held
 * by the view model, which also decides whether leaving needs a save. onResume is where a Dropbox
 * token obtained outside the app is passed on.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingCloudBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dropbox.core.android.Auth;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloud storage of a device (extra "DevicePrimaryKey"): on or off, the channel's folder, cloud type,
 * overwrite and video type, saved to the device; activating Dropbox signs in with the Dropbox app and
 * hands the token to the device when the screen comes back; another cloud type is activated by the device,
 * whose answer is shown.
 */
public class RemoteSettingCloudActivity extends AppCompatActivity {

    private ActivityRemoteSettingCloudBinding mBinding;
    private RemoteSettingCloudViewModel mViewModel;
    private RemoteSettingMultiAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1L));
        // An unknown key ends the activity before any field is set, so mViewModel stays null.
        if (device == null) {
            finish();
            return;
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_remote_setting_cloud);
        mViewModel = new RemoteSettingCloudViewModel(this, device);
        mBinding.setViewModel(mViewModel);
        mBinding.tvTitle.setText(R.string.REMOTESETTING_DEVICE_CLOUD_STORAGE);
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mAdapter = new RemoteSettingMultiAdapter(new ArrayList<>(), this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mViewModel.items.observe(this, this::showItems);
        // Any error event closes the screen, whatever its value.
        mViewModel.errorEvent.observe(this, error -> finish());
        mViewModel.activateData.observe(this, data -> ToastUtils.showShort(R.string.IDS_ACTIVATE_SUCCESS)); // the device activated another cloud type
        // The load starts only after the observers are in place.
        mViewModel.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from the Dropbox sign-in: its token goes to the device
        if (mViewModel != null && mViewModel.getCloud().isActiveCloudStorage()) {
            mViewModel.getCloud().setDropboxToken(Auth.getOAuth2Token());
        }
    }

    /** Each row's edits go to the cloud settings as the row reports them. */
    private void showItems(List<MultiItemBase> items) {
        // The rows are copied into a new list of MultiItemEntity, the type the adapter takes.
        mAdapter.setNewData(new ArrayList<MultiItemEntity>(items));
        for (MultiItemBase item : items) {
            if (item instanceof SwitchItem) {
                // A switch row's value goes to the cloud settings as it is, together with the row
                // so the settings know which one changed.
                item.getLabelValue().observe(this, value -> mViewModel.getCloud().setItemData(item, value));
            } else if (item instanceof SpinnerItem) {
                ((SpinnerItem) item).getCheckedPosition().observe(this, position -> {
                    // A null or negative position is not passed on.
                    if (position != null && position >= 0) {
                        mViewModel.getCloud().setItemData(item, position);
                    }
                });
            } else if (item instanceof RemoteSettingEditTipsItem && !Boolean.TRUE.equals(item.getDisable().getValue())) {
                // Only edit rows that were enabled when the list arrived are watched; a row
                // enabled later sends nothing until a new list is shown.
                item.getLabelValue().observe(this, value -> mViewModel.getCloud().setItemData(item, value));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // checkDataChange decides: unchanged settings close the screen without a dialog.
        if (!mViewModel.getCloud().checkDataChange()) {
            finish();
            return;
        }
        new CustomDialog.MessageDialogBuilder(this)
                .setMessage(R.string.REMOTESETTING_SAVE_CHANGES)
                .setLeftAction(R.string.IDS_CANCEL, 2, (dialog, which) -> {
                    dialog.dismiss();
                    // Cancel drops the changes and closes the screen.
                    finish();
                })
                .addAction(0, R.string.IDS_CONFIRM, 0, (dialog, which) -> {
                    dialog.dismiss();
                    // Confirm saves but leaves the screen open.
                    mViewModel.saveData();
                })
                .show();
    }
}
