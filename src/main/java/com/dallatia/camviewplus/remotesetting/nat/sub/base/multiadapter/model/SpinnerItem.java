/*
 * Drop-down row holding its option strings, the selected text and the selected index in separate
 * LiveData, plus a visibility int. The base String value is inherited as well.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down to be displayed in the form
 */
public class SpinnerItem extends MultiItemBase<String> {
    /**
     * Starts as an empty list. setItems swaps in the caller's list object, so later changes to
     * that list show through getItems.
     */
    private List<String> items = new ArrayList<>();
    private int visible = 0;
    private final MutableLiveData<String> checkedItem = new MutableLiveData<>();
    /**
     * Index into items; nothing in this class keeps it in step with checkedItem.
     */
    private final MutableLiveData<Integer> checkedPosition = new SingleLiveEvent<>();

    public SpinnerItem(int id) {
        super(id);
    }

    public SpinnerItem(int id, String labelText) {
        super(id, labelText);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_spinner_item;
    }

    public MutableLiveData<String> getCheckedItem() {
        return checkedItem;
    }

    public MutableLiveData<Integer> getCheckedPosition() {
        return checkedPosition;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
