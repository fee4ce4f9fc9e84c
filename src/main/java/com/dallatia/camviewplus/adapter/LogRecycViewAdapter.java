/*
 * Generic single-layout adapter whose row layout is chosen by the caller. Each bind attaches the
 * item to the row under binding variable 14 and forwards taps on the log_tab view to the host's
 * child-click listener.
 */
package com.dallatia.camviewplus.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class LogRecycViewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public LogRecycViewAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(14, item);
        helper.addOnClickListener(R.id.log_tab);
        // Applies the binding now, so the row shows the new item before it is drawn rather than on
        // a later frame.
        binding.executePendingBindings();
    }
}
