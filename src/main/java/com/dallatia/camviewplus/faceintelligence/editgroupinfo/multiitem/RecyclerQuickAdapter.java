/*
 * Binds face view models to rows through data binding. convert stores the row's position and the
 * shared click callback on each view model, so the bound layout can report clicks by position.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel;

import java.util.List;

/**
 * Face tiles bound to variable 6 ("data"): each tile gets its position and the screen's click
 * callback when it is bound. An empty layout above 0 is shown while the list is empty.
 */
public class RecyclerQuickAdapter<T extends FaceListItemViewModel> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final OnItemClickCallback mItemClickCallback;

    public RecyclerQuickAdapter(Context context, int layoutResId, int layoutResIdEmpty, List<T> data, OnItemClickCallback itemClickCallback) {
        super(layoutResId, data);
        mItemClickCallback = itemClickCallback;
        // An id of zero or below means no empty view; the context is used only to inflate that
        // view.
        if (layoutResIdEmpty > 0) {
            setEmptyView(View.inflate(context, layoutResIdEmpty, null));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Written on every bind, so the stored position follows the row as items move;
        // getAdapterPosition gives -1 (NO_POSITION) while the row is waiting for layout.
        item.position = helper.getAdapterPosition();
        item.mItemClickCallback = mItemClickCallback;
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        if (binding != null) {
            binding.setVariable(6, item);
            // Applies the binding now, so a recycled row does not show the previous item until the
            // next frame.
            binding.executePendingBindings();
        }
    }
}
