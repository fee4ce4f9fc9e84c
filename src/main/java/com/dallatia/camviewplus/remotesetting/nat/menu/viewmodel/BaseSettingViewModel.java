/*
 * Shared base for the settings view models. It holds the device, the application context and two
 * LiveData lists, and turns the device's page description into menu rows. getSubPages finds the
 * sub list of one main page by its exact title. generateSubSettingPages maps each page name to an
 * item id and a title through SettingItemLookup, drops pages it cannot map, and puts a header row
 * in front. Subclasses use these methods to fill subSettingItems; nothing in this class sets
 * settingItems.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.ApiDevice;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.SettingItemLookup;
import com.dallatia.camviewplus.remotesetting.nat.menu.entity.SectionMenuItem;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseSettingViewModel extends AndroidViewModel {

    private static final String TAG = "BaseSettingViewModel";
    /**
     * Top-level menu rows as MultiItemEntity, so that several row types can share one list.
     */
    private final MutableLiveData<List<MultiItemEntity>> settingItems;
    private final MutableLiveData<List<SectionMenuItem>> subSettingItems;
    /**
     * Only the application context is stored, so the view model does not hold on to an activity.
     * The annotation silences lint's warning about keeping a Context in a field.
     */
    @SuppressLint("StaticFieldLeak")
    protected final Context appContext;
    protected RSDevice device;

    public BaseSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application);
        this.device = device;
        appContext = application.getApplicationContext();
        settingItems = new MutableLiveData<>();
        subSettingItems = new MutableLiveData<>();
    }

    @NonNull
    public MutableLiveData<List<MultiItemEntity>> getSettingItemList() {
        return settingItems;
    }

    public MutableLiveData<List<SectionMenuItem>> getSubSettingItemList() {
        return subSettingItems;
    }

    @NonNull
    public String getFragmentTitle() {
        return appContext.getString(R.string.REMOTESETTING_TITLE);
    }

    /**
     * Returns null when SettingItemLookup gives -1 for either the id or the title, so callers must
     * check for null. generateSubSettingPages does this.
     */
    private SectionMenuItem generateSubSettingItem(String page) {
        int itemId = SettingItemLookup.getSettingItemIdByPage(page);
        int itemTitleId = SettingItemLookup.getSettingItemTitleByPage(page);
        if (itemId != -1 && itemTitleId != -1) {
            return new SectionMenuItem(itemId, false, appContext.getString(itemTitleId), true);
        } else {
            AppLog.e(TAG, "generateSubSettingItem -- page: %s, itemId: %d, itemTitleId: %d",
                    page, itemId,itemTitleId);
            return null;
        }
    }

    /**
     * Returns Collections.emptyList() when the device ability is not an ApiDevice, when the page
     * bean or its main list is null, or when no main title matches. The first match wins. Whatever
     * m.getSub() returns, null included, is passed through unchanged, and callers guard against
     * that with CollectionUtils.isEmpty.
     */
    public List<DevicePageResponseBean.Sub> getSubPages(@NonNull String title) {
        List<DevicePageResponseBean.Sub> subs = Collections.emptyList();
        ApiDevice apiDevice = device.getDeviceAbility() instanceof ApiDevice ? (ApiDevice) device.getDeviceAbility() : null;
        if (apiDevice == null)
            return subs;

        if (apiDevice.getDevicePageResponseBean() == null || apiDevice.getDevicePageResponseBean().getMain() == null)
            return subs;
        List<DevicePageResponseBean.Main> main = apiDevice.getDevicePageResponseBean().getMain();
        for (DevicePageResponseBean.Main m : main) {
            String mainTitle = m.getTitle();
            if (title.equals(mainTitle)) {
                subs = m.getSub();
                break;
            }
        }

        return subs;
    }

    /**
     * Example: pages [A, B, X], where X has no mapping, become [header(title), A, B]. If every
     * page is unmapped, the result is an empty list. subPage.getPages() must not be null, or the
     * loop throws.
     */
    public  List<SectionMenuItem> generateSubSettingPages(String title, DevicePageResponseBean.Sub subPage) {
        List<DevicePageResponseBean.Pages> subPages = subPage.getPages();
        List<SectionMenuItem> items = new ArrayList<>();
        for (DevicePageResponseBean.Pages pages : subPages) {
            SectionMenuItem sectionMenuItem = generateSubSettingItem(pages.getPage());
            if (sectionMenuItem != null)
                items.add(sectionMenuItem);
            else
                AppLog.w(TAG, "[%s] -- unknown subPage: %s", subPage.getTitle(), pages.getTitle());
        }
        // The header goes in at index 0 only when at least one page row is kept, so a section
        // never shows a header with no rows under it.
        if(!items.isEmpty()) items.add(0, new SectionMenuItem(R.id.setting_item_header, true, title, false));
        return items;
    }
}
