/*
 * Event section of the remote settings menu, joining alarm-side targets (IO, motion, PIR) and
 * channel-side ones (motion, deterrence, PIR) in one list. The id of a tapped row picks the
 * activity, and each case adds the device key under DevicePrimaryKey and starts the activity
 * itself. The row ids shared with the alarm and channel fragments lead to the same screens here.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.entity.SectionMenuItem;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.EventSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.deterrence.RemoteSettingDeterrenceActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.io.AlarmIoActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.motion.AlarmMotionActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.motion.channel.RemoteSettingChannelMotionActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.pir.AlarmPirActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.pir.ChannelPirActivity;

public class RemoteEventSettingFragment extends BaseSettingSubContentsFragment<EventSettingViewModel> {

    private static final String TAG = "RemoteEventSettingFragment";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    protected EventSettingViewModel getViewModel() {
        // Goes through getFragmentViewModel, so the settings factory supplies it.
        return getFragmentViewModel(EventSettingViewModel.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = null;
        // Requires every adapter row to be a SectionMenuItem.
        SectionMenuItem mItem = (SectionMenuItem) adapter.getData().get(position);
        // Ids without a case, including the alarm schedule row's id, fall out of the switch and
        // open nothing.
        switch (mItem.getId()) {
            // Alarm-side rows. The two motion ids open different activities, so the row's id, not
            // its label, decides which screen appears.
            case R.id.setting_item_alarm_io:
                intent = new Intent(getContext(), AlarmIoActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                getContext().startActivity(intent);
                break;
            case R.id.setting_item_alarm_motion:
                intent = new Intent(getContext(), AlarmMotionActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                getContext().startActivity(intent);
                break;
            case R.id.setting_item_alarm_pir:
                intent = new Intent(getContext(), AlarmPirActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                getContext().startActivity(intent);
                break;
            case R.id.setting_item_channel_motion:
                intent = new Intent(getContext(), RemoteSettingChannelMotionActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                requireContext().startActivity(intent);
                break;
            // Channel-side rows. Example: a deterrence tap starts RemoteSettingDeterrenceActivity
            // with the host's key, or with -1 when no listener is attached.
            case R.id.setting_item_channel_deterrence:
                intent = new Intent(getContext(), RemoteSettingDeterrenceActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                requireContext().startActivity(intent);
                break;
            case R.id.setting_item_channel_pir:
                intent = new Intent(getContext(), ChannelPirActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                requireContext().startActivity(intent);
                break;

        }
    }
}
