/*
 * Declares a face picture tile, with a check box and an image inside a CardView, and its
 * FaceThumbnailsItemViewModel. A subclass finds the views and implements setData.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel;

/** Binding of layout_facethumbnailsitem: one face picture tile (variable 6, "data"). */
public abstract class LayoutFacethumbnailsitemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    /**
     * No code here writes it; that is left to the subclass's setData.
     */
    protected FaceThumbnailsItemViewModel mData;

    /**
     * The views are stored as given in final fields; the local field count goes to
     * ViewDataBinding.
     */
    protected LayoutFacethumbnailsitemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, CardView cardView, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    public abstract void setData(@Nullable FaceThumbnailsItemViewModel data);
}
