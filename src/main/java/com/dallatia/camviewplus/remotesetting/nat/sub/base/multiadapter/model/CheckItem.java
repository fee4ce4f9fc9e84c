/*
 * Settings-list row whose value is a Boolean check state; it adds only its view-type id to the
 * shared base fields.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import com.dallatia.camviewplus.R;

//可勾选的每条数据
public class CheckItem extends MultiItemBase<Boolean>{
    public CheckItem(int id) {
        super(id);
    }

    public CheckItem(int id, String labelText) {
        super(id, labelText);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_check_item;
    }
}
