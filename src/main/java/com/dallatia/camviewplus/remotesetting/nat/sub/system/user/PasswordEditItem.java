/*
 * An editable settings row holding a typed password, told apart by the adapter through the
 * remote_setting_user_password item type; both the new and the confirm password rows use it.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;

/**
 * A password row of the settings list: the label and the password kept in labelValue; an edit row
 * to the screens that follow their rows' edits.
 */
public class PasswordEditItem extends EditItem {

    public PasswordEditItem(int id, String labelText) {
        super(id, labelText);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_user_password;
    }
}
