/*
 * Declares the typed view references of the landscape remote playback screen and its playback
 * model slot, with the binding logic in a subclass. The subclass hands every view and the bindings
 * of the two included side panels to the protected constructor, which only stores them.
 * setPlaybackmodel is abstract and mPlaybackmodel is protected, so only subclasses and this
 * package see the stored model.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

/**
 * Base of the landscape remote playback screen's binding (remoteplayback_frag_land, variable 20
 * playbackmodel); {@link RemoteplaybackFragLandBindingImpl} binds it.
 */
public abstract class RemoteplaybackFragLandBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBottomTool;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ImageView ivCalendar;
    @NonNull
    public final FrameLayout frameRemoteplay;
    @NonNull
    public final ImageView ivDevice;
    /** The calendar button and the time bar: touches there are the bar's. */
    @NonNull
    public final LinearLayout timeBarEventLayout;
    @NonNull
    public final LinearLayout llOpenedCanlendar;
    @NonNull
    public final LinearLayout llProgressBar;
    @NonNull
    public final LinearLayout toolBarLayout;
    @NonNull
    public final RelativeLayout rlCalendar;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final RelativeLayout rlSidePanel;
    /**
     * Both side panels are included layouts held as their own bindings, the same types the
     * portrait screen uses, so code driving the panels works with either orientation.
     */
    @NonNull
    public final RecordtypeLayoutBinding rlRecordTypeLayout;
    @NonNull
    public final RemoteDevChannelLayoutBinding rlRemoteDevChannelLayout;
    @NonNull
    public final ImageView ivSnapshot;
    /**
     * Here the time bar field is timebarLayout, where the portrait base calls it timebar.
     */
    @NonNull
    public final ScalableTimebarView timebarLayout;
    @NonNull
    public final TextView tvDateOfMonth;
    @NonNull
    public final TextView tvCalendarDate;

    @Bindable
    protected RemotePlayBackViewModel mPlaybackmodel;

    /**
     * The argument order differs from the portrait base, so the two cannot share constructor call
     * code. _localFieldCount goes to ViewDataBinding unchanged as the number of observable slots.
     */
    protected RemoteplaybackFragLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llBottomTool, CalendarView calendarView, ImageView ivCalendar, FrameLayout frameRemoteplay,
            ImageView ivDevice, LinearLayout timeBarEventLayout, LinearLayout llOpenedCanlendar, LinearLayout llProgressBar,
            LinearLayout toolBarLayout, RelativeLayout rlCalendar, ImageView ivRecord, RelativeLayout rlSidePanel,
            RecordtypeLayoutBinding rlRecordTypeLayout, RemoteDevChannelLayoutBinding rlRemoteDevChannelLayout,
            ImageView ivSnapshot, ScalableTimebarView timebarLayout, TextView tvDateOfMonth, TextView tvCalendarDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottomTool = llBottomTool;
        this.calendarView = calendarView;
        this.ivCalendar = ivCalendar;
        this.frameRemoteplay = frameRemoteplay;
        this.ivDevice = ivDevice;
        this.timeBarEventLayout = timeBarEventLayout;
        this.llOpenedCanlendar = llOpenedCanlendar;
        this.llProgressBar = llProgressBar;
        this.toolBarLayout = toolBarLayout;
        this.rlCalendar = rlCalendar;
        this.ivRecord = ivRecord;
        this.rlSidePanel = rlSidePanel;
        this.rlRecordTypeLayout = rlRecordTypeLayout;
        this.rlRemoteDevChannelLayout = rlRemoteDevChannelLayout;
        this.ivSnapshot = ivSnapshot;
        this.timebarLayout = timebarLayout;
        this.tvDateOfMonth = tvDateOfMonth;
        this.tvCalendarDate = tvCalendarDate;
    }

    /**
     * Each implementation decides whether setting the model requests a rebind.
     */
    public abstract void setPlaybackmodel(@Nullable RemotePlayBackViewModel playbackmodel);
}
