/*
 * Builds the list of local settings rows from a string array resource. Two entries become switch
 * rows whose on/off state comes from saved preferences.
 */
package com.dallatia.camviewplus.local;

import androidx.databinding.BaseObservable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.LocalItemModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import java.util.ArrayList;
import java.util.List;

public class LocalViewModel extends BaseObservable {

    public AlarmInfoRepostiory alarmInfoRepository = AlarmInfoRepostiory.INSTANCE;
    public List<LocalItemModel> itemList = new ArrayList<>();

    public LocalViewModel() {
    }

    /**
     * Clears itemList first, so calling this again rebuilds the list instead of appending to it.
     * Each array value is matched against localized string resources, and rows keep the array's
     * order.
     */
    public void initData() {
        itemList.clear();
        for (String value : Utils.getApp().getResources().getStringArray(R.array.local_config_values)) {
            LocalItemModel item = null;
            if (StringUtils.getString(R.string.LOCALSETTING_LOCKED_SCREEN).equals(value)) {
                // When no preference was saved, lock screen falls back to the product config
                // default and hardware decode below falls back to false.
                boolean isOpen = PreferenceUtils.getBoolean(Utils.getApp(), "configLockScreen", ProductHolder.config.isLockScreen());
                // Type 1 is used for the rows whose isOpenSwitch is set, and 0 for plain rows.
                item = new LocalItemModel(value, 1);
                item.isOpenSwitch.set(isOpen);
            } else if (StringUtils.getString(R.string.LOCALSETTING_HARDWARE_DECODE).equals(value)) {
                boolean isOpen = PreferenceUtils.getBoolean(Utils.getApp(), "configHardwareDecode", false);
                item = new LocalItemModel(value, 1);
                item.isOpenSwitch.set(isOpen);
            } else {
                // the launch setting entry is only listed when the product enables it
                if (ProductHolder.config.enableLaunchSetting() || !StringUtils.getString(R.string.LOCALSETTING_LAUNCH_SETTING).equals(value)) {
                    item = new LocalItemModel(value, 0);
                }
            }
            if (item != null) itemList.add(item);
        }
    }

}
