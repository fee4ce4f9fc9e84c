/*
 * Abstract base for the landscape playback binding, built the same way as the portrait one: a
 * subclass hands in the views, which are kept as public fields, and implements setViewmodel. The
 * two layouts share only some views: this one has no thumbnail or toolbar. Its time text and
 * single-frame button also have names different from the portrait fields. Code that serves both
 * orientations must therefore not assume that a field exists in each.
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
 * Base binding for activity_record_play_land (landscape local playback).
 */
public abstract class ActivityRecordPlayLandBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final ImageView fastPlayButton;
    @NonNull
    public final FrameLayout frameRecord;
    @NonNull
    public final LinearLayout recordBar;
    @NonNull
    public final RelativeLayout llRecordPlay;
    @NonNull
    public final ImageView playPauseButton;
    @NonNull
    public final ImageView singleFramePlayButton;
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final ImageView slowPlayButton;
    @NonNull
    public final TextView timeText;

    /**
     * Named viewmodel here but mViewmodel in the portrait base, so shared code cannot reach both
     * fields by the same name.
     */
    @Bindable
    protected RecordPlayViewModel viewmodel;

    protected ActivityRecordPlayLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomBar, LinearLayout controlsLayout, ImageView fastPlayButton, FrameLayout frameRecord,
            LinearLayout recordBar, RelativeLayout llRecordPlay, ImageView playPauseButton,
            ImageView singleFramePlayButton, SeekBar progressBar, ImageView slowPlayButton, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.controlsLayout = controlsLayout;
        this.fastPlayButton = fastPlayButton;
        this.frameRecord = frameRecord;
        this.recordBar = recordBar;
        this.llRecordPlay = llRecordPlay;
        this.playPauseButton = playPauseButton;
        this.singleFramePlayButton = singleFramePlayButton;
        this.progressBar = progressBar;
        this.slowPlayButton = slowPlayButton;
        this.timeText = timeText;
    }

    public abstract void setViewmodel(@Nullable RecordPlayViewModel viewmodel);
}
