/*
 * Binds each help item to its row under data binding variable 9 and registers help_tab for child
 * clicks, which the base adapter passes to its child click listener.
 */
package com.dallatia.camviewplus.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.help.HelpItemModel;

import java.util.List;

public class HelpRecyclerViewAdapter extends BaseQuickAdapter<HelpItemModel, BaseViewHolder> {

    public HelpRecyclerViewAdapter(int layoutResId, @Nullable List<HelpItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpItemModel item) {
        // The row view is bound again on every convert, then executed at once so the new item
        // shows before drawing.
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(9, item);
        helper.addOnClickListener(R.id.help_tab);
        binding.executePendingBindings();
    }
}
