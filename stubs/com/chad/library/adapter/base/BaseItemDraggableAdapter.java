// Stand-in for the RecyclerView adapter helper library's BaseItemDraggableAdapter (written from this app's callers).
package com.chad.library.adapter.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

/** Base of the app's drag-and-swipe list adapter; its one caller uses only the plain adapter part. */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * No drag or swipe support here, unlike the library.
     */
    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
