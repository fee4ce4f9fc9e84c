/*
 * Shows playback thumbnails in a two-column grid of data-bound cells and supplies hour-label
 * headers for them. getItemView inflates each cell through data binding, sizes it from the screen
 * width and stores the binding in the view's tag. The holder's getBinding reads that tag back, so
 * convert can attach a fresh ThumbnailItemViewModel on each bind. getHeaderId, hasHeader and the
 * header holder methods let a caller draw a header wherever the hour label changes.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailInterface;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailItem;

public class ThumbnailsListAdapter extends BaseQuickAdapter<ThumbnailItem, ThumbnailsListAdapter.ThumbnailsListViewHolder> {
    public static class ThumbnailsListViewHolder extends BaseViewHolder {
        public ThumbnailsListViewHolder(View view) {
            super(view);
        }

        /**
         * 通过{@link ThumbnailsListAdapter}生成的{@link ThumbnailsListViewHolder}可以取得{@link androidx.databinding.ViewDataBinding}
         */
        public ViewDataBinding getBinding() {
            // Same tag key that getItemView writes; returns null for a view inflated without data
            // binding.
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    private final ThumbnailInterface itemInterface;
    private final Context context;
    /**
     * Pixel size from R.dimen.grid_item_margin, read once; it sets the cell width.
     */
    private final int gridMargin;
    /**
     * Zero until the first cell is inflated, then reused for every later cell.
     */
    private int itemWidth;

    public ThumbnailsListAdapter(Context context, int layoutResId, ThumbnailInterface itemInterface) {
        super(layoutResId);
        this.itemInterface = itemInterface;

        this.context = context;
        this.gridMargin = context.getResources().getDimensionPixelSize(R.dimen.grid_item_margin);
    }

    @Override
    protected void convert(ThumbnailsListViewHolder helper, ThumbnailItem item) {
        // The layout must be a data-binding layout: if getItemView fell back to plain inflation,
        // this is null and the next calls fail.
        ViewDataBinding binding = helper.getBinding();
        // A new view model on each bind, so a recycled cell keeps nothing from the item it showed
        // before.
        ThumbnailItemViewModel viewModel = new ThumbnailItemViewModel();
        viewModel.setItemData(item);
        viewModel.setItemInterface(itemInterface);
        binding.setVariable(28, viewModel);
        binding.executePendingBindings();
    }

    public int getGridMargin() {
        return gridMargin;
    }

    public String getHeaderId(int position) {
        // Positions at or past the end give an empty string instead of throwing.
        if (position >= mData.size()) {
            return "";
        }
        return mData.get(position).hourLabel.get();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (null == binding) {
            // Not a data-binding layout: plain inflation, with no size set and no binding tag.
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        if (itemWidth == 0) {
            // Two columns and three margins. Example: a 1080-pixel screen and a 12-pixel margin
            // give (1080 - 36) / 2 = 522.
            itemWidth = (ScreenUtils.getScreenWidth() - gridMargin * 3) / 2;
        }
        // Height is the width divided by 1.5555 and truncated, so a width of 522 gives 335.
        view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, (int) (itemWidth / 1.5555)));
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    public boolean hasHeader(int position) {
        // The first position always has a header; after that, one appears only where the label
        // differs from the previous one. Example: labels A, A, B give headers at 0 and 2.
        if (position == 0) {
            return true;
        } else if (position >= mData.size()) {
            return false;
        }
        return !getHeaderId(position).equals(getHeaderId(position - 1));
    }

    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        viewholder.groupTitle.setText(getHeaderId(position));
    }

    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflated with parent for layout params but not attached to it.
        HeaderHolder holder = new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.thumbnail_item_decoration, parent, false));

        return holder;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        TextView groupTitle;

        HeaderHolder(View itemView) {
            super(itemView);
            // Looked up once here, so binding a header only sets text.
            groupTitle = itemView.findViewById(R.id.tv_group);
        }
    }
}
