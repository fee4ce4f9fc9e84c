/*
 * A generic adapter with drag support that binds each item to its row through data binding. It can
 * show an empty-state layout while the list has no items.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaseDragAndSwipRecyclerAdapter<T> extends BaseItemDraggableAdapter<T, BaseViewHolder> {

    public BaseDragAndSwipRecyclerAdapter(Context context, int layoutResId, int layoutResIdEmpty, @Nullable List<T> data) {
        super(layoutResId, data);
        // An id of 0 or less skips inflation, so no empty view is set.
        if (layoutResIdEmpty > 0) {
            View emptyView = View.inflate(context, layoutResIdEmpty, null);
            setEmptyView(emptyView);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The recycled row is bound on each convert, and the item is set as variable id 6 and
        // applied at once.
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(6, item);

        binding.executePendingBindings();
    }
}
