/*
 * Shows a list with up to three levels and picks each row's layout by the item's MultiItemEntity
 * type: 0, 1 or 2. Every row is bound to its item through data binding and applied at once. The
 * parent containers and check boxes of all levels are registered as child click targets, so the
 * host receives those taps through the adapter's child click callback.
 */
package com.dallatia.camviewplus.adapter;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

public class AlarmTypeSettingExpandableAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    public static final int ITEM_TYPE_0 = 0;
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;


    public AlarmTypeSettingExpandableAdapter(@LayoutRes int layoutResId_level0, @LayoutRes int layoutResId_level1,
                                             @LayoutRes int layoutResId_level2, List<T> data) {
        super(data);
        addItemType(ITEM_TYPE_0, layoutResId_level0);
        addItemType(ITEM_TYPE_1, layoutResId_level1);
        addItemType(ITEM_TYPE_2, layoutResId_level2);

    }

    /**
     * The two-level form passes 0 as the level-2 layout, so in practice only types 0 and 1 get a
     * real layout.
     */
    public AlarmTypeSettingExpandableAdapter(@LayoutRes int layoutResId_level0, @LayoutRes int layoutResId_level1,
                                             List<T> data) {
        this(layoutResId_level0, layoutResId_level1, 0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

            // The row is bound again on every convert. Click ids from all three levels are
            // registered on every row, whatever its type.
            ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
            binding.setVariable(6, item);
            helper.addOnClickListener(R.id.cl_level0_parent)
                    .addOnClickListener(R.id.cb_level0_check);
            helper.addOnClickListener(R.id.cl_level1_parent)
                    .addOnClickListener(R.id.cb_level1_check);
            helper.addOnClickListener(R.id.cb_level2_check);
            binding.executePendingBindings();
    }
}
