/*
 * Alarm section of the remote settings menu: the id of a tapped row picks the matching alarm
 * screen for the same device. Each target activity receives the key from getDevicePrimaryKey under
 * the DevicePrimaryKey extra.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.entity.SectionMenuItem;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.AlarmSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.io.AlarmIoActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.motion.AlarmMotionActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.pir.AlarmPirActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.alarm.RemoteSettingAlarmScheduleActivity;

public class RemoteAlarmSettingFragment extends BaseSettingSubContentsFragment<AlarmSettingViewModel> {

    private static final String TAG = "RemoteAlarmSettingFragment";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    protected AlarmSettingViewModel getViewModel() {
        // Goes through getFragmentViewModel and its settings factory instead of a default
        // provider.
        return getFragmentViewModel(AlarmSettingViewModel.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = null;
        // Assumes every row in the adapter is a SectionMenuItem; a row of another type would throw
        // ClassCastException.
        SectionMenuItem mItem = (SectionMenuItem) adapter.getData().get(position);
        // Each case builds, fills and starts its own intent, and an id with no case opens nothing.
        switch (mItem.getId()) {
            case R.id.setting_item_alarm_schedule:
                // Example: a tap on the schedule row starts RemoteSettingAlarmScheduleActivity
                // with DevicePrimaryKey set to the host's key, or to -1 when no host listener is
                // attached.
                intent = new Intent(getContext(), RemoteSettingAlarmScheduleActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                requireContext().startActivity(intent);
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
            case R.id.setting_item_alarm_io:
                intent = new Intent(getContext(), AlarmIoActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                getContext().startActivity(intent);
                break;
        }
    }
}
