/*
 * Row whose value is a list of CheckItem rows, so one entry carries a nested group of checkable
 * options.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import com.dallatia.camviewplus.R;

import java.util.List;

//可勾选的每条数据
public class PolicyRvItem extends MultiItemBase<List<CheckItem>>{
    public PolicyRvItem(int id) {
        super(id);
    }

    public PolicyRvItem(int id, String labelText) {
        super(id, labelText);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_policy_rv_item;
    }
}
