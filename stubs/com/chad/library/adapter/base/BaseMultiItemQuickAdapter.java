// Stand-in for the RecyclerView adapter helper library's BaseMultiItemQuickAdapter (written from this app's callers).
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Adapter whose rows take the layout registered for their item's type (addItemType). Removing an
 * item also removes its shown sub items and takes it out of its parent's sub items.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /** Type reported for an item that is not a MultiItemEntity (e.g. null). */
    private static final int DEFAULT_VIEW_TYPE = -0xff;

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    /** Items whose getItemType() is this type are shown with this layout. */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? item.getItemType() : DEFAULT_VIEW_TYPE;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = layouts == null ? 0 : layouts.get(viewType, 0);
        if (layoutResId == 0) {
            // An unregistered type throws here; the library instead inflates a not-found layout id
            // and fails there.
            throw new IllegalStateException("no layout for item type " + viewType);
        }
        return createBaseViewHolder(parent, layoutResId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void remove(int position) {
        T item = getItem(position);
        if (item == null) {
            return;
        }
        int parentPosition = getParentPosition(item);
        int descendants = countShownBelow(position);
        for (int i = 0; i <= descendants; i++) {
            mData.remove(position);
        }
        if (parentPosition >= 0) {
            List<T> siblings = ((IExpandable<T>) mData.get(parentPosition)).getSubItems();
            siblings.remove(item);
        }
        onItemsRemoved(position, descendants + 1);
    }
}
