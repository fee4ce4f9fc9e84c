/*
 * Generic adapter that binds any item type under data binding variable 15, marks the
 * tv_config_text view as selected, and registers rl_tab for child clicks.
 */
package com.dallatia.camviewplus.adapter;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class LocalConfigAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public LocalConfigAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        TextView tvConfigText = helper.itemView.findViewById(R.id.tv_config_text);
        // A TextView that ellipsizes with marquee scrolls only while selected, so this is set on
        // every bind.
        tvConfigText.setSelected(true);
        binding.setVariable(15, item);
        helper.addOnClickListener(R.id.rl_tab);
        binding.executePendingBindings();
    }
}
