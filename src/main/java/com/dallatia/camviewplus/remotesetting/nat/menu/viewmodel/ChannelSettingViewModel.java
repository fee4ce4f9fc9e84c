/*
 * Builds the Channel section's sub-setting menu from the constructor. It takes the subs of the
 * "Display" main page, or those of "Channel" when Display has none. Each recognised sub becomes a
 * header plus its page rows through generateSubSettingPages. The joined list is published through
 * getSubSettingItemList.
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

public class ChannelSettingViewModel extends BaseSettingViewModel {

    private final static String TAG = "ChannelSettingViewModel";

    public ChannelSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);
        // This runs after the super constructor has set appContext and device, which the
        // generation method reads.
        generateSubSettingItems();
    }

    public void generateSubSettingItems() {
        List<SectionMenuItem> items = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPages = getSubPages("Display");
        // Display is checked first, so when both main pages have subs, only Display's are used.
        if (CollectionUtils.isEmpty(subPages)) {
            subPages = getSubPages("Channel");
        }

        // If both lookups come back empty, the method returns without setting the LiveData, which
        // stays null.
        if(CollectionUtils.isEmpty(subPages)) return;
        for (DevicePageResponseBean.Sub sub : subPages) {
            String subTitle = sub.getTitle();
            List<SectionMenuItem> subMenuItemList;
            // Matching is exact and case-sensitive, and a null title throws NullPointerException.
            // "Motion" and "PIR" reuse the header strings that AlarmSettingViewModel uses for
            // "AlarmMotion" and "AlarmPIR".
            switch (subTitle) {
                case "Live":
                    subMenuItemList = generateSubSettingPages(appContext.getString(R.string.REMOTESETTING_DEVICE_LIVE), sub);
                    if(!subMenuItemList.isEmpty()) items.addAll(subMenuItemList);
                    break;
                case "Motion":
                    subMenuItemList = generateSubSettingPages(appContext.getString(R.string.REMOTESETTING_DEVICE_MOTION), sub);
                    if(!subMenuItemList.isEmpty()) items.addAll(subMenuItemList);
                    break;
                case "PIR":
                    subMenuItemList = generateSubSettingPages(appContext.getString(R.string.REMOTESETTING_DEVICE_PIR), sub);
                    if(!subMenuItemList.isEmpty()) items.addAll(subMenuItemList);
                    break;
                case "Video Cover":
                    subMenuItemList = generateSubSettingPages(appContext.getString(R.string.REMOTESETTING_VIDEO_COVER), sub);
                    if(!subMenuItemList.isEmpty()) items.addAll(subMenuItemList);
                    break;
                case "FloodLight":
                    subMenuItemList = generateSubSettingPages(appContext.getString(R.string.REMOTESETTING_DEVICE_FLOODLIGTH), sub);
                    if(!subMenuItemList.isEmpty()) items.addAll(subMenuItemList);
                    break;
                default:
                    // Unrecognised sub titles are logged and left out.
                    AppLog.w(TAG, "Channel -- unknown subPage: %s", sub.getTitle());
                    break;
            }
        }
        // setValue must be called on the main thread.
        getSubSettingItemList().setValue(items);

    }

    @NonNull
    @Override
    public String getFragmentTitle() {
        return appContext.getString(R.string.IDS_SETTINGS_CONTENT_CHANNEL);
    }

}
