/*
 * Abstract base whose constructor takes views that are already found and keeps them as public
 * fields. A subclass implements setViewModel and so decides how the FaceListViewModel reaches the
 * views. getViewModel returns whatever the subclass stored in the protected field, which is null
 * until it is set.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel;

/** Binding of activity_facelist: one group's faces (variable 27, "viewModel"). */
public abstract class ActivityFacelistBinding extends ViewDataBinding {
    @NonNull
    public final TextView addFaceText;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView moveToText;
    @NonNull
    public final RecyclerView facelistRecycler;
    @NonNull
    public final TextView selectAllText;
    @NonNull
    public final RSToolbar facelistToolbar;
    /**
     * Protected so the implementing subclass can store the model here; getViewModel reads it back.
     */
    protected FaceListViewModel viewModel;

    protected ActivityFacelistBinding(Object bindingComponent, View root, int localFieldCount, TextView addFaceText, FrameLayout fragmentContainer,
            TextView deleteText, TextView moveToText, RecyclerView facelistRecycler, TextView selectAllText, RSToolbar facelistToolbar) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its slots for observed
        // fields by it.
        super(bindingComponent, root, localFieldCount);
        this.addFaceText = addFaceText;
        this.fragmentContainer = fragmentContainer;
        this.deleteText = deleteText;
        this.moveToText = moveToText;
        this.facelistRecycler = facelistRecycler;
        this.selectAllText = selectAllText;
        this.facelistToolbar = facelistToolbar;
    }

    public abstract void setViewModel(@Nullable FaceListViewModel viewModel);

    @Nullable
    public FaceListViewModel getViewModel() {
        return viewModel;
    }
}
