/*
 * Plain text row with a String value; the three-argument constructor lets the row share a LiveData
 * owned by its caller instead of the default one.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

//纯文本
public class TextItem extends MultiItemBase<String>{
    public TextItem(int id) {
        super(id);
    }

    public TextItem(int id, String labelText) {
        super(id, labelText);
    }

    public TextItem(int id, String labelText, MutableLiveData<String> labelValue) {
        super(id, labelText, labelValue);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_text;
    }
}
