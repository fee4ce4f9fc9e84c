/*
 * Turns taps on the system settings menu into launches of per-setting activities for the current
 * device. The list itself comes from SystemSettingViewModel, which is obtained through the base
 * class's getFragmentViewModel. onItemClick maps the tapped item's id to a target activity. Each
 * case passes the device key under the "DevicePrimaryKey" extra, and DateTimeActivity serves three
 * entries that differ only in two boolean extras.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingFTPUpgradesActivity;
import com.dallatia.camviewplus.remotesetting.nat.menu.entity.SectionMenuItem;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.SystemSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.DateTimeActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.GeneralActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.information.InformationActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.LoadDefaultActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.autoreboot.RemoteSettingAutoRebootActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserActivity;

public class RemoteSystemSettingFragment extends BaseSettingSubContentsFragment<SystemSettingViewModel> {

    /**
     * Returned by getLogTag so that the base class can tag its log output.
     */
    private static final String TAG = "RemoteSystemSettingFragment";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    protected SystemSettingViewModel getViewModel() {
        // The base class is parameterised on this type, so this must return a
        // SystemSettingViewModel.
        return getFragmentViewModel(SystemSettingViewModel.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data list. The cast below assumes every entry
        // is a SectionMenuItem and throws ClassCastException if one is not.
        Object itemData = adapter.getData().get(position);
        SectionMenuItem item = (SectionMenuItem) itemData;
        Intent intent;
        // Ids with no case here, such as the R.id.setting_item_header row, fall through and do
        // nothing.
        switch (item.getId()) {
            case R.id.setting_item_maintain_default:
                intent = new Intent(getContext(), LoadDefaultActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                // getContext can return null once the fragment is detached. The reboot case below
                // uses requireContext, which throws IllegalStateException in that state instead.
                getContext().startActivity(intent);
                break;
            case R.id.setting_item_maintain_reboot:
                intent = new Intent(getContext(), RemoteSettingAutoRebootActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                requireContext().startActivity(intent);
                break;
            case R.id.setting_item_system_account:
                intent = new Intent(getContext(), UserActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                getContext().startActivity(intent);
                break;
            case R.id.setting_item_system_date_ntp:
                intent = new Intent(getContext(), DateTimeActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                // The NTP entry sends both "Date and Time" and "Dst" as false. The date-and-time
                // and daylight-saving entries below each set exactly one of them to true.
                intent.putExtra("Date and Time", false);
                intent.putExtra("Dst", false);
                getContext().startActivity(intent);
                break;
            case R.id.setting_item_system_date_and_time:
                intent = new Intent(getContext(), DateTimeActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                intent.putExtra("Date and Time", true);
                intent.putExtra("Dst", false);
                getContext().startActivity(intent);
                break;
            case R.id.setting_item_system_daylight_saving_time:
                intent = new Intent(getContext(), DateTimeActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                intent.putExtra("Date and Time", false);
                intent.putExtra("Dst", true);
                getContext().startActivity(intent);
                break;
            case R.id.setting_item_system_general:
                intent = new Intent(getContext(), GeneralActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                // GeneralActivity gets "Date and Time" set to true but receives no "Dst" extra.
                intent.putExtra("Date and Time", true);
                getContext().startActivity(intent);
                break;
            case R.id.setting_item_system_upgrade:
                intent = new Intent(getContext(), RemoteSettingFTPUpgradesActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                getContext().startActivity(intent);
                break;
            case R.id.setting_item_system_info:
                intent = new Intent(getContext(), InformationActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                getContext().startActivity(intent);
                break;
        }
    }

}
