/*
 * A users-list row showing a user's name that keeps the user's key in user_info as its labelValue,
 * so click handlers can find that user again.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

/**
 * A user row of the users list: the user's name, its key in the device's user_info as labelValue,
 * with an edit and a disable action.
 */
public class UserItem extends MultiItemBase<String> {

    public UserItem(int id, String labelText, String key) {
        super(id, labelText, new MutableLiveData<>(key));
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_user_item;
    }
}
