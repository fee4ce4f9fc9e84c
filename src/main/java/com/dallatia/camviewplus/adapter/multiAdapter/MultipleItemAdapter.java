/*
 * Binds MultiTypeItem rows to data-binding layouts chosen by item type. Each bind gives the item
 * its position and the shared click callback and sets it as the layout's viewModel variable. When
 * the data is an ObservableList, the adapter listens to it and refreshes itself. Item types
 * without a registered layout cannot be shown.
 */
package com.dallatia.camviewplus.adapter.multiAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

import java.util.List;

/**
 * Adapter of {@link MultiTypeItem} rows: each row takes the layout registered for its item type,
 * gets its position and the click callback, and is bound to its layout's viewModel variable. An
 * {@link ObservableList} given as data keeps the rows in step with its changes.
 */
public class MultipleItemAdapter<T extends MultiTypeItem> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    /** Item types of the face form rows: text inputs, plain texts and switches. */
    public static final int TYPE_EDIT_TEXT_1 = 101;
    public static final int TYPE_EDIT_TEXT_2 = 102;
    public static final int TYPE_TEXT_VIEW_1 = 201;
    public static final int TYPE_SWITCH_1 = 301;

    private final OnItemClickCallback mItemClickCallback;

    public MultipleItemAdapter(List<T> data, OnItemClickCallback itemClickCallback) {
        super(data);
        mItemClickCallback = itemClickCallback;
        // Only an ObservableList is watched; with a plain list, the caller has to notify the
        // adapter after changing it.
        if (data instanceof ObservableList) {
            ((ObservableList<T>) data).addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    // In-place changes are passed on by range, so only those rows are bound again.
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    // Inserts, moves and removes redraw the whole list rather than animating by
                    // range.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The four row layouts of the face forms, one per item type (101, 102, 201, 301); -1 leaves a
     * type without a layout.
     */
    public MultipleItemAdapter(@LayoutRes int editText1Layout, @LayoutRes int editText2Layout,
                               @LayoutRes int textView1Layout, @LayoutRes int switch1Layout,
                               List<T> data, OnItemClickCallback itemClickCallback) {
        this(data, itemClickCallback);
        addLayout(TYPE_EDIT_TEXT_1, editText1Layout);
        addLayout(TYPE_EDIT_TEXT_2, editText2Layout);
        addLayout(TYPE_TEXT_VIEW_1, textView1Layout);
        addLayout(TYPE_SWITCH_1, switch1Layout);
    }

    private void addLayout(int type, int layoutResId) {
        if (layoutResId != -1) {
            addItemType(type, layoutResId);
        }
    }

    @Override
    public void addItemType(int type, @LayoutRes int layoutResId) {
        // Public, so code outside the adapter can register further item types.
        super.addItemType(type, layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
        // Refreshed on every bind so the item's onItemClick can report its row and reach the
        // callback.
        item.position = helper.getAdapterPosition();
        item.mItemClickCallback = mItemClickCallback;
        // Reuses or creates the row's binding. executePendingBindings applies the new item
        // immediately instead of on the next frame, which matters when rows are recycled.
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        if (binding != null) {
            binding.setVariable(BR.viewModel, item);
            binding.executePendingBindings();
        }
    }
}
