/*
 * Lists group device rows and channel rows, mapping item type 16 to the device layout and type 17
 * to the channel layout. Each row is bound to its item through data binding, and the device icon
 * is registered as a child click target.
 */
package com.dallatia.camviewplus.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

public class EditGroupExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /***** expandable data **********/
    public static final int ITEM_TYPE_DEVICE = 16;
    public static final int ITEM_TYPE_CHANNEL = 17;


    public EditGroupExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_DEVICE, R.layout.group_device_item);
        addItemType(ITEM_TYPE_CHANNEL, R.layout.group_channel_item);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        // Unlike the other multi-type adapters here, this one sets the item as variable id 27, not
        // 6.
        binding.setVariable(27, item);
        helper.addOnClickListener(R.id.iv_dev);
        binding.executePendingBindings();
    }
}
