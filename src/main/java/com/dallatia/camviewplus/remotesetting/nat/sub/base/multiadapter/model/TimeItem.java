/*
 * Time-entry row that keeps hour and minute text in two LiveData next to the inherited String
 * value, and reports its own edit-time layout id.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

public class TimeItem extends MultiItemBase<String> {
    /**
     * Separate from labelValue; nothing here combines hour and minute into it or checks their
     * ranges.
     */
    private final MutableLiveData<String> editHourValue = new MutableLiveData<>();
    private final MutableLiveData<String> editMinuteValue = new MutableLiveData<>();

    public TimeItem(int id) {
        super(id);
    }

    public TimeItem(int id, String labelText) {
        super(id, labelText);
    }

    /**
     * labelResId becomes the base label id.
     */
    public TimeItem(int id, int labelResId, String labelText) {
        super(id, labelResId, labelText);
    }

    public TimeItem(int id, String labelText, MutableLiveData<String> labelValue) {
        super(id, labelText, labelValue);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_edit_time_item;
    }


    public MutableLiveData<String> getEditHourValue() {
        return editHourValue;
    }

    public MutableLiveData<String> getEditMinuteValue() {
        return editMinuteValue;
    }
}
