/*
 * Declares the video viewer of a snap recording: a progress bar and an ImageView named container,
 * tied to a FaceVideoViewerViewModel that a subclass sets through setViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel;

/** Binding of layout_facevideoviewer: the video of a snap's recording (variable 27, "viewModel"). */
public abstract class LayoutFacevideoviewerBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView container;
    /**
     * No code here writes it; that is left to the subclass's setViewModel.
     */
    protected FaceVideoViewerViewModel mViewModel;

    protected LayoutFacevideoviewerBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, ImageView container) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable FaceVideoViewerViewModel viewModel);
}
