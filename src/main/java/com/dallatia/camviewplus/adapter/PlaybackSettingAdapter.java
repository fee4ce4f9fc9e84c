/*
 * Generic single-layout adapter for a caller-chosen row layout. Each bind attaches the item under
 * binding variable 15, forwards taps on the rl_tab view to the host's child-click listener, and
 * applies the binding at once.
 */
package com.dallatia.camviewplus.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class PlaybackSettingAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public PlaybackSettingAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(15, item);
        helper.addOnClickListener(R.id.rl_tab);
        binding.executePendingBindings();
    }
}
