/*
 * Shows a two-level list of devices (view type 16) and their channels (view type 17), binding each
 * row's entity under data binding variable 27. Rows whose entity is a DeviceItemEntity also get
 * its notification setting item under variable 16. Each row registers rl_dev_arrow for child
 * clicks, and the attach and detach overrides only call the base adapter.
 */
package com.dallatia.camviewplus.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.DeviceItemEntity;

import java.util.List;

public class LiveDeviceExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public LiveDeviceExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(16, R.layout.live_device_item);
        addItemType(17, R.layout.live_channel_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(27, item);
        if (item instanceof DeviceItemEntity) {
            binding.setVariable(16, ((DeviceItemEntity) item).getNotificationSettingItem());
        }
        helper.addOnClickListener(R.id.rl_dev_arrow);
        binding.executePendingBindings();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
}
