/*
 * Shows a list of multi-type items, picking one of two row layouts from each item's item type (0
 * or 1). For each row the base adapter calls convert, which binds the item into the row with data
 * binding and registers taps on both tab containers for the host's child-click listener.
 */
package com.dallatia.camviewplus.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

public class LocalRecycViewAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public static final int ITEM_TYPE_LOCAL = 0;
    public static final int ITEM_TYPE_LOCAL_TYPE2 = 1;

    public LocalRecycViewAdapter(List<T> data) {
        super(data);
        addItemType(ITEM_TYPE_LOCAL, R.layout.item_local);
        addItemType(ITEM_TYPE_LOCAL_TYPE2, R.layout.item_local_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(15, item);
        // Both tab ids are registered on every row, whichever of the two layouts was inflated for
        // it.
        helper.addOnClickListener(R.id.ll_tab);
        helper.addOnClickListener(R.id.ll_tab_type2);
        binding.executePendingBindings();
    }
}
