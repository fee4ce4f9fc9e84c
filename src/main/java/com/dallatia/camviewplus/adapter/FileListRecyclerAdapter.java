/*
 * Shows file items through data binding, each row bound to a new FileItemViewModel, with its cover
 * image loaded by Glide from the item's cover path. Adjacent items with equal createDate strings
 * form a group: hasHeader, getHeaderId and onBindHeaderViewHolder supply a date row with a group
 * select toggle for a header decoration. Selection is each item's observable selected flag; group
 * toggles and selectAll change those flags and then redraw the whole list, and group toggles also
 * tell the callback to recheck its select-all state.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileActionCallback;
import com.dallatia.camviewplus.file.FileItemViewModel;
import com.dallatia.camviewplus.model.data.FileItemData;

import java.io.File;
import java.util.List;

public class FileListRecyclerAdapter extends BaseQuickAdapter<FileItemData, FileListRecyclerAdapter.FileListViewHolder> {

    private Context context;
    private RecyclerView recyclerView;
    private int gridMargin;
    private FileActionCallback itemListener;
    private boolean gridMode;

    public FileListRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<FileItemData> data, Context context, RecyclerView recyclerView, FileActionCallback itemListener, boolean gridMode) {
        super(layoutResId, data);
        this.recyclerView = recyclerView;
        this.context = context;
        this.itemListener = itemListener;
        this.gridMode = gridMode;
        // The margin is loaded only when gridMode is false, the only case that sizes rows with it;
        // otherwise it stays 0, and getGridMargin returns 0.
        if(!gridMode) {
            gridMargin = context.getResources().getDimensionPixelSize(R.dimen.grid_item_margin);
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();

        if(!gridMode) {
            // Two columns with three margins and a width-to-height ratio of about 1.5555: a 1080
            // px screen with a 12 px margin gives (1080 - 36) / 2 = 522 px wide and 522 / 1.5555 ≈
            // 335 px high.
            int width = (ScreenUtils.getScreenWidth() - gridMargin * 3)/2;
            view.setLayoutParams(new ViewGroup.LayoutParams(width, (int)(width/1.5555)));
        }
        // The binding is stored on the root view so FileListViewHolder.getBinding can find it; a
        // view from the fallback inflate has no tag, and getBinding then returns null.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    @Override
    protected void convert(FileListViewHolder helper, FileItemData item) {

        ViewDataBinding binding = helper.getBinding();
        FileItemViewModel itemViewModel= new FileItemViewModel(context,recyclerView);
        itemViewModel.setItemData(item);
        itemViewModel.setItemInterface(itemListener);
        // executePendingBindings applies the new view model right away, so a recycled row does not
        // draw the previous item's data for a frame.
        binding.setVariable(28, itemViewModel);
        binding.executePendingBindings();

        ImageView coverView = helper.getView(R.id.iv_cover);
        // A placeholder drawable shows until the cover file has loaded, and the request is sized
        // to the cover view's current width and height.
        Glide.with(context).load(new File(item.coverPath.get())).apply(RequestOptions.placeholderOf(R.drawable.ic_thumbnails).override(coverView.getWidth(),coverView.getHeight())).into(coverView);
    }

    public static class FileListViewHolder extends BaseViewHolder {

        public FileListViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding(){
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    public float getGridMargin() {
        return gridMargin;
    }

    @NonNull
    public HeaderHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.file_item_decoration, parent, false));
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        ImageView selectView;

        HeaderHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.tv_group_time);
            selectView = view.findViewById(R.id.iv_selected_group);
        }
    }

    /**
     * A header is needed at position 0 and wherever the date differs from the item before it;
     * dates A, A, B put headers at 0 and 2.
     */
    public boolean hasHeader(int position) {
        if (position == 0) {
            return true;
        } else {
            return !mData.get(position).createDate.get().equals(mData.get(position - 1).createDate.get());
        }
    }

    /**
     * True only if the item and every adjacent item sharing its date are selected; the scan goes
     * backward and then forward and stops at the first unselected item.
     */
    private boolean groupSelected(int position){
        boolean selected = mData.get(position).selected.get();
        if(!selected){
            return false;
        }
        int i = position;
        while (i>=1&&isFormSameGroup(i,i-1)){
            selected = mData.get(i-1).selected.get();
            if(!selected){
                return false;
            }
            i-- ;
        }
        i=position;
        while (i<=mData.size()-2&&isFormSameGroup(i,i+1)){
            selected = mData.get(i+1).selected.get();
            if(!selected){
                return false;
            }
            i++ ;
        }
        return true;
    }

    private boolean isFormSameGroup(int currentPos,int targetPos){
        String currentCreateDate = mData.get(currentPos).createDate.get();
        String targetCreateDate = mData.get(targetPos).createDate.get();
        return currentCreateDate.equals(targetCreateDate);
    }

    public String getHeaderId(int position) {
        // Positions past the end give an empty id instead of throwing.
        if (position >= mData.size()) {
            return "";
        }
        return mData.get(position).createDate.get();
    }

    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        holder.timeView.setText(getHeaderId(position));
        boolean selected = groupSelected(position);
        holder.selectView.setImageResource(selected?R.drawable.ic_selected:R.drawable.ic_unselected);
        holder.selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String createDate = mData.get(position).createDate.get();
                // If the whole group is selected the click clears it, otherwise it selects all of
                // it; both loops start at the header's position, so that item is set twice with
                // the same value.
                boolean groupSelected = groupSelected(position);
                for (int i = position; i < mData.size(); i++) {
                    FileItemData data = mData.get(i);
                    if (!data.createDate.get().equals(createDate)) {
                        break;
                    }
                    data.selected.set(!groupSelected);
                }
                for (int i = position; i >= 0; i--) {
                    FileItemData data = mData.get(i);
                    if (!data.createDate.get().equals(createDate)) {
                        break;
                    }
                    data.selected.set(!groupSelected);
                }
                itemListener.checkSelectAll();
                notifyDataSetChanged();
            }
        });
    }

    public void selectAll(boolean isAll){
        for (FileItemData data : mData) {
            data.selected.set(isAll);
        }
        notifyDataSetChanged();
    }

}
