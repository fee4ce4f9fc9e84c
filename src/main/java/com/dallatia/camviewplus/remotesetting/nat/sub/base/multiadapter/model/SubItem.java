/*
 * Read-only leaf row that pairs its label with a second text fixed at construction; no setter
 * changes that text.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import com.dallatia.camviewplus.R;

/**
 * The smallest sub-node, showing a left text beside its label.
 */
public class SubItem extends MultiItemBase<String> {
    private String leftText;
    public SubItem(int id, String labelText, String leftText) {
        super(id, labelText);
        this.leftText = leftText;
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_sub_item;
    }

    public String getLeftText() {
        return leftText;
    }
}
