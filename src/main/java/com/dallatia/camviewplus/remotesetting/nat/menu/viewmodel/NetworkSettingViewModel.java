/*
 * Builds the sections of the Network settings screen from the "Network" sub-pages the device
 * reported, once, from the constructor. Each known sub-page title picks a section heading, and the
 * shared base helper turns that sub-page into section items. All items are published together in
 * sub-page order, and the title getter supplies the screen heading.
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

public class NetworkSettingViewModel extends BaseSettingViewModel {
    private static final String TAG = "NetworkSettingViewModel";

    public NetworkSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);

        generateSubSettingItems();
    }

    /**
     * If the device reported no Network sub-pages, the method returns without publishing and the
     * list is left unchanged. Otherwise, only "Net General" and "Email" add items, and any other
     * title is just logged. For example, a device listing "Email" then "Other" gets only the email
     * section.
     */
    public void generateSubSettingItems() {
        List sections = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPageList = getSubPages("Network");
        if (CollectionUtils.isEmpty(subPageList)) {
            return;
        }

        for (DevicePageResponseBean.Sub subPage : subPageList) {
            List<SectionMenuItem> pageList;
            switch (subPage.getTitle()) {
                case "Net General":
                    pageList = generateSubSettingPages(appContext.getString(R.string.REMOTESETTING_DEVICE_NETWORK), subPage);
                    if (!pageList.isEmpty()) {
                        sections.addAll(pageList);
                    }
                    break;
                case "Email":
                    pageList = generateSubSettingPages(appContext.getString(R.string.IDS_EMAIL), subPage);
                    if (!pageList.isEmpty()) {
                        sections.addAll(pageList);
                    }
                    break;
                default:
                    AppLog.w(TAG, "Network -- unknown subPage: %s", subPage.getTitle());
                    break;
            }
        }
        getSubSettingItemList().setValue(sections);
    }

    @NonNull
    @Override
    public String getFragmentTitle() {
        return appContext.getString(R.string.IDS_SETTINGS_CONTENT_NETWORK);
    }
}
