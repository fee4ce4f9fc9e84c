/*
 * Base for one file row, shared by the list and grid layouts because both carry the same four
 * views. A generated subclass passes those views in and implements setViewmodel, which fills
 * mViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.file.FileItemViewModel;

/**
 * Base binding for one file row (file_list_item and file_grid_item share their views): cover,
 * name, time and check mark.
 */
public abstract class FileListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final ImageView ivSelect;

    /**
     * The row's view model; null until setViewmodel stores one.
     */
    @Bindable
    protected FileItemViewModel mViewmodel;

    protected FileListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCover, TextView tvName, TextView tvTime, ImageView ivSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.ivSelect = ivSelect;
    }

    public abstract void setViewmodel(@Nullable FileItemViewModel viewmodel);
}
