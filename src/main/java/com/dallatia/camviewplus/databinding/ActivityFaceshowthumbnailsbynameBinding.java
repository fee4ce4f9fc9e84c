/*
 * Abstract base that stores the confirm text, the face list and the toolbar binding passed in by a
 * subclass. Implementing setViewModel is left to that subclass, and this class has no getter for
 * the model.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.faceintelligence.search.FaceShowThumbnailsByNameViewModel;

/** Binding of activity_faceshowthumbnailsbyname: the faces registered under one name (variable 27, "viewModel"). */
public abstract class ActivityFaceshowthumbnailsbynameBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final RecyclerView faceshowthumbnailsbynameRecycler;
    /**
     * The toolbar is a nested binding rather than a view, so its own views are reached through it.
     */
    @NonNull
    public final ToolbarLayoutBinding faceshowthumbnailsbynameToolbar;
    /**
     * Only the subclass sets it; nothing in this class reads it.
     */
    protected FaceShowThumbnailsByNameViewModel viewModel;

    protected ActivityFaceshowthumbnailsbynameBinding(Object bindingComponent, View root, int localFieldCount, TextView confirmText,
            RecyclerView faceshowthumbnailsbynameRecycler, ToolbarLayoutBinding faceshowthumbnailsbynameToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.confirmText = confirmText;
        this.faceshowthumbnailsbynameRecycler = faceshowthumbnailsbynameRecycler;
        this.faceshowthumbnailsbynameToolbar = faceshowthumbnailsbynameToolbar;
    }

    public abstract void setViewModel(@Nullable FaceShowThumbnailsByNameViewModel viewModel);
}
