/*
 * Shows three row types in one list, each type id mapped to its own layout. Every row is drawn
 * through data binding rather than by setting its views by hand.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * A list of sub-setting rows (SubItem): each shows its name and value and opens its details on a
 * click; the port list has its multicast port, external address and switches among them.
 */
public class RemoteSettingSimpleItemAdapter extends BaseRemoteSettingAdapter {

    public RemoteSettingSimpleItemAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    protected void addItemTypes() {
        // Each item's type must be one of these three ids; an item reporting another type has no
        // layout registered here.
        addItemType(R.id.remote_setting_sub_item, R.layout.layout_remote_item_sub_setting);
        addItemType(R.id.remote_setting_edit_tips_item, R.layout.layout_remote_item_edit_tips);
        addItemType(R.id.remote_setting_switch_item, R.layout.layout_remote_item_switch);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // The row layout must be a data-binding layout. The item goes into binding variable 28,
        // and executePendingBindings applies it at once, so a recycled row shows the new item's
        // values immediately instead of on the next frame.
        ViewDataBinding dataBinding = DataBindingUtil.bind(helper.itemView);
        dataBinding.setVariable(28, item);
        dataBinding.executePendingBindings();
    }
}
