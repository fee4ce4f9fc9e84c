/*
 * Holds the thumbnail screen's list and its included toolbar's binding. The subclass implements
 * setViewmodel, which receives the screen's view model for mViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.playback.thumbnail.ThumbnailViewModel;

/**
 * Base of the thumbnail screen's binding (thumbnail_layout, variable 28 viewmodel);
 * {@link ThumbnailLayoutBindingImpl} binds it.
 */
public abstract class ThumbnailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView thumbnailList;
    /**
     * The toolbar is an included layout with its own binding, reached through this field.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    /**
     * There is no getter here, so only this class and its subclasses read it.
     */
    @Bindable
    protected ThumbnailViewModel mViewmodel;

    protected ThumbnailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView thumbnailList, ToolbarLayoutBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailList = thumbnailList;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewmodel(@Nullable ThumbnailViewModel viewmodel);
}
