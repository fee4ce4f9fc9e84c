/*
 * Declares the typed view references of the portrait remote playback screen and the playback model
 * slot, and leaves the binding logic to a subclass. The subclass's constructor passes every view,
 * including the bindings of the included toolbar, record-type panel and device/channel panel, to
 * the protected constructor, which only stores them. setPlaybackmodel is abstract, so the subclass
 * decides how the model is stored and what is rebound, while getPlaybackmodel reads the shared
 * mPlaybackmodel field.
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
 * Base of the portrait remote playback screen's binding (remoteplayback_frag, variable 20
 * playbackmodel); {@link RemoteplaybackFragBindingImpl} binds it.
 */
public abstract class RemoteplaybackFragBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttomToolLayout;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ImageView calendarPanel;
    @NonNull
    public final ImageView devListPanel;
    @NonNull
    public final ImageView moveRight;
    @NonNull
    public final FrameLayout flCalendar;
    @NonNull
    public final FrameLayout frameRemoteplay;
    /**
     * This is the binding of the included toolbar layout, not a view, so its views are reached
     * through its own fields.
     */
    @NonNull
    public final ToolbarLayoutPlaybackBinding includeToolbar;
    @NonNull
    public final LinearLayout contentlayout;
    @NonNull
    public final LinearLayout llOpenedCanlendar;
    @NonNull
    public final LinearLayout llProgressBar;
    @NonNull
    public final LinearLayout selectDateLayout;
    @NonNull
    public final RelativeLayout calendarTitleLayout;
    @NonNull
    public final ImageView videoFrame;
    @NonNull
    public final ImageView play;
    @NonNull
    public final ImageView record;
    @NonNull
    public final ImageView recordType;
    @NonNull
    public final RelativeLayout playlayout;
    @NonNull
    public final LinearLayout remoteplaybackPlaybar;
    /**
     * The included panels are held as their bindings, so their RecyclerViews and setPlaybackmodel
     * are reached through these fields.
     */
    @NonNull
    public final RecordtypeLayoutBinding rlRecordTypeLayout;
    @NonNull
    public final RemoteDevChannelLayoutBinding rlRemoteDevChannelLayout;
    @NonNull
    public final ImageView slow;
    @NonNull
    public final ImageView snapshot;
    @NonNull
    public final ImageView switchAudio;
    @NonNull
    public final ImageView clear;
    @NonNull
    public final ScalableTimebarView timebar;
    @NonNull
    public final TextView tvSelectDate;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final ImageView backup;

    @Bindable
    protected RemotePlayBackViewModel mPlaybackmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers and goes straight
     * to ViewDataBinding. The view arguments are assigned in order, so each must already be found
     * and of the declared type.
     */
    protected RemoteplaybackFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout buttomToolLayout, CalendarView calendarView, ImageView calendarPanel, ImageView devListPanel,
            ImageView moveRight, FrameLayout flCalendar, FrameLayout frameRemoteplay, ToolbarLayoutPlaybackBinding includeToolbar,
            LinearLayout contentlayout, LinearLayout llOpenedCanlendar, LinearLayout llProgressBar, LinearLayout selectDateLayout,
            RelativeLayout calendarTitleLayout, ImageView videoFrame, ImageView play, ImageView record, ImageView recordType,
            RelativeLayout playlayout, LinearLayout remoteplaybackPlaybar, RecordtypeLayoutBinding rlRecordTypeLayout,
            RemoteDevChannelLayoutBinding rlRemoteDevChannelLayout, ImageView slow, ImageView snapshot, ImageView switchAudio,
            ImageView clear, ScalableTimebarView timebar, TextView tvSelectDate, TextView tvDate, ImageView backup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttomToolLayout = buttomToolLayout;
        this.calendarView = calendarView;
        this.calendarPanel = calendarPanel;
        this.devListPanel = devListPanel;
        this.moveRight = moveRight;
        this.flCalendar = flCalendar;
        this.frameRemoteplay = frameRemoteplay;
        this.includeToolbar = includeToolbar;
        this.contentlayout = contentlayout;
        this.llOpenedCanlendar = llOpenedCanlendar;
        this.llProgressBar = llProgressBar;
        this.selectDateLayout = selectDateLayout;
        this.calendarTitleLayout = calendarTitleLayout;
        this.videoFrame = videoFrame;
        this.play = play;
        this.record = record;
        this.recordType = recordType;
        this.playlayout = playlayout;
        this.remoteplaybackPlaybar = remoteplaybackPlaybar;
        this.rlRecordTypeLayout = rlRecordTypeLayout;
        this.rlRemoteDevChannelLayout = rlRemoteDevChannelLayout;
        this.slow = slow;
        this.snapshot = snapshot;
        this.switchAudio = switchAudio;
        this.clear = clear;
        this.timebar = timebar;
        this.tvSelectDate = tvSelectDate;
        this.tvDate = tvDate;
        this.backup = backup;
    }

    /**
     * getPlaybackmodel only returns what an implementation writes into mPlaybackmodel, so an
     * implementation must store the value there for the getter to see it.
     */
    public abstract void setPlaybackmodel(@Nullable RemotePlayBackViewModel playbackmodel);

    @Nullable
    public RemotePlayBackViewModel getPlaybackmodel() {
        // Null until an implementation of setPlaybackmodel stores a model.
        return mPlaybackmodel;
    }
}
