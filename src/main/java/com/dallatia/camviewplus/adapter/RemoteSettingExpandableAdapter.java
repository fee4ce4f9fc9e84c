/*
 * Shows a two-level list in which item types 0 and 1 map to caller-supplied layouts. Each bind
 * attaches the entity under binding variable 6, registers taps on the level 0 and level 1 parent
 * containers for the host's child-click listener, and applies the binding immediately.
 */
package com.dallatia.camviewplus.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

public class RemoteSettingExpandableAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public static final int ITEM_TYPE_LEVEL0 = 0;
    public static final int ITEM_TYPE_LEVEL1 = 1;

    public RemoteSettingExpandableAdapter(@LayoutRes int layoutLevel0, @LayoutRes int layoutLevel1, List<T> data) {
        super(data);
        addItemType(ITEM_TYPE_LEVEL0, layoutLevel0);
        // Only types 0 and 1 get a layout, so every entity must report one of them.
        addItemType(ITEM_TYPE_LEVEL1, layoutLevel1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T entity) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(6, entity);
        helper.addOnClickListener(R.id.cl_level0_parent);
        // Both container ids are registered on every row, regardless of its level.
        helper.addOnClickListener(R.id.cl_level1_parent);

        binding.executePendingBindings();
    }

}
