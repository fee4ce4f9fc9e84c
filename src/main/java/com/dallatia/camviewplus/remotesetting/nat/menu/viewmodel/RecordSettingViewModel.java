/*
 * Builds the sections of the Record settings screen from the "Record" sub-pages the device
 * reported, once, from the constructor. Sub-pages titled "Record" and "Encode" are each turned
 * into section items by the base helper under their own heading. The items are published together,
 * in the order the device listed those sub-pages.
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

public class RecordSettingViewModel extends BaseSettingViewModel {
    private static final String TAG = "RecordSettingViewModel";

    public RecordSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);

        generateSubSettingItems();
    }

    @NonNull
    @Override
    public String getFragmentTitle() {
        return appContext.getString(R.string.IDS_SETTINGS_CONTENT_RECORD);
    }

    /**
     * An empty or missing sub-page list returns before publishing. Unknown titles are logged and
     * skipped. A device listing "Encode" before "Record" shows the encode section first, and a
     * device listing only unknown titles publishes an empty list.
     */
    public void generateSubSettingItems() {
        List sections = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPageList = getSubPages("Record");
        if (CollectionUtils.isEmpty(subPageList)) {
            return;
        }

        for (DevicePageResponseBean.Sub subPage : subPageList) {
            List<SectionMenuItem> pageList;
            switch (subPage.getTitle()) {
                case "Record":
                    pageList = generateSubSettingPages(appContext.getString(R.string.IDS_SETTINGS_REC_RECORD), subPage);
                    if (!pageList.isEmpty()) {
                        sections.addAll(pageList);
                    }
                    break;
                case "Encode":
                    pageList = generateSubSettingPages(appContext.getString(R.string.IDS_SETTINGS_REC_ENCODE), subPage);
                    if (!pageList.isEmpty()) {
                        sections.addAll(pageList);
                    }
                    break;
                default:
                    AppLog.w(TAG, "[Record] -- unknown subPage: %s", subPage.getTitle());
                    break;
            }
        }
        getSubSettingItemList().setValue(sections);
    }
}
