/*
 * Builds the Device section's sub-setting menu from the constructor. It uses the subs of the
 * "Device" main page, or those of "Storage" when Device has none. "Disk" and "Cloud" subs become a
 * header plus page rows, and the result is published through getSubSettingItemList.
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

public class DeviceSettingViewModel extends BaseSettingViewModel {

    private final static String TAG = "DeviceSettingViewModel";

    public DeviceSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);
        generateSubSettingItems();
    }

    public void generateSubSettingItems() {
        List<SectionMenuItem> items = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPages = getSubPages("Device");
        // Storage is looked up every time, but its subs are used only as the fallback below.
        List<DevicePageResponseBean.Sub> storageSubPages = getSubPages("Storage");

        if (CollectionUtils.isEmpty(subPages)) {
            subPages = storageSubPages;
        }
        // If both are empty, the method returns early and the LiveData keeps no value.
        if(CollectionUtils.isEmpty(subPages)) return;
        for (DevicePageResponseBean.Sub sub : subPages) {
            String subTitle = sub.getTitle();
            List<SectionMenuItem> subMenuItemList;
            // Only exact "Disk" and "Cloud" titles are handled. A null title throws
            // NullPointerException.
            switch (subTitle) {
                case "Disk":
                    subMenuItemList = generateSubSettingPages(appContext.getString(R.string.REMOTESETTING_DEVICE_HDD), sub);
                    if(!subMenuItemList.isEmpty()) items.addAll(subMenuItemList);
                    break;
                case "Cloud":
                    subMenuItemList = generateSubSettingPages(appContext.getString(R.string.REMOTESETTING_DEVICE_CLOUD_STORAGE), sub);
                    if(!subMenuItemList.isEmpty()) items.addAll(subMenuItemList);
                    break;
                default:
                    // Other titles are logged and skipped.
                    AppLog.w(TAG, "Device -- unknown subPage: %s", sub.getTitle());
                    break;
            }
        }
        // setValue must run on the main thread.
        getSubSettingItemList().setValue(items);
    }


    @NonNull
    @Override
    public String getFragmentTitle() {
        return appContext.getString(R.string.IDS_SETTINGS_CONTENT_DEVICE);
    }

}
