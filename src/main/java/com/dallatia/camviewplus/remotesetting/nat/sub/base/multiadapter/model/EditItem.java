/*
 * Single-line editable row holding a String value plus a hint text; the input type and length
 * limits come from MultiItemBase.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

//可编辑的框
public class EditItem extends MultiItemBase<String> {

    /**
     * Starts as an empty string rather than null, so a view can bind it without a null check.
     */
    private String hintStr = "";

    public EditItem(int id) {
        super(id);
    }

    public EditItem(int id, String labelText) {
        super(id, labelText);
    }

    /**
     * labelResId is stored as the base label id next to the label text.
     */
    public EditItem(int id, int labelResId, String labelText) {
        super(id, labelResId, labelText);
    }

    public EditItem(int id, String labelText, MutableLiveData<String> labelValue) {
        super(id, labelText, labelValue);
    }

    public String getHintStr() {
        return hintStr;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_edit_item;
    }

}
