/*
 * Edit row with two text values, each in its own LiveData. It keeps the base value and all
 * validation from RemoteSettingEditTipsItem but reports its own layout id.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

public class DoubleEditItem extends RemoteSettingEditTipsItem {

    /**
     * The inherited text watcher validates the base label value, not this field or the second one.
     */
    private MutableLiveData<String> editValueFirst = new MutableLiveData<>();
    private MutableLiveData<String> editValueSecond = new MutableLiveData<>();

    public DoubleEditItem(int id, String labelText) {
        super(id, labelText);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_edit_double_item;
    }

    public MutableLiveData<String> getEditValueFirst() {
        return editValueFirst;
    }

    public MutableLiveData<String> getEditValueSecond() {
        return editValueSecond;
    }
}
