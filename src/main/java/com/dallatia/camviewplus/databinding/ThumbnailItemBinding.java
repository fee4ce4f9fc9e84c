/*
 * Holds the image view of one thumbnail row and the row's view model. The subclass implements
 * setViewmodel, and getViewmodel returns the stored value or null.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel;

/** Binding of thumbnail_item (variable 28, viewmodel); {@link ThumbnailItemBindingImpl} binds it. */
public abstract class ThumbnailItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnailImage;
    @Nullable
    protected ThumbnailItemViewModel mViewmodel;

    protected ThumbnailItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView thumbnailImage) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnailImage = thumbnailImage;
    }

    public abstract void setViewmodel(@Nullable ThumbnailItemViewModel viewmodel);

    @Nullable
    public ThumbnailItemViewModel getViewmodel() {
        return mViewmodel;
    }
}
