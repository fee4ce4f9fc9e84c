/*
 * Declares the landscape playback toolbar of a face snap recording: eight icon buttons in one
 * ConstraintLayout, and the FaceThumbnailsPlayViewModel they serve. A subclass looks up the views,
 * passes them to the constructor in the order given there, and implements setViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel;

/** Binding of layout_faceplay_tool_land: the playback buttons of a snap's recording (variable 27, "viewModel"). */
public abstract class LayoutFaceplayToolLandBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivShowPager;
    @NonNull
    public final ImageView ivSound;
    @NonNull
    public final ImageView ivFast;
    @NonNull
    public final ImageView ivFrame;
    @NonNull
    public final ImageView ivPlayPause;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final ImageView ivSlow;
    @NonNull
    public final ImageView ivSnapshot;
    @NonNull
    public final ConstraintLayout layoutTool;
    /**
     * No code here writes it; a subclass's setViewModel is the only setter declared.
     */
    protected FaceThumbnailsPlayViewModel mViewModel;

    /**
     * The eight ImageViews share a type, so swapping two arguments compiles but wires the wrong
     * button; keep the order matching the parameter names.
     */
    protected LayoutFaceplayToolLandBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivShowPager, ImageView ivSound,
            ImageView ivFast, ImageView ivFrame, ImageView ivPlayPause, ImageView ivRecord, ImageView ivSlow, ImageView ivSnapshot, ConstraintLayout layoutTool) {
        super(bindingComponent, root, localFieldCount);
        this.ivShowPager = ivShowPager;
        this.ivSound = ivSound;
        this.ivFast = ivFast;
        this.ivFrame = ivFrame;
        this.ivPlayPause = ivPlayPause;
        this.ivRecord = ivRecord;
        this.ivSlow = ivSlow;
        this.ivSnapshot = ivSnapshot;
        this.layoutTool = layoutTool;
    }

    public abstract void setViewModel(@Nullable FaceThumbnailsPlayViewModel viewModel);
}
