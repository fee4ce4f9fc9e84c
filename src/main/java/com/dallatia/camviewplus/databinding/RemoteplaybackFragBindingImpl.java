/*
 * Keeps the remote playback screen's views in step with a RemotePlayBackViewModel and routes its
 * button clicks back to that model. Each observable field read from the model is watched in its
 * own numbered slot. A change to a field sets one bit in mDirtyFlags. executeBindings later reads
 * those bits once, recomputes only the affected drawables, visibilities and texts, and applies
 * them. Three included layouts (toolbar, device channel list, record type) are carried along, and
 * invalidation, lifecycle owner, pending-state checks and binding passes are forwarded to each.
 * Until a model is set through setPlaybackmodel or setVariable, views show off-state values and
 * clicks do nothing.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.binding.BindingAdapters;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

/**
 * Implements the click callback so that all thirteen listeners created in the constructor feed
 * into one switch on their source id in _internalCallbackOnClick.
 */
public class RemoteplaybackFragBindingImpl extends RemoteplaybackFragBinding implements OnClickListener.ClickCallback {

    /**
     * Says which layouts are included and at which binding index each included binding is stored;
     * mapBindings reads it when the root is first scanned.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry only an id and no binding expression, so they still get a slot in the
     * binding array and can be passed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 30 to match the binding array length that the public constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // The toolbar layout is included under the view at index 0, and its binding is stored at
        // index 19.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_playback"},
            new int[] {19},
            new int[] {R.layout.toolbar_layout_playback});
        // The device channel and record type layouts are both included under the view at index 1,
        // and their bindings land at indices 20 and 21, in the same order as the names and layout
        // ids.
        sIncludes.setIncludes(1, 
            new String[] {"remote_dev_channel_layout", "recordtype_layout"},
            new int[] {20, 21},
            new int[] {R.layout.remote_dev_channel_layout,
                R.layout.recordtype_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are binding indices 22 to 29; these views get array slots
        // but no setTag call and no binding code.
        sViewsWithIds.put(R.id.frame_remoteplay, 22);
        sViewsWithIds.put(R.id.remoteplayback_playbar, 23);
        sViewsWithIds.put(R.id.fl_calendar, 24);
        sViewsWithIds.put(R.id.ll_progress_bar, 25);
        sViewsWithIds.put(R.id.timebar, 26);
        sViewsWithIds.put(R.id.ll_opened_canlendar, 27);
        sViewsWithIds.put(R.id.calendar, 28);
        sViewsWithIds.put(R.id.buttom_tool_layout, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * These are thirteen listeners, one per clickable view, and mCallbackN always carries source
     * id N. Each is created once in the constructor, never reassigned, and attached to its view
     * only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Scans the inflated root into a 30-slot array using sIncludes and sViewsWithIds, then hands
     * that array to the private constructor.
     */
    public RemoteplaybackFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Indices 0 to 18 hold views with bindings, 19 to 21 hold the included bindings, and 22 to
        // 29 hold the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass expects, clears the scan tags, links the included
     * bindings and creates the click listeners. It then calls invalidateAll so the first pass
     * binds everything.
     */
    private RemoteplaybackFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of watched slots, matching ids 0 to 14 handled in onFieldChange; each
        // later argument is taken from its fixed array index.
        super(bindingComponent, root, 15
            , (android.widget.LinearLayout) bindings[29]
            , (com.dallatia.camviewplus.customwidget.calendar.CalendarView) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[22]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutPlaybackBinding) bindings[19]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding) bindings[21]
            , (com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            );
        // Clears the tag that marked each bound view during the scan; the id-only views and the
        // included bindings are not touched here.
        this.calendarPanel.setTag(null);
        this.devListPanel.setTag(null);
        this.moveRight.setTag(null);
        // Links the included toolbar binding to this one as its containing binding; the other two
        // includes are linked the same way below.
        setContainedBinding(this.includeToolbar);
        this.contentlayout.setTag(null);
        this.selectDateLayout.setTag(null);
        this.calendarTitleLayout.setTag(null);
        // The LinearLayout at index 2 has no superclass field, so it is held here; its visibility
        // follows showTimeLineObservable.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.videoFrame.setTag(null);
        this.play.setTag(null);
        this.record.setTag(null);
        this.recordType.setTag(null);
        this.playlayout.setTag(null);
        // The record type and channel includes are linked here, and executeBindings shows or hides
        // each through its root view.
        setContainedBinding(this.rlRecordTypeLayout);
        setContainedBinding(this.rlRemoteDevChannelLayout);
        this.slow.setTag(null);
        this.snapshot.setTag(null);
        this.switchAudio.setTag(null);
        this.clear.setTag(null);
        this.tvSelectDate.setTag(null);
        this.tvDate.setTag(null);
        this.backup.setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Each listener's number is the source id that _internalCallbackOnClick switches on. That
        // number, the view it is attached to in executeBindings and the switch case must stay in
        // step, or a button will call the wrong model method.
        mCallback9 = new OnClickListener(this, 9);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 12);
        mCallback10 = new OnClickListener(this, 10);
        mCallback5 = new OnClickListener(this, 5);
        mCallback13 = new OnClickListener(this, 13);
        mCallback11 = new OnClickListener(this, 11);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        // Runs last so that every field above is set before a rebind can be requested.
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x8000, which every mask in executeBindings includes, so the
     * next pass recomputes and reapplies every value and listener. For example, 0x8000 & 0x8005 is
     * nonzero, so the record icon is rebuilt even though bits 0x4 and 0x1 are clear.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the onFieldChange handlers also write and
        // executeBindings clears.
        synchronized(this) {
                // Plain assignment drops any bits already set, since the full-rebind bit covers
                // all of them.
                mDirtyFlags = 0x8000L;
        }
        // Each included binding keeps its own dirty flags, so each is invalidated separately
        // before the pass is scheduled.
        includeToolbar.invalidateAll();
        rlRemoteDevChannelLayout.invalidateAll();
        rlRecordTypeLayout.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or any of the three included
     * bindings does. Its own flags are read under the lock and checked first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (rlRemoteDevChannelLayout.hasPendingBindings()) {
            return true;
        }
        if (rlRecordTypeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 20, the same id that setPlaybackmodel announces through
     * notifyPropertyChanged. Any other id returns false and changes nothing. A value of the wrong
     * type for id 20 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setPlaybackmodel((RemotePlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the model: it re-registers slot 0 on the new object, stores the field, sets bit 0x1
     * and requests a pass. Because 0x1 is in every mask in executeBindings, every model-derived
     * view, every per-field registration and the three includes' inputs are refreshed. A null
     * model is accepted, and views then get false-derived icons, GONE, null text and 0.
     */
    @Override
    public void setPlaybackmodel(@Nullable RemotePlayBackViewModel Playbackmodel) {
        // Registration comes before the field store, so the slot-0 listener moves to the new
        // object first.
        updateRegistration(0, Playbackmodel);
        this.mPlaybackmodel = Playbackmodel;
        synchronized(this) {
            // Bit 0x1 is ORed in, so bits already waiting for the next pass are kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 20 changed.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Forwards the owner to all three included bindings so they observe with the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        rlRemoteDevChannelLayout.setLifecycleOwner(lifecycleOwner);
        rlRecordTypeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from a watched object by the slot it was registered under. Slot 0 is the
     * model, slots 2 to 4, 6 to 8 and 10 to 14 are its fields, and slots 1, 5 and 9 are the
     * included bindings. Returning true makes the caller schedule a rebind, and a slot outside 0
     * to 14 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackmodel((RemotePlayBackViewModel) object, fieldId);
            case 1 :
                return onChangeRlRemoteDevChannelLayout((com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding) object, fieldId);
            case 2 :
                return onChangePlaybackmodelIsCheckRecord((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlaybackmodelCalendarDateOfMonth((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangePlaybackmodelShowDevListObservable((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeIncludeToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutPlaybackBinding) object, fieldId);
            case 6 :
                return onChangePlaybackmodelShowTimeLineObservable((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePlaybackmodelCalendarDate((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangePlaybackmodelShowCalendarObservable((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeRlRecordTypeLayout((com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding) object, fieldId);
            case 10 :
                return onChangePlaybackmodelIsCheckSound((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePlaybackmodelPlaySrcObservable((ObservableInt) object, fieldId);
            case 12 :
                return onChangePlaybackmodelShowRecordTypeObservable((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePlaybackmodelIsSyncPlayObservable((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangePlaybackmodelIsCheckPause((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its slot's bit only when fieldId is 0, the id sent when a whole
     * object reports a change; set() on an ObservableBoolean, ObservableInt or ObservableField
     * arrives this way. A notification naming any single property returns false, so the model's
     * own per-property notifications do not refresh views here.
     */
    private boolean onChangePlaybackmodel(RemotePlayBackViewModel Playbackmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The included bindings use bits 0x2, 0x20 and 0x200. executeBindings' compute block skips
     * these bits, because its mask 0xfddd leaves them out.
     */
    private boolean onChangeRlRemoteDevChannelLayout(RemoteDevChannelLayoutBinding RlRemoteDevChannelLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsCheckRecord(ObservableBoolean PlaybackmodelIsCheckRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * String field changes are marked the same way; the string itself is read later, in
     * executeBindings.
     */
    private boolean onChangePlaybackmodelCalendarDateOfMonth(ObservableField<String> PlaybackmodelCalendarDateOfMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowDevListObservable(ObservableBoolean PlaybackmodelShowDevListObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(ToolbarLayoutPlaybackBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowTimeLineObservable(ObservableBoolean PlaybackmodelShowTimeLineObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelCalendarDate(ObservableField<String> PlaybackmodelCalendarDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowCalendarObservable(ObservableBoolean PlaybackmodelShowCalendarObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlRecordTypeLayout(RecordtypeLayoutBinding RlRecordTypeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsCheckSound(ObservableBoolean PlaybackmodelIsCheckSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelPlaySrcObservable(ObservableInt PlaybackmodelPlaySrcObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowRecordTypeObservable(ObservableBoolean PlaybackmodelShowRecordTypeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsSyncPlayObservable(ObservableBoolean PlaybackmodelIsSyncPlayObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsCheckPause(ObservableBoolean PlaybackmodelIsCheckPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases, computing new values and then applying them, and each step is guarded
     * by a mask of the bits that value depends on. Each mask is 0x8000 (full rebind) plus 0x1
     * (model) plus the field's own bit. For example, a change to isCheckSound alone gives flags
     * 0x400. That enters only the 0x8401 compute block, and at the end only switchAudio's icon is
     * set again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while this pass runs
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block below works on the same model reference.
        RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
        // These defaults are what views receive when the model or a field is null: false flags,
        // null strings and drawables, and 0 for the int.
        ObservableBoolean playbackmodelIsCheckRecord = null;
        boolean playbackmodelIsCheckRecordGet = false;
        Drawable playbackmodelIsCheckRecordGetDrawable = null;
        ObservableField<String> playbackmodelCalendarDateOfMonth = null;
        String playbackmodelCalendarDateOfMonthGet = null;
        ObservableBoolean playbackmodelShowDevListObservable = null;
        boolean playbackmodelShowDevListObservableGet = false;
        int playbackmodelShowDevListObservableGetViewVISIBLEGONE = 0;
        Drawable playbackmodelShowDevListObservableGetDrawable = null;
        ObservableBoolean playbackmodelShowTimeLineObservable = null;
        boolean playbackmodelShowTimeLineObservableGet = false;
        int playbackmodelShowTimeLineObservableGetViewVISIBLEGONE = 0;
        AlarmInfoRepostiory playbackmodelAlarmInfoRepostiory = null;
        ObservableField<String> playbackmodelCalendarDate = null;
        String playbackmodelCalendarDateGet = null;
        ObservableBoolean playbackmodelShowCalendarObservable = null;
        boolean playbackmodelShowCalendarObservableGet = false;
        int playbackmodelShowCalendarObservableGetViewVISIBLEGONE = 0;
        ObservableBoolean playbackmodelIsCheckSound = null;
        boolean playbackmodelIsCheckSoundGet = false;
        Drawable playbackmodelIsCheckSoundGetDrawable = null;
        ObservableInt playbackmodelPlaySrcObservable = null;
        int playbackmodelPlaySrcObservableGet = 0;
        ObservableBoolean playbackmodelShowRecordTypeObservable = null;
        boolean playbackmodelShowRecordTypeObservableGet = false;
        int playbackmodelShowRecordTypeObservableGetViewVISIBLEGONE = 0;
        Drawable playbackmodelShowRecordTypeObservableGetDrawable = null;
        ObservableBoolean playbackmodelIsSyncPlayObservable = null;
        boolean playbackmodelIsSyncPlayObservableGet = false;
        Drawable playbackmodelIsSyncPlayObservableGetDrawable = null;
        ObservableBoolean playbackmodelIsCheckPause = null;
        boolean playbackmodelIsCheckPauseGet = false;
        Drawable playbackmodelIsCheckPauseGetDrawable = null;

        // 0xfddd has every bit from 0 to 15 except 0x2, 0x20 and 0x200, the included bindings'
        // bits. If only those bits are dirty, nothing is recomputed, and only the includes' own
        // passes at the end do work.
        if ((dirtyFlags & 0xfdddL) != 0) {


            // Record button icon; depends on bits 0x8000, 0x4 (isCheckRecord) and 0x1 (model).
            if ((dirtyFlags & 0x8005L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.isCheckRecord
                        playbackmodelIsCheckRecord = playbackmodel.isCheckRecord;
                    }
                // Re-registering slot 2 each time makes the listener follow whichever
                // ObservableBoolean the current model holds, so replacing the model also moves the
                // watch.
                updateRegistration(2, playbackmodelIsCheckRecord);


                // A null model or field leaves the value false, which selects ic_record.
                if (playbackmodelIsCheckRecord != null) {
                    // read playbackmodel.isCheckRecord.get()
                    playbackmodelIsCheckRecordGet = playbackmodelIsCheckRecord.get();
                }
                if((dirtyFlags & 0x8005L) != 0) {
                    if(playbackmodelIsCheckRecordGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read playbackmodel.isCheckRecord.get() ? R.drawable.ic_record_on : R.drawable.ic_record
                    playbackmodelIsCheckRecordGetDrawable = AppCompatResources.getDrawable(record.getContext(), ((playbackmodelIsCheckRecordGet) ? (R.drawable.ic_record_on) : (R.drawable.ic_record)));
            }
            // Date-of-month text from slot 3; the string stays null when the model or field is
            // null.
            if ((dirtyFlags & 0x8009L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.calendarDateOfMonth
                        playbackmodelCalendarDateOfMonth = playbackmodel.calendarDateOfMonth;
                    }
                updateRegistration(3, playbackmodelCalendarDateOfMonth);


                if (playbackmodelCalendarDateOfMonth != null) {
                    // read playbackmodel.calendarDateOfMonth.get()
                    playbackmodelCalendarDateOfMonthGet = playbackmodelCalendarDateOfMonth.get();
                }
            }
            // One boolean drives two views: the device icon, and whether the channel-list include
            // is VISIBLE or GONE.
            if ((dirtyFlags & 0x8011L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.showDevListObservable
                        playbackmodelShowDevListObservable = playbackmodel.showDevListObservable;
                    }
                updateRegistration(4, playbackmodelShowDevListObservable);


                if (playbackmodelShowDevListObservable != null) {
                    // read playbackmodel.showDevListObservable.get()
                    playbackmodelShowDevListObservableGet = playbackmodelShowDevListObservable.get();
                }
                if((dirtyFlags & 0x8011L) != 0) {
                    if(playbackmodelShowDevListObservableGet) {
                            dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                    // read playbackmodel.showDevListObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowDevListObservableGetViewVISIBLEGONE = ((playbackmodelShowDevListObservableGet) ? (View.VISIBLE) : (View.GONE));


                    // read playbackmodel.showDevListObservable.get() ? R.drawable.ic_device_on : R.drawable.ic_device
                    playbackmodelShowDevListObservableGetDrawable = AppCompatResources.getDrawable(devListPanel.getContext(), ((playbackmodelShowDevListObservableGet) ? (R.drawable.ic_device_on) : (R.drawable.ic_device)));
            }
            // Time line container visibility for mboundView2; false or a null model gives GONE.
            if ((dirtyFlags & 0x8041L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.showTimeLineObservable
                        playbackmodelShowTimeLineObservable = playbackmodel.showTimeLineObservable;
                    }
                updateRegistration(6, playbackmodelShowTimeLineObservable);


                if (playbackmodelShowTimeLineObservable != null) {
                    // read playbackmodel.showTimeLineObservable.get()
                    playbackmodelShowTimeLineObservableGet = playbackmodelShowTimeLineObservable.get();
                }
                if((dirtyFlags & 0x8041L) != 0) {
                    if(playbackmodelShowTimeLineObservableGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read playbackmodel.showTimeLineObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowTimeLineObservableGetViewVISIBLEGONE = ((playbackmodelShowTimeLineObservableGet) ? (View.VISIBLE) : (View.GONE));
            }
            // alarmInfoRepostiory is read as a plain field with no watched slot. It is refreshed
            // only when the model is set again or a full rebind runs, not when it alone changes.
            if ((dirtyFlags & 0x8001L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.alarmInfoRepostiory
                        playbackmodelAlarmInfoRepostiory = playbackmodel.alarmInfoRepostiory;
                    }
            }
            // Date text from slot 7, with the same null handling as the date-of-month text.
            if ((dirtyFlags & 0x8081L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.calendarDate
                        playbackmodelCalendarDate = playbackmodel.calendarDate;
                    }
                updateRegistration(7, playbackmodelCalendarDate);


                if (playbackmodelCalendarDate != null) {
                    // read playbackmodel.calendarDate.get()
                    playbackmodelCalendarDateGet = playbackmodelCalendarDate.get();
                }
            }
            // Calendar title visibility from slot 8; false or a null model gives GONE.
            if ((dirtyFlags & 0x8101L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.showCalendarObservable
                        playbackmodelShowCalendarObservable = playbackmodel.showCalendarObservable;
                    }
                updateRegistration(8, playbackmodelShowCalendarObservable);


                if (playbackmodelShowCalendarObservable != null) {
                    // read playbackmodel.showCalendarObservable.get()
                    playbackmodelShowCalendarObservableGet = playbackmodelShowCalendarObservable.get();
                }
                if((dirtyFlags & 0x8101L) != 0) {
                    if(playbackmodelShowCalendarObservableGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    // read playbackmodel.showCalendarObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowCalendarObservableGetViewVISIBLEGONE = ((playbackmodelShowCalendarObservableGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Audio icon from slot 10; true selects ic_audioon and false selects ic_audiooff.
            if ((dirtyFlags & 0x8401L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.isCheckSound
                        playbackmodelIsCheckSound = playbackmodel.isCheckSound;
                    }
                updateRegistration(10, playbackmodelIsCheckSound);


                if (playbackmodelIsCheckSound != null) {
                    // read playbackmodel.isCheckSound.get()
                    playbackmodelIsCheckSoundGet = playbackmodelIsCheckSound.get();
                }
                if((dirtyFlags & 0x8401L) != 0) {
                    if(playbackmodelIsCheckSoundGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read playbackmodel.isCheckSound.get() ? R.drawable.ic_audioon : R.drawable.ic_audiooff
                    playbackmodelIsCheckSoundGetDrawable = AppCompatResources.getDrawable(switchAudio.getContext(), ((playbackmodelIsCheckSoundGet) ? (R.drawable.ic_audioon) : (R.drawable.ic_audiooff)));
            }
            // The int from playSrcObservable is passed unchanged to
            // BindingAdapters.setImageViewResource for the clear button; it stays 0 when the model
            // or field is null.
            if ((dirtyFlags & 0x8801L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.playSrcObservable
                        playbackmodelPlaySrcObservable = playbackmodel.playSrcObservable;
                    }
                updateRegistration(11, playbackmodelPlaySrcObservable);


                if (playbackmodelPlaySrcObservable != null) {
                    // read playbackmodel.playSrcObservable.get()
                    playbackmodelPlaySrcObservableGet = playbackmodelPlaySrcObservable.get();
                }
            }
            // The record type icon and the record type include's visibility share this one
            // boolean.
            if ((dirtyFlags & 0x9001L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.showRecordTypeObservable
                        playbackmodelShowRecordTypeObservable = playbackmodel.showRecordTypeObservable;
                    }
                updateRegistration(12, playbackmodelShowRecordTypeObservable);


                if (playbackmodelShowRecordTypeObservable != null) {
                    // read playbackmodel.showRecordTypeObservable.get()
                    playbackmodelShowRecordTypeObservableGet = playbackmodelShowRecordTypeObservable.get();
                }
                if((dirtyFlags & 0x9001L) != 0) {
                    if(playbackmodelShowRecordTypeObservableGet) {
                            dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                    // read playbackmodel.showRecordTypeObservable.get() ? R.drawable.ic_recordtype_on : R.drawable.ic_recordtype
                    playbackmodelShowRecordTypeObservableGetDrawable = AppCompatResources.getDrawable(recordType.getContext(), ((playbackmodelShowRecordTypeObservableGet) ? (R.drawable.ic_recordtype_on) : (R.drawable.ic_recordtype)));
                    // read playbackmodel.showRecordTypeObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowRecordTypeObservableGetViewVISIBLEGONE = ((playbackmodelShowRecordTypeObservableGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Frame button icon: a true isSyncPlayObservable selects ic_frame_invalid, and false
            // or a null model selects ic_frame.
            if ((dirtyFlags & 0xa001L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.isSyncPlayObservable
                        playbackmodelIsSyncPlayObservable = playbackmodel.isSyncPlayObservable;
                    }
                updateRegistration(13, playbackmodelIsSyncPlayObservable);


                if (playbackmodelIsSyncPlayObservable != null) {
                    // read playbackmodel.isSyncPlayObservable.get()
                    playbackmodelIsSyncPlayObservableGet = playbackmodelIsSyncPlayObservable.get();
                }
                if((dirtyFlags & 0xa001L) != 0) {
                    if(playbackmodelIsSyncPlayObservableGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read playbackmodel.isSyncPlayObservable.get() ? R.drawable.ic_frame_invalid : R.drawable.ic_frame
                    playbackmodelIsSyncPlayObservableGetDrawable = AppCompatResources.getDrawable(videoFrame.getContext(), ((playbackmodelIsSyncPlayObservableGet) ? (R.drawable.ic_frame_invalid) : (R.drawable.ic_frame)));
            }
            // Play button shows ic_pause while isCheckPause is true, and ic_play otherwise or with
            // no model.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.isCheckPause
                        playbackmodelIsCheckPause = playbackmodel.isCheckPause;
                    }
                updateRegistration(14, playbackmodelIsCheckPause);


                if (playbackmodelIsCheckPause != null) {
                    // read playbackmodel.isCheckPause.get()
                    playbackmodelIsCheckPauseGet = playbackmodelIsCheckPause.get();
                }
                if((dirtyFlags & 0xc001L) != 0) {
                    if(playbackmodelIsCheckPauseGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read playbackmodel.isCheckPause.get() ? R.drawable.ic_pause : R.drawable.ic_play
                    playbackmodelIsCheckPauseGetDrawable = AppCompatResources.getDrawable(play.getContext(), ((playbackmodelIsCheckPauseGet) ? (R.drawable.ic_pause) : (R.drawable.ic_play)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {

            // Listeners are final and never change, so they are attached only on a full rebind,
            // that is after construction or invalidateAll. Source ids map to views as follows:
            // videoFrame 1, slow 2, moveRight 3, play 4, clear 5, selectDateLayout 6,
            // calendarPanel 7, devListPanel 8, snapshot 9, record 10, recordType 11, switchAudio
            // 12, backup 13.
            this.calendarPanel.setOnClickListener(mCallback7);
            this.devListPanel.setOnClickListener(mCallback8);
            this.moveRight.setOnClickListener(mCallback3);
            this.selectDateLayout.setOnClickListener(mCallback6);
            this.videoFrame.setOnClickListener(mCallback1);
            this.play.setOnClickListener(mCallback4);
            this.record.setOnClickListener(mCallback10);
            this.recordType.setOnClickListener(mCallback11);
            this.slow.setOnClickListener(mCallback2);
            this.snapshot.setOnClickListener(mCallback9);
            this.switchAudio.setOnClickListener(mCallback12);
            this.clear.setOnClickListener(mCallback5);
            this.backup.setOnClickListener(mCallback13);
        }
        // Each apply block uses the same mask as the block that computed its value, and every such
        // mask falls inside 0xfddd, so a value is applied only in a pass that computed it.
        if ((dirtyFlags & 0x8011L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.devListPanel, playbackmodelShowDevListObservableGetDrawable);
            // The channel list include is shown or hidden through its root view, not through
            // anything inside that binding.
            this.rlRemoteDevChannelLayout.getRoot().setVisibility(playbackmodelShowDevListObservableGetViewVISIBLEGONE);
        }
        // The includes get their inputs only on a model change or a full rebind. The toolbar
        // receives the repository field, and the other two receive the same model.
        if ((dirtyFlags & 0x8001L) != 0) {

            this.includeToolbar.setViewModel(playbackmodelAlarmInfoRepostiory);
            this.rlRecordTypeLayout.setPlaybackmodel(playbackmodel);
            this.rlRemoteDevChannelLayout.setPlaybackmodel(playbackmodel);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            this.calendarTitleLayout.setVisibility(playbackmodelShowCalendarObservableGetViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            this.mboundView2.setVisibility(playbackmodelShowTimeLineObservableGetViewVISIBLEGONE);
        }
        // Each icon was resolved with its own target view's context when it was computed above.
        if ((dirtyFlags & 0xa001L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.videoFrame, playbackmodelIsSyncPlayObservableGetDrawable);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.play, playbackmodelIsCheckPauseGetDrawable);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.record, playbackmodelIsCheckRecordGetDrawable);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.recordType, playbackmodelShowRecordTypeObservableGetDrawable);
            // Same pattern as the channel list: the record type include's root is hidden with GONE
            // when the flag is false.
            this.rlRecordTypeLayout.getRoot().setVisibility(playbackmodelShowRecordTypeObservableGetViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.switchAudio, playbackmodelIsCheckSoundGetDrawable);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            BindingAdapters.setImageViewResource(this.clear, playbackmodelPlaySrcObservableGet);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            TextViewBindingAdapter.setText(this.tvSelectDate, playbackmodelCalendarDateOfMonthGet);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, playbackmodelCalendarDateGet);
        }
        // The included bindings run their own pending passes after this one, so inputs handed to
        // them above take effect within this same pass.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(rlRemoteDevChannelLayout);
        executeBindingsOn(rlRecordTypeLayout);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
        // The model is read once into a local. When it is null, every click is ignored, and an id
        // outside 1 to 13 does nothing.
        switch (sourceId) {
            // videoFrame's listener, id 1, calls onFrame.
            case 1: {
                if (playbackmodel != null) {
                    playbackmodel.onFrame();
                }
                break;
            }
            case 2: {
                if (playbackmodel != null) {
                    playbackmodel.onSlow();
                }
                break;
            }
            // moveRight's listener, id 3, calls onFast, while slow's listener, id 2, above calls
            // onSlow.
            case 3: {
                if (playbackmodel != null) {
                    playbackmodel.onFast();
                }
                break;
            }
            // The play button only forwards the click; its icon changes when the model updates
            // isCheckPause.
            case 4: {
                if (playbackmodel != null) {
                    playbackmodel.onPlayOrPause();
                }
                break;
            }
            case 5: {
                if (playbackmodel != null) {
                    playbackmodel.onClear();
                }
                break;
            }
            case 6: {
                if (playbackmodel != null) {
                    playbackmodel.showCalendarPanel();
                }
                break;
            }
            // Ids 6 and 7, from selectDateLayout and calendarPanel, both call showCalendarPanel.
            case 7: {
                if (playbackmodel != null) {
                    playbackmodel.showCalendarPanel();
                }
                break;
            }
            // devListPanel's listener, id 8, calls showDevList.
            case 8: {
                if (playbackmodel != null) {
                    playbackmodel.showDevList();
                }
                break;
            }
            case 9: {
                if (playbackmodel != null) {
                    playbackmodel.onSnapshot();
                }
                break;
            }
            case 10: {
                if (playbackmodel != null) {
                    playbackmodel.onRecord();
                }
                break;
            }
            // recordType's listener, id 11, calls showRecordTypePanel.
            case 11: {
                if (playbackmodel != null) {
                    playbackmodel.showRecordTypePanel();
                }
                break;
            }
            case 12: {
                if (playbackmodel != null) {
                    playbackmodel.onSound();
                }
                break;
            }
            // backup's listener, id 13, calls onBackUp.
            case 13: {
                if (playbackmodel != null) {
                    playbackmodel.onBackUp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackmodel
        flag 1 (0x2L): rlRemoteDevChannelLayout
        flag 2 (0x4L): playbackmodel.isCheckRecord
        flag 3 (0x8L): playbackmodel.calendarDateOfMonth
        flag 4 (0x10L): playbackmodel.showDevListObservable
        flag 5 (0x20L): includeToolbar
        flag 6 (0x40L): playbackmodel.showTimeLineObservable
        flag 7 (0x80L): playbackmodel.calendarDate
        flag 8 (0x100L): playbackmodel.showCalendarObservable
        flag 9 (0x200L): rlRecordTypeLayout
        flag 10 (0x400L): playbackmodel.isCheckSound
        flag 11 (0x800L): playbackmodel.playSrcObservable
        flag 12 (0x1000L): playbackmodel.showRecordTypeObservable
        flag 13 (0x2000L): playbackmodel.isSyncPlayObservable
        flag 14 (0x4000L): playbackmodel.isCheckPause
        flag 15 (0x8000L): full rebind (click listeners)
    flag mapping end*/
}
