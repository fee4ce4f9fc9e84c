/*
 * Builds the sections of the System settings screen, but only after asking the device whether it
 * supports FTP upgrade. The constructor starts a device-info request. Its success path records the
 * answer in a flag and its failure path skips that step, and both then build the list. The builder
 * maps each known "System" sub-page to a heading, lets the base helper turn it into section items
 * and publishes them together. The IP camera maintenance section appears only when the flag is
 * set.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.entity.SectionMenuItem;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.network.api.DeviceInfoApi;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.bean.DeviceInfoResponseBean;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;

import java.util.ArrayList;
import java.util.List;

public class SystemSettingViewModel extends BaseSettingViewModel {
    private static final String TAG = "SystemSettingViewModel";

    /**
     * Starts false and is only ever set to true, by a successful device-info reply that reports
     * support. It is read each time the list is built.
     */
    private boolean supportFtpUpgrade;

    public SystemSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);

        // The list is built only after device info arrives, so nothing is shown until that request
        // answers; if it fails, the list is built without FTP upgrade support.
        DeviceInfoApi.getDeviceInfoParameter(Utils.getApp().getApplicationContext(), this.device.getApiLoginInfo())
                .subscribe(this::onDeviceInfoLoaded, throwable -> {
                    AppLog.w(TAG, "[System] -- device info request failed: %s", throwable.getMessage());
                    generateSubSettingItems();
                });
    }

    /**
     * A reply with no data, or with data that reports no support, leaves the flag false. The list
     * is still built, but without the IP camera maintenance section.
     */
    private void onDeviceInfoLoaded(BaseResponse<DeviceInfoResponseBean> r) throws Exception {
        if (r.getData() != null) {
            if (r.getData().getSupport_ftp_upgrade()) {
                supportFtpUpgrade = true;
            }
        }

        generateSubSettingItems();
    }

    /**
     * Public, so it can be run again, and the flag keeps its value between runs. An empty or
     * missing "System" sub-page list returns before publishing.
     */
    public void generateSubSettingItems() {
        List sections = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPageList = getSubPages("System");
        if (CollectionUtils.isEmpty(subPageList)) {
            return;
        }

        for (DevicePageResponseBean.Sub subPage : subPageList) {
            List<SectionMenuItem> pageList;
            switch (subPage.getTitle()) {
                case "Sys General":
                    pageList = generateSubSettingPages(appContext.getString(R.string.IDS_GENERAL), subPage);
                    if (!pageList.isEmpty()) {
                        sections.addAll(pageList);
                    }
                    break;
                case "Maintenance":
                    pageList = generateSubSettingPages(appContext.getString(R.string.IDS_SETTINGS_SYS_MAINTENANCE), subPage);
                    if (!pageList.isEmpty()) {
                        sections.addAll(pageList);
                    }
                    break;
                case "Multi-User":
                    pageList = generateSubSettingPages(appContext.getString(R.string.IDS_SETTINGS_SYS_ACCOUNT_MANAGER), subPage);
                    if (!pageList.isEmpty()) {
                        sections.addAll(pageList);
                    }
                    break;
                case "Information":
                    pageList = generateSubSettingPages(appContext.getString(R.string.REMOTESETTING_DEVICE_INFO), subPage);
                    if (!pageList.isEmpty()) {
                        sections.addAll(pageList);
                    }
                    break;
                // Shown only when the flag is set. For a device listing "Sys General" and "IP
                // Camera Maintain" without FTP upgrade support, only the general section appears.
                // Unlike an unknown title, this skipped case logs nothing.
                case "IP Camera Maintain":
                    if (supportFtpUpgrade) {
                        pageList = generateSubSettingPages(appContext.getString(R.string.IDS_SETTINGS_SYS_IPC_MAINTENANCE), subPage);
                        if (!pageList.isEmpty()) {
                            sections.addAll(pageList);
                        }
                    }
                    break;
                default:
                    AppLog.w(TAG, "[System] -- unknown subPage: %s", subPage.getTitle());
                    break;
            }
        }
        getSubSettingItemList().setValue(sections);
    }

    @NonNull
    @Override
    public String getFragmentTitle() {
        return appContext.getString(R.string.IDS_SETTINGS_CONTENT_SYSTEM);
    }
}
