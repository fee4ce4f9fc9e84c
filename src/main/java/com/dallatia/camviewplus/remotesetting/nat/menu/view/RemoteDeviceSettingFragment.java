/*
 * Device section of the remote settings menu: the disk and cloud rows open their screens for the
 * current device, and any other row does nothing.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.entity.SectionMenuItem;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.DeviceSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingCloudActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingHddActivity;

public class RemoteDeviceSettingFragment extends BaseSettingSubContentsFragment<DeviceSettingViewModel> {

    private static final String TAG = "RemoteDeviceSettingFragment";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    protected DeviceSettingViewModel getViewModel() {
        return getFragmentViewModel(DeviceSettingViewModel.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = null;
        // The cast assumes each adapter row is a SectionMenuItem.
        SectionMenuItem mItem = (SectionMenuItem) adapter.getData().get(position);
        switch (mItem.getId()) {
            // The cases only pick the activity; the key extra and the start follow once, below the
            // switch.
            case R.id.setting_item_device_disk:
                intent = new Intent(getContext(), RemoteSettingHddActivity.class);
                break;
            case R.id.setting_item_device_cloud:
                intent = new Intent(getContext(), RemoteSettingCloudActivity.class);
                break;
        }
        // Intent stays null for ids with no case, which skips the start. Otherwise the target
        // reads the device key from DevicePrimaryKey.
        if (intent != null) {
            intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
            requireContext().startActivity(intent);
        }
    }
}
