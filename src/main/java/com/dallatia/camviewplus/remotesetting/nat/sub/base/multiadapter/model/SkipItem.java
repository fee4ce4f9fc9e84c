/*
 * Row that opens another page when tapped. onClick posts the item itself into a LiveData, and
 * callers observe it to learn which row was clicked.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;

/**
 * Item that jumps to another page when clicked
 */
public class SkipItem extends MultiItemBase<String> {
    private final MutableLiveData<SkipItem> clickListener = new SingleLiveEvent<>();

    public SkipItem(int id, String labelText) {
        super(id, labelText);
    }

    public MutableLiveData<SkipItem> getClickListener() {
        return clickListener;
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_skip_item;
    }

    /**
     * The view argument is unused; the event carries the whole item so observers can read its id.
     */
    public void onClick(View view) {
        this.clickListener.setValue(this);
    }
}
