/*
 * Network section of the remote settings menu: tapped rows open the network, email or
 * email-schedule screens for the current device. The general row and the port row share one
 * activity and differ only by a showport extra. An unknown id ends the handler before anything is
 * started.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.entity.SectionMenuItem;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.NetworkSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingEmailActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingNetworkActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.email.RemoteSettingEmailSchedulerActivity;

public class RemoteNetworkSettingFragment extends BaseSettingSubContentsFragment<NetworkSettingViewModel> {

    private static final String TAG = "RemoteNetworkSettingFragment";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    protected NetworkSettingViewModel getViewModel() {
        // Created via getFragmentViewModel and its settings factory.
        return getFragmentViewModel(NetworkSettingViewModel.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = null;
        // The cast holds only if every adapter row is a SectionMenuItem.
        SectionMenuItem mItem = (SectionMenuItem) adapter.getData().get(position);
        switch (mItem.getId()) {
            case R.id.setting_item_network_general:
                intent = new Intent(getContext(), RemoteSettingNetworkActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                break;
            case R.id.setting_item_network_port_config:
                // Opens the same activity as the general row, with showport true as the only
                // difference. Example: a port tap sends DevicePrimaryKey plus showport=true.
                intent = new Intent(getContext(), RemoteSettingNetworkActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                intent.putExtra("showport", true);
                break;
            case R.id.setting_item_network_email_config:
                intent = new Intent(getContext(), RemoteSettingEmailActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                break;
            case R.id.setting_item_network_email_schedule:
                intent = new Intent(getContext(), RemoteSettingEmailSchedulerActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                break;
            default:
                // Returning here means the start call below always gets a non-null intent.
                return;
        }

        // Every case has already put DevicePrimaryKey, so no shared extra step is needed here.
        getContext().startActivity(intent);
    }
}
