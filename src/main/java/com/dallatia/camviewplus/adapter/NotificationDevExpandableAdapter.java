/*
 * Shows devices and their channels as one flat multi-type list, mapping item types 0x10 and 0x11
 * to the device row layout and the channel row layout. Each bind attaches the entity to the row
 * under binding variable 27, applies it at once, and registers taps on the arrow area for the
 * host's child-click listener.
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

public class NotificationDevExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int ITEM_TYPE_DEVICE = 0x10;
    public static final int ITEM_TYPE_CHANNEL = 0x11;

    public NotificationDevExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_DEVICE, R.layout.notification_device_item);
        addItemType(ITEM_TYPE_CHANNEL, R.layout.notification_channel_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity entity) {

        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(27, entity);
        // Registered for both device and channel rows.
        helper.addOnClickListener(R.id.rl_dev_arrow);

        binding.executePendingBindings();
    }

}
