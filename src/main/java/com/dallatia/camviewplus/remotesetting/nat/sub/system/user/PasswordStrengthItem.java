package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

/**
 * The password-strength row under a password row of the settings list.
 */
public class PasswordStrengthItem extends MultiItemBase<String> {

    public PasswordStrengthItem(int id, String labelText) {
        super(id, labelText);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_user_password_strength;
    }
}
