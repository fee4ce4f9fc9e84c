/*
 * Shows a multi-level list in which item types 1 and 2 map to two caller-supplied layouts. Each
 * bind attaches the entity under binding variable 6 and registers taps on the level 0 and level 1
 * parent containers and on the check boxes of levels 0 to 2. The host's child-click listener can
 * then tell a tap on a row apart from a tap on its check box.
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

public class MultiItemAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    public static final int ITEM_TYPE_PRIMARY = 1;
    public static final int ITEM_TYPE_SECONDARY = 2;

    public MultiItemAdapter(@LayoutRes int layoutPrimaryItem, @LayoutRes int layoutSecondaryItem, List<T> data) {
        super(data);
        // Only types 1 and 2 get a layout here; every entity passed in must report one of them.
        addItemType(ITEM_TYPE_PRIMARY, layoutPrimaryItem);
        addItemType(ITEM_TYPE_SECONDARY, layoutSecondaryItem);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T entity) {

        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(6, entity);
        // Ids from all three levels are registered on every row, regardless of the row's own type.
        helper.addOnClickListener(R.id.cl_level0_parent)
                .addOnClickListener(R.id.cb_level0_check);
        helper.addOnClickListener(R.id.cl_level1_parent)
                .addOnClickListener(R.id.cb_level1_check);
        helper.addOnClickListener(R.id.cb_level2_check);

        binding.executePendingBindings();
    }
}
