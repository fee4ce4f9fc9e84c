/*
 * A two-level list adapter: type 0 and type 1 rows each use their own layout and are bound to
 * their item through data binding. Each level's parent container is registered as a child click
 * target, so the host can react to taps on either level.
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

public class ChannelPairExpandableAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    /***** channelpair **********/
    public static final int ITEM_TYPE_0 = 0;
    public static final int ITEM_TYPE_1 = 1;


    public ChannelPairExpandableAdapter(@LayoutRes int layoutResId_level0, @LayoutRes int layoutResId_level1,
                                        List<T> data) {
        super(data);
        addItemType(ITEM_TYPE_0, layoutResId_level0);
        addItemType(ITEM_TYPE_1, layoutResId_level1);

    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
        // Both level container ids are registered whatever the item type. The view id passed to
        // the click callback tells which level was tapped.
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(6, item);
        helper.addOnClickListener(R.id.cl_level0_parent);
        helper.addOnClickListener(R.id.cl_level1_parent);
        binding.executePendingBindings();
    }
}
