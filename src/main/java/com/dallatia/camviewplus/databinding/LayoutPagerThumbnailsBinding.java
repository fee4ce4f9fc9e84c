/*
 * Holds the card that frames one page and the page's model slot. A concrete subclass implements
 * setPagerViewModel to bind the model.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel;

/** Binding of layout_pager_thumbnails: one snap's page (variable 19, "pagerViewModel"). */
public abstract class LayoutPagerThumbnailsBinding extends ViewDataBinding {
    @NonNull
    public final CardView rootLayout;
    protected FaceThumbnailsPagerViewModel mPagerViewModel;

    /**
     * Stores only the card as a field. The base constructor receives the page's root and the count
     * of observed fields.
     */
    protected LayoutPagerThumbnailsBinding(Object bindingComponent, View root, int localFieldCount, CardView rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * This is abstract, so a page is bound only through a concrete subclass. The annotation
     * permits null.
     */
    public abstract void setPagerViewModel(@Nullable FaceThumbnailsPagerViewModel pagerViewModel);
}
