/*
 * Abstract holder for the landscape live screen. It keeps the landscape tool-bar include, video
 * frame and side device tree, and stores three of them under two names each. Unlike the portrait
 * screen, it has no click-handler variable, only setViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.live.LiveViewModel;

/**
 * Base binding for live_frag_land (landscape live screen): the video frame, the side device tree
 * and the tool bar (live_tool_land_nav). The fragment names the root constraintLayout, the tool
 * bar includeBottomToolbar and the device tree includeDevice.
 */
public abstract class LiveFragLandBinding extends ViewDataBinding {
    /**
     * A LiveToolLandNavBinding include, not a LinearLayout as on the portrait screen, so code
     * shared with the portrait screen cannot treat the two the same.
     */
    @NonNull
    public final LiveToolLandNavBinding bottomToolbar;
    @NonNull
    public final LiveToolLandNavBinding includeBottomToolbar;
    @NonNull
    public final ConstraintLayout liveRoot;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final FrameLayout frameLive;
    @NonNull
    public final DevChannelLayoutBinding rlDevChannelLayout;
    @NonNull
    public final DevChannelLayoutBinding includeDevice;

    @Bindable
    protected LiveViewModel mViewmodel;

    /**
     * The aliases includeBottomToolbar, constraintLayout and includeDevice are copied from the
     * arguments, not passed, so each pair always holds one object.
     */
    protected LiveFragLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LiveToolLandNavBinding bottomToolbar, ConstraintLayout liveRoot, FrameLayout frameLive,
                                  DevChannelLayoutBinding rlDevChannelLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomToolbar = bottomToolbar;
        this.includeBottomToolbar = bottomToolbar;
        this.liveRoot = liveRoot;
        this.constraintLayout = liveRoot;
        this.frameLive = frameLive;
        this.rlDevChannelLayout = rlDevChannelLayout;
        this.includeDevice = rlDevChannelLayout;
    }

    public abstract void setViewmodel(@Nullable LiveViewModel viewmodel);
}
