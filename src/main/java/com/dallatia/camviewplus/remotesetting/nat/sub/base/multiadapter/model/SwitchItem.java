/*
 * Toggle row with a Boolean value, which can be bound to an outside LiveData passed to the
 * constructor, plus an extra isNeedIncreased flag.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

/**
 * A opening or closing toggle button that appears in the form
 */
public class SwitchItem extends MultiItemBase<Boolean> {
    /**
     * Starts at false rather than null, so a bound view has a defined state.
     */
    private MutableLiveData<Boolean> isNeedIncreased = new MutableLiveData<>(false);
    public SwitchItem(int id) {
        super(id);
    }

    public SwitchItem(int id, String labelText) {
        super(id, labelText);
    }

    /**
     * Uses the given LiveData as the value itself, so the switch and the caller share one object.
     */
    public SwitchItem(int id, String labelText, MutableLiveData<Boolean> labelValue) {
        super(id, labelText, labelValue);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_switch_item;
    }

    public MutableLiveData<Boolean> getIsNeedIncreased() {
        return isNeedIncreased;
    }
}
