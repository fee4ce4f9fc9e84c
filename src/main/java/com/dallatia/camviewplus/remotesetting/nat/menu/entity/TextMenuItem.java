/*
 * MenuItem2 whose value is a string and which reports one fixed item type, so a multi-type adapter
 * binds it with the text-label layout.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.entity;

import androidx.annotation.DrawableRes;

import com.dallatia.camviewplus.R;

public class TextMenuItem extends MenuItem2<String> {

    public TextMenuItem(int id, @DrawableRes int icon, String labelText, String value) {
        super(id, icon, labelText, value);
    }

    public TextMenuItem(int id, @DrawableRes int icon, String labelText) {
        super(id, icon, labelText);
    }

    public TextMenuItem(int id, String labelText) {
        super(id, labelText);
    }

    /**
     * Every instance returns the same type, whichever constructor built it.
     */
    @Override
    public int getItemType() {
        return R.id.setting_item_text_label;
    }
}
