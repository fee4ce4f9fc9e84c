/*
 * A generic list adapter that binds each item to its row through data binding under variable id 6.
 * It inflates an empty-state layout only when that layout id is positive. It registers one fixed
 * set of view ids as child click targets, and contentview also as a long-click target.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class BaseRecyclerQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRecyclerQuickAdapter(Context context, int layoutResId, int layoutResIdEmpty, @Nullable List<T> data) {
        super(layoutResId, data);
        if(layoutResIdEmpty>0) {
            View emptyView = View.inflate(context, layoutResIdEmpty, null);
            setEmptyView(emptyView);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(6, item);
        // The same id set is registered for every row, whatever its layout. The host tells taps
        // apart by the view id it receives in the child click callback.
        helper.addOnClickListener(R.id.item_parent);
        helper.addOnClickListener(R.id.contentview);
        helper.addOnClickListener(R.id.swip_delete);
        helper.addOnClickListener(R.id.checkbox);
        helper.addOnClickListener(R.id.cl_alarm_content)
        .addOnClickListener(R.id.iv_alarm_deleted);
        helper.addOnClickListener(R.id.iv_alarm_live)
        .addOnClickListener(R.id.iv_alarm_playback);
        helper.addOnClickListener(R.id.albumfileitem_checkbox);
        helper.addOnClickListener(R.id.checkbox_right_icon);
        // Because contentview is registered both for clicks and for long clicks, the host gets
        // both through separate callbacks.
        helper.addOnLongClickListener(R.id.contentview);
        binding.executePendingBindings();
    }
}
