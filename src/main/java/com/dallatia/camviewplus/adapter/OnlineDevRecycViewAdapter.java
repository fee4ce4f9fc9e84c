/*
 * Generic single-layout adapter whose row layout comes from the caller. Each bind attaches the
 * item to its row under binding variable 17, forwards taps on the online_tab view to the host's
 * child-click listener, and applies the binding immediately.
 */
package com.dallatia.camviewplus.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class OnlineDevRecycViewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public OnlineDevRecycViewAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(17, item);
        helper.addOnClickListener(R.id.online_tab);
        binding.executePendingBindings();
    }
}
