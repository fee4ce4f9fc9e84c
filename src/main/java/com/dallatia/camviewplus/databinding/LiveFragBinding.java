/*
 * Abstract holder for the portrait live screen. It keeps the bottom tool icons, video frame,
 * title-bar include and device-tree include, and exposes two of them under a second name. A
 * subclass supplies the views and implements setClickListener and setViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.live.LiveClickHandler;
import com.dallatia.camviewplus.live.LiveViewModel;

/**
 * Base binding for live_frag (portrait live screen): the title bar (include), the video frame, the
 * device tree (rlDevChannelLayout) and the bottom tools. The fragment names the root
 * constraintLayout and the device tree includeDevice.
 */
public abstract class LiveFragBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomToolbar;
    @NonNull
    public final ConstraintLayout liveRoot;
    /**
     * Alias of liveRoot; the constructor fills it from the same argument.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final FrameLayout frameLive;
    /**
     * The cast title bar's child binding, a ToolbarLayoutCastBinding.
     */
    @NonNull
    public final ToolbarLayoutCastBinding include;
    @NonNull
    public final ImageView viewRemoteSetting;
    @NonNull
    public final ImageView viewRecord;
    @NonNull
    public final ImageView viewCapture;
    @NonNull
    public final ImageView viewSound;
    @NonNull
    public final ImageView viewSplit;
    @NonNull
    public final ImageView viewTalk;
    @NonNull
    public final DevChannelLayoutBinding rlDevChannelLayout;
    /**
     * Alias of rlDevChannelLayout, so both names reach one DevChannelLayoutBinding.
     */
    @NonNull
    public final DevChannelLayoutBinding includeDevice;

    @Bindable
    protected LiveClickHandler mClickListener;
    /**
     * Spelled with a lowercase m-odel, matching setViewmodel, which callers must use as written.
     */
    @Bindable
    protected LiveViewModel mViewmodel;

    /**
     * Each distinct view is passed once and the aliases are copied from it. The six ImageView
     * arguments share one type, so their order must match exactly, because a swap compiles without
     * error.
     */
    protected LiveFragBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomToolbar,
                              ConstraintLayout liveRoot, FrameLayout frameLive, ToolbarLayoutCastBinding include,
                              ImageView viewRemoteSetting, ImageView viewRecord, ImageView viewCapture, ImageView viewSound,
                              ImageView viewSplit, ImageView viewTalk, DevChannelLayoutBinding rlDevChannelLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomToolbar = bottomToolbar;
        this.liveRoot = liveRoot;
        this.constraintLayout = liveRoot;
        this.frameLive = frameLive;
        this.include = include;
        this.viewRemoteSetting = viewRemoteSetting;
        this.viewRecord = viewRecord;
        this.viewCapture = viewCapture;
        this.viewSound = viewSound;
        this.viewSplit = viewSplit;
        this.viewTalk = viewTalk;
        this.rlDevChannelLayout = rlDevChannelLayout;
        this.includeDevice = rlDevChannelLayout;
    }

    public abstract void setClickListener(@Nullable LiveClickHandler clickListener);

    public abstract void setViewmodel(@Nullable LiveViewModel viewmodel);
}
