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
 * click.
 */
public class RemoteSettingSimpleItemAdapter extends BaseRemoteSettingAdapter {

    public RemoteSettingSimpleItemAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    protected void addItemTypes() {
        addItemType(R.id.remote_setting_sub_item, R.layout.layout_remote_item_sub_setting);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        ViewDataBinding dataBinding = DataBindingUtil.bind(helper.itemView);
        dataBinding.setVariable(28, item);
        dataBinding.executePendingBindings();
    }
}
