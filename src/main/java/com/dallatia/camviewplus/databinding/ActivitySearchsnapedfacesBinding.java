/*
 * Holds the typed views of the snapped-face search form: a container frame, a layout with an image
 * and an image list, a result list, the start-search button and an included toolbar. The subclass
 * binds the FaceSearchSnapedFacesViewModel through setViewModel. Unlike the by-name search
 * binding, this one offers no getter for the model.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesViewModel;

/** Binding of activity_searchsnapedfaces: the snap search form (variable 27, "viewModel"). */
public abstract class ActivitySearchsnapedfacesBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout searchsnapedfacesLayout;
    @NonNull
    public final ImageView searchsnapedfacesImage;
    @NonNull
    public final RecyclerView searchsnapedfacesImageRecycler;
    @NonNull
    public final RecyclerView searchsnapedfacesRecycler;
    @NonNull
    public final TextView searchsnapedfacesStartSearch;
    /**
     * A nested binding of the toolbar layout, through which the toolbar's own views are reached.
     */
    @NonNull
    public final ToolbarLayoutBinding searchsnapedfacesToolbar;
    /**
     * Null until the subclass's setViewModel stores a model.
     */
    protected FaceSearchSnapedFacesViewModel mViewModel;

    protected ActivitySearchsnapedfacesBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container,
            ConstraintLayout searchsnapedfacesLayout, ImageView searchsnapedfacesImage, RecyclerView searchsnapedfacesImageRecycler,
            RecyclerView searchsnapedfacesRecycler, TextView searchsnapedfacesStartSearch, ToolbarLayoutBinding searchsnapedfacesToolbar) {
        // The local field count fixes how many observables the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.searchsnapedfacesLayout = searchsnapedfacesLayout;
        this.searchsnapedfacesImage = searchsnapedfacesImage;
        this.searchsnapedfacesImageRecycler = searchsnapedfacesImageRecycler;
        this.searchsnapedfacesRecycler = searchsnapedfacesRecycler;
        this.searchsnapedfacesStartSearch = searchsnapedfacesStartSearch;
        this.searchsnapedfacesToolbar = searchsnapedfacesToolbar;
    }

    public abstract void setViewModel(@Nullable FaceSearchSnapedFacesViewModel viewModel);
}
