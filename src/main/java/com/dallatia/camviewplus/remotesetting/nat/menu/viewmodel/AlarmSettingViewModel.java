/*
 * Builds the Alarm section's sub-setting menu once, from the constructor. It reads the subs of the
 * "Alarm" main page through getSubPages. Each recognised sub title becomes a header row plus page
 * rows via generateSubSettingPages. The joined list is published through getSubSettingItemList.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.entity.SectionMenuItem;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;

import java.util.ArrayList;
import java.util.List;

public class AlarmSettingViewModel extends BaseSettingViewModel {

    private final static String TAG = "AlarmSettingViewModel";

    public AlarmSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);
        // This runs after the super constructor has set appContext and device, which the
        // generation method needs.
        generateSubSettingItems();
    }

    public void generateSubSettingItems() {
        List<SectionMenuItem> items = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPages = getSubPages("Alarm");
        // A null or empty sub list returns early, so the LiveData keeps no value (null) rather
        // than getting an empty list.
        if(CollectionUtils.isEmpty(subPages)) return;
        for (DevicePageResponseBean.Sub sub : subPages) {
            String subTitle = sub.getTitle();
            List<SectionMenuItem> subMenuItemList;
            // Switching on a String throws NullPointerException if a sub's title is null.
            switch (subTitle) {
                // Titles must match exactly, including case and spaces. For example, "Alarm
                // Schedule" has a space, while "AlarmMotion" and "AlarmPIR" do not.
                case "AlarmMotion":
                    subMenuItemList = generateSubSettingPages(appContext.getString(R.string.REMOTESETTING_DEVICE_MOTION), sub);
                    // If none of a sub's pages can be mapped, the result is empty, and not even
                    // its header is added.
                    if(!subMenuItemList.isEmpty()) items.addAll(subMenuItemList);
                    break;
                case "Alarm Schedule":
                    subMenuItemList = generateSubSettingPages(appContext.getString(R.string.FACE_GROUP_EDIT_ALARMSCHEDULE), sub);
                    if(!subMenuItemList.isEmpty()) items.addAll(subMenuItemList);
                    break;
                case "AlarmPIR":
                    subMenuItemList = generateSubSettingPages(appContext.getString(R.string.REMOTESETTING_DEVICE_PIR), sub);
                    if(!subMenuItemList.isEmpty()) items.addAll(subMenuItemList);
                    break;
                case "IO":
                    subMenuItemList = generateSubSettingPages(appContext.getString(R.string.REMOTESETTING_DEVICE_IO_CONTROL), sub);
                    if(!subMenuItemList.isEmpty()) items.addAll(subMenuItemList);
                    break;
                default:
                    // Subs with unrecognised titles are logged and left out of the menu.
                    AppLog.w(TAG, "Alarm -- unknown subPage: %s", sub.getTitle());
                    break;
            }
        }
        // LiveData.setValue must run on the main thread, so this view model has to be constructed
        // there.
        getSubSettingItemList().setValue(items);

    }


    @NonNull
    @Override
    public String getFragmentTitle() {
        return appContext.getString(R.string.IDS_SETTINGS_CONTENT_ALARM);
    }

}
