/*
 * List row model for a time-text entry: id, label and observable string value go to MultiItemBase,
 * while the enabled flag stays true unless the four-argument constructor sets it. getItemType
 * reports the remote_setting_time_text_item id as its row type.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.R;

public class TimeTextItem extends MultiItemBase<String> {
    public boolean enabled = true;

    public TimeTextItem(int id) {
        super(id);
    }

    public TimeTextItem(int id, String labelText) {
        super(id, labelText);
    }

    public TimeTextItem(int id, String labelText, ObservableField<String> labelValue) {
        super(id, labelText, labelValue);
    }
    public TimeTextItem(int id, String labelText, ObservableField<String> labelValue, boolean enable) {
        super(id, labelText, labelValue);
        this.enabled = enable;
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_time_text_item;
    }
}
