/*
 * Shows devices and their channels for playback as one flat multi-type list, mapping item types
 * 0x10 and 0x11 to the device and channel row layouts. Each bind attaches the entity under binding
 * variable 27, applies it at once, and registers taps on the arrow area so the host's child-click
 * listener receives them.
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

public class PlaybackDevExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int ITEM_TYPE_DEVICE = 0x10;
    public static final int ITEM_TYPE_CHANNEL = 0x11;

    public PlaybackDevExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_DEVICE, R.layout.remoteplayback_device_item);
        addItemType(ITEM_TYPE_CHANNEL, R.layout.remoteplayback_channel_item);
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
