/*
 * Builds the Event section's sub-setting menu from the constructor, using the subs of the "Event"
 * main page. "Alarm" and "Setup" subs each become a header plus page rows through
 * generateSubSettingPages. The joined list is published through getSubSettingItemList.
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

public class EventSettingViewModel extends BaseSettingViewModel {

    private final static String TAG = "EventSettingViewModel";

    public EventSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);
        generateSubSettingItems();
    }

    public void generateSubSettingItems() {
        List<SectionMenuItem> items = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPages = getSubPages("Event");
        // An empty or null sub list returns early and leaves the LiveData unset.
        if(CollectionUtils.isEmpty(subPages)) return;
        for (DevicePageResponseBean.Sub sub : subPages) {
            String subTitle = sub.getTitle();
            List<SectionMenuItem> subMenuItemList;
            switch (subTitle) {
                // The "Alarm" sub here takes as its header the same string that titles the Alarm
                // content section.
                case "Alarm":
                    subMenuItemList = generateSubSettingPages(appContext.getString(R.string.IDS_SETTINGS_CONTENT_ALARM), sub);
                    if(!subMenuItemList.isEmpty()) items.addAll(subMenuItemList);
                    break;
                case "Setup":
                    subMenuItemList = generateSubSettingPages(appContext.getString(R.string.IDS_SETTINGS_EVENT_SETUP), sub);
                    if(!subMenuItemList.isEmpty()) items.addAll(subMenuItemList);
                    break;
                default:
                    // Subs with unrecognised titles are logged and dropped.
                    AppLog.w(TAG, "Event -- unknown subPage: %s", sub.getTitle());
                    break;
            }
        }
        // setValue must run on the main thread.
        getSubSettingItemList().setValue(items);

    }


    @NonNull
    @Override
    public String getFragmentTitle() {
        return appContext.getString(R.string.IDS_SETTINGS_CONTENT_EVENT);
    }

}
