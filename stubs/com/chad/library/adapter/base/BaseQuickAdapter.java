// Stand-in for the RecyclerView adapter helper library's BaseQuickAdapter (written from this app's callers).
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: inflates one row layout (or one per type in
 * {@link BaseMultiItemQuickAdapter}), hands each row to {@link #convert}, delivers item and child
 * clicks with the item's position, shows an empty view when the list is empty, and expands and
 * collapses {@link IExpandable} items in place.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** Load animation: rows fade in the first time they are shown. */
    public static final int ALPHAIN = 0x00000001;
    /** View type of the empty view row. */
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;

    private FrameLayout mEmptyLayout;
    private View mEmptyView;
    private boolean mIsUseEmpty = true;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable = false;
    private boolean mLoading = false;

    private boolean mOpenAnimation = false;
    private int mLastAnimatedPosition = -1;
    private static final long ANIMATION_DURATION = 300;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one row from its item. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** The item at this position of the data, or null when there is none. */
    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Shows this list (the adapter keeps the list itself); null shows an empty list. */
    public void setNewData(@Nullable List<T> data) {
        // Load-more state is kept here, so after loadMoreEnd a new list never asks for pages; the
        // library resets loading and re-enables load more when a listener is set.
        this.mData = data == null ? new ArrayList<T>() : data;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** Replaces the content of the current list with these items. */
    public void replaceData(@NonNull Collection<? extends T> data) {
        if (data != mData) {
            List<T> copy = new ArrayList<>(data);
            mData.clear();
            mData.addAll(copy);
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        onItemsInserted(mData.size() - 1, 1);
    }

    public void addData(int position, @NonNull T data) {
        mData.add(position, data);
        onItemsInserted(position, 1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        onItemsInserted(start, newData.size());
    }

    /** Replaces the item at this position. */
    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index);
    }

    /** Removes the item at this position of the data. */
    public void remove(int position) {
        // An out-of-range position does nothing here; the library removes from the list directly,
        // which throws.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        onItemsRemoved(position, 1);
    }

    private void onItemsInserted(int position, int count) {
        if (mData.size() == count) {
            // the empty view row (if any) gives way to the new rows
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position, count);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    void onItemsRemoved(int position, int count) {
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeRemoved(position, count);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    // ---- empty view ----

    /** Shown as the only row while the list is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            // Always match_parent here; the library copies width and height from the empty view's
            // own layout params when it has them.
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ViewParent parent = emptyView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(emptyView);
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        // mIsUseEmpty is left as it was set here, unlike the library, which turns it back on.
        mEmptyView = emptyView;
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /** Whether the empty view is shown while the list is empty (true by default). */
    public void isUseEmpty(boolean isUseEmpty) {
        mIsUseEmpty = isUseEmpty;
    }

    private boolean showsEmptyView() {
        return mEmptyView != null && mIsUseEmpty && mData.isEmpty();
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    @Nullable
    public final OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return mOnItemChildLongClickListener;
    }

    /** Rows fade in as they are first shown (ALPHAIN is the one animation offered). */
    public void openLoadAnimation(int animationType) {
        // Any other type switches animation off here; the library also offers scale-in and
        // slide-in types.
        mOpenAnimation = animationType == ALPHAIN;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // Counts only data rows, or the one empty row; the library also counts header, footer and
        // load-more rows around them.
        return showsEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        return getDefItemViewType(position);
    }

    /** View type of the data row at this position; one type unless a subclass says otherwise. */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == EMPTY_VIEW) {
            ViewParent old = mEmptyLayout.getParent();
            if (old instanceof ViewGroup) {
                ((ViewGroup) old).removeView(mEmptyLayout);
            }
            K holder = createBaseViewHolder(mEmptyLayout);
            holder.setAdapter(this);
            return holder;
        }
        final K holder = onCreateDefViewHolder(parent, viewType);
        holder.setAdapter(this);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    /** Inflates a row layout; subclasses may inflate it through data binding instead. */
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /** Makes the holder of the adapter's declared holder type K for this row view. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            K holder = newHolder(holderClass, view);
            if (holder != null) {
                return holder;
            }
        }
        return (K) new BaseViewHolder(view);
    }

    /** The BaseViewHolder subclass named as K by the adapter class or one of its supers. */
    private static Class<?> findHolderClass(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private K newHolder(Class<?> holderClass, View view) {
        try {
            Constructor<?> constructor;
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                constructor = holderClass.getDeclaredConstructor(holderClass.getDeclaringClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        convert(holder, getItem(position));
        // binding the last row asks the listener for the next page, once until it completes
        if (mLoadMoreEnable && !mLoading && mRequestLoadMoreListener != null && position == mData.size() - 1) {
            // Asked for when the last data row is bound here; the library asks when its load-more
            // footer row is bound, or earlier by its pre-load count.
            mLoading = true;
            holder.itemView.post(mRequestLoadMoreListener::onLoadMoreRequested);
        }
    }

    // ---- load more ----

    /** The listener asked for the next page when the last row is shown; load more is enabled with it. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        // The recyclerView argument is ignored here, unlike the library, which binds the adapter
        // to that list when it has none.
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable && mRequestLoadMoreListener != null;
    }

    /** True while a page asked for has not been completed. */
    public boolean isLoading() {
        return mLoading;
    }

    /** The page asked for came in; the next last row asks again. */
    public void loadMoreComplete() {
        // Rebinds every row here, so a visible last row asks again at once; the library refreshes
        // only its load-more footer.
        mLoading = false;
        notifyDataSetChanged();
    }

    /** No more pages: load more stops. */
    public void loadMoreEnd() {
        // Only flags change here; the library also shows a load-end footer unless asked to hide
        // it.
        mLoading = false;
        mLoadMoreEnable = false;
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        if (mOpenAnimation && holder.getItemViewType() != EMPTY_VIEW
                && holder.getLayoutPosition() > mLastAnimatedPosition) {
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(ANIMATION_DURATION).start();
            mLastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    // ---- expandable items ----

    @SuppressWarnings("unchecked")
    private IExpandable<T> getExpandableItem(int position) {
        T item = getItem(position);
        return item instanceof IExpandable ? (IExpandable<T>) item : null;
    }

    /**
     * Shows the sub items of the expandable item at this position below it (with the sub items of
     * those that are expanded themselves). Returns how many rows were added.
     */
    public int expand(int position, boolean animate, boolean shouldNotify) {
        IExpandable<T> expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        int count = 0;
        if (!expandable.isExpanded()) {
            List<T> shown = new ArrayList<>();
            collectShown(expandable.getSubItems(), shown);
            mData.addAll(position + 1, shown);
            count = shown.size();
            expandable.setExpanded(true);
        }
        if (shouldNotify) {
            if (animate) {
                notifyItemChanged(position);
                notifyItemRangeInserted(position + 1, count);
            } else {
                notifyDataSetChanged();
            }
        }
        return count;
    }

    public int expand(int position, boolean animate) {
        return expand(position, animate, true);
    }

    public int expand(int position) {
        return expand(position, true, true);
    }

    @SuppressWarnings("unchecked")
    private void collectShown(List<T> items, List<T> out) {
        if (items == null) {
            return;
        }
        for (T item : items) {
            out.add(item);
            if (item instanceof IExpandable && ((IExpandable<T>) item).isExpanded()) {
                collectShown(((IExpandable<T>) item).getSubItems(), out);
            }
        }
    }

    /** Hides the sub items of the expandable item at this position. Returns how many rows went. */
    public int collapse(int position, boolean animate, boolean notify) {
        IExpandable<T> expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        int count = 0;
        if (expandable.isExpanded()) {
            count = countShownBelow(position);
            for (int i = 0; i < count; i++) {
                mData.remove(position + 1);
            }
            expandable.setExpanded(false);
        }
        if (notify) {
            if (animate) {
                notifyItemChanged(position);
                notifyItemRangeRemoved(position + 1, count);
            } else {
                notifyDataSetChanged();
            }
        }
        return count;
    }

    public int collapse(int position, boolean animate) {
        return collapse(position, animate, true);
    }

    public int collapse(int position) {
        return collapse(position, true, true);
    }

    /** How many rows below the expanded item at this position are its shown descendants. */
    @SuppressWarnings("unchecked")
    int countShownBelow(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || !((IExpandable<T>) item).isExpanded()) {
            return 0;
        }
        List<T> subItems = ((IExpandable<T>) item).getSubItems();
        int count = 0;
        int next = position + 1;
        while (next < mData.size() && subItems != null && subItems.contains(mData.get(next))) {
            int descendants = countShownBelow(next);
            count += 1 + descendants;
            next += 1 + descendants;
        }
        return count;
    }

    /** Position of the expandable item whose sub items hold this item, or -1. */
    @SuppressWarnings("unchecked")
    public int getParentPosition(@NonNull T item) {
        // Found by sub item membership here; the library instead takes the nearest earlier
        // expandable item with a lower getLevel(), and gives a level-0 item its own position.
        int position = mData.indexOf(item);
        for (int i = position - 1; i >= 0; i--) {
            T candidate = mData.get(i);
            if (candidate instanceof IExpandable) {
                List<T> subItems = ((IExpandable<T>) candidate).getSubItems();
                if (subItems != null && subItems.contains(item)) {
                    return i;
                }
            }
        }
        return -1;
    }

    // ---- listener types ----

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}
