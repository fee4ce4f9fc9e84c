/*
 * Abstract base for the portrait playback binding. The constructor receives every view already
 * found and keeps each as a final public field, while the subclass implements setViewmodel and
 * writes the protected model field. The toolbar arrives as its own nested binding rather than as a
 * view. The constructor's parameters map to fields by position, so a subclass must pass the views
 * in exactly this order for each to land in the right field.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.file.RecordPlayViewModel;

/**
 * Base binding for activity_record_play (portrait local playback).
 */
public abstract class ActivityRecordPlayBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ImageView fastPlayButton;
    @NonNull
    public final FrameLayout recordFrame;
    @NonNull
    public final FrameLayout frameThumb;
    @NonNull
    public final RelativeLayout llRecordPlay;
    @NonNull
    public final LinearLayout localplaybackPlaybar;
    @NonNull
    public final ImageView singleFrameButton;
    @NonNull
    public final ImageView playPauseButton;
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final ImageView slowPlayButton;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;
    @NonNull
    public final TextView timeTextView;

    @Bindable
    protected RecordPlayViewModel mViewmodel;

    protected ActivityRecordPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomBar, ImageView fastPlayButton, FrameLayout recordFrame, FrameLayout frameThumb,
            RelativeLayout llRecordPlay, LinearLayout localplaybackPlaybar, ImageView singleFrameButton,
            ImageView playPauseButton, SeekBar progressBar, ImageView slowPlayButton, ImageView thumbnailView,
            ToolbarLayoutBinding toolbarLayout, TextView timeTextView) {
        // The local field count comes from the subclass, which knows how many observables it
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.fastPlayButton = fastPlayButton;
        this.recordFrame = recordFrame;
        this.frameThumb = frameThumb;
        this.llRecordPlay = llRecordPlay;
        this.localplaybackPlaybar = localplaybackPlaybar;
        this.singleFrameButton = singleFrameButton;
        this.playPauseButton = playPauseButton;
        this.progressBar = progressBar;
        this.slowPlayButton = slowPlayButton;
        this.thumbnailView = thumbnailView;
        this.toolbarLayout = toolbarLayout;
        this.timeTextView = timeTextView;
    }

    public abstract void setViewmodel(@Nullable RecordPlayViewModel viewmodel);
}
