/*
 * Builds the top-level remote-setting menu for one device from the page list the device reported.
 * The constructor logs the device address and builds the list straight away, so the menu exists as
 * soon as the view model is created. Each main-page title that the switch knows becomes one text
 * menu entry with a label and an icon. Entries keep the order in which the device listed its
 * pages, and the finished list is published through the base class's setting item list for the
 * view to observe.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.ApiDevice;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.entity.TextMenuItem;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;

import java.util.ArrayList;
import java.util.List;

public class MainContentsViewModel extends BaseSettingViewModel {

    private static final String TAG = "ContentsViewModel";

    public MainContentsViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);

        AppLog.i(TAG, "enter RemoteSetting MainMenu, device: %s", device.getModel().getAddress());
        generateSettingItems();
    }

    /**
     * Only a device whose ability object is an ApiDevice carries a page list. For any other kind,
     * the method returns before publishing anything, so the setting item list keeps whatever value
     * it already had.
     */
    private void generateSettingItems() {
        List<MultiItemEntity> contents = new ArrayList<>();

        DevicePageResponseBean pages = null;
        ApiDevice apiDevice = null;
        if (device.getDeviceAbility() instanceof ApiDevice) {
            apiDevice = (ApiDevice) device.getDeviceAbility();
        }

        if (apiDevice == null) {
            return;
        }

        pages = apiDevice.getDevicePageResponseBean();
        // A device that gave no page list (a new station) has no sections to show.
        if (pages == null || pages.getMain() == null) {
            getSettingItemList().setValue(contents);
            return;
        }
        // Titles map to entries case by case, and two titles can give the same entry. A device
        // that lists both "Channel" and "Display" gets two channel entries. "Event" and "Alarm"
        // share the alarm icon, and "Storage" and "Device" share the device icon.
        for (DevicePageResponseBean.Main mainPage : pages.getMain()) {
            switch (mainPage.getTitle()) {
                // Each entry uses the same string resource twice: as its first argument and as the
                // source of its label text.
                case "Channel":
                case "Display":
                    contents.add(new TextMenuItem(
                            R.string.IDS_SETTINGS_CONTENT_CHANNEL,
                            R.drawable.ic_setting_channel,
                            appContext.getString(R.string.IDS_SETTINGS_CONTENT_CHANNEL)));
                    break;
                case "Record":
                    contents.add(new TextMenuItem(
                            R.string.IDS_SETTINGS_CONTENT_RECORD,
                            R.drawable.ic_setting_record,
                            appContext.getString(R.string.IDS_SETTINGS_CONTENT_RECORD)));
                    break;
                case "Network":
                    contents.add(new TextMenuItem(
                            R.string.IDS_SETTINGS_CONTENT_NETWORK,
                            R.drawable.ic_setting_network,
                            appContext.getString(R.string.IDS_SETTINGS_CONTENT_NETWORK)));
                    break;
                case "Event":
                    contents.add(new TextMenuItem(
                            R.string.IDS_SETTINGS_CONTENT_EVENT,
                            R.drawable.ic_setting_alarm,
                            appContext.getString(R.string.IDS_SETTINGS_CONTENT_EVENT)));
                    break;
                case "Alarm":
                    contents.add(new TextMenuItem(
                            R.string.IDS_SETTINGS_CONTENT_ALARM,
                            R.drawable.ic_setting_alarm,
                            appContext.getString(R.string.IDS_SETTINGS_CONTENT_ALARM)));
                    break;
                case "Storage":
                    contents.add(new TextMenuItem(
                            R.string.IDS_SETTINGS_CONTENT_STORAGE,
                            R.drawable.ic_setting_device,
                            appContext.getString(R.string.IDS_SETTINGS_CONTENT_STORAGE)));
                    break;
                case "Device":
                    contents.add(new TextMenuItem(
                            R.string.IDS_SETTINGS_CONTENT_DEVICE,
                            R.drawable.ic_setting_device,
                            appContext.getString(R.string.IDS_SETTINGS_CONTENT_DEVICE)));
                    break;
                case "System":
                    contents.add(new TextMenuItem(
                            R.string.IDS_SETTINGS_CONTENT_SYSTEM,
                            R.drawable.ic_setting_system,
                            appContext.getString(R.string.IDS_SETTINGS_CONTENT_SYSTEM)));
                    break;
                // An unrecognised title is logged and dropped, so the menu has one fewer entry
                // instead of failing.
                default:
                    AppLog.w(TAG, "MainContent -- unknown page."
                            + "Title: %s", mainPage.getTitle());
                    break;
            }
        }
        // The list is published even when no title matched, so the view receives an empty menu
        // rather than no value at all.
        getSettingItemList().setValue(contents);
    }
}
