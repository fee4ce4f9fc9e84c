/*
 * Binds a landscape remote-playback screen to a RemotePlayBackViewModel using the androidx data
 * binding library. It finds the screen's views, watches the view model's observable flags and
 * strings, and turns them into icon drawables, view visibilities and text. Setting the view model
 * or changing any watched field sets bits in mDirtyFlags and requests a rebind; executeBindings
 * later takes those bits and updates only the views whose inputs changed. Clicks on twelve views
 * all arrive in _internalCallbackOnClick, which calls the matching view model action. Two included
 * layouts receive the same view model, lifecycle owner and invalidation, and are rebound at the
 * end of each pass.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

/**
 * Acts both as the binding for the layout and as the Listener for its click wrappers, so every
 * wrapped click comes back to this object's _internalCallbackOnClick together with a source id.
 */
public class RemoteplaybackFragLandBindingImpl extends RemoteplaybackFragLandBinding implements OnClickListener.Listener {

    /**
     * Describes the two included layouts; mapBindings uses it to create their bindings inside the
     * parent view at slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 matches the slot count passed to mapBindings: slots 0 to 17 hold the views this class
        // tags, binds or listens to, 18 and 19 hold the included bindings, and 20 to 26 hold the
        // id-only views registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // Slot 1 is the parent of both includes; the names, the slots 18 and 19 and the layout
        // resources are matched by position, so the three arrays must stay in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"remote_dev_channel_layout", "recordtype_layout"},
            new int[] {18, 19},
            new int[] {R.layout.remote_dev_channel_layout,
                R.layout.recordtype_layout});
        // These views have an id but no binding expression; mapBindings finds them by id and
        // stores them at slots 20 to 26, from which the private constructor casts them and hands
        // them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_remoteplay, 20);
        sViewsWithIds.put(R.id.ll_opened_canlendar, 21);
        sViewsWithIds.put(R.id.calendar, 22);
        sViewsWithIds.put(R.id.ll_calendar_and_progressbar, 23);
        sViewsWithIds.put(R.id.ll_progress_bar, 24);
        sViewsWithIds.put(R.id.timebar, 25);
        sViewsWithIds.put(R.id.ll_remoteplay_tool, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView11 to mboundView17 are image views without ids that receive click listeners in
     * executeBindings; 12, 13 and 16 also take their drawable from the sound, sync-play and pause
     * flags.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    /**
     * A layout without its own id. Its click, source id 2, opens the calendar panel, which is the
     * same action as ivCalendar's id 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * The twelve click wrappers are built once in the constructor and stay final; each carries the
     * source id given where it is created, and the number in the field name is not that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    /**
     * mapBindings walks root once and fills a 27-slot array with views and included bindings; the
     * private constructor then takes each one out of that array by index.
     */
    public RemoteplaybackFragLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private RemoteplaybackFragLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable slots, matching the ids 0 to 13 that
        // updateRegistration and onFieldChange use; these arguments must follow the order of the
        // superclass constructor's parameters.
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[5]
            , (com.dallatia.camviewplus.customwidget.calendar.CalendarView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding) bindings[19]
            , (com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mark bound views in the layout for mapBindings; the id-only views
        // at slots 20 to 26 are not touched.
        this.llBottomTool.setTag(null);
        this.ivCalendar.setTag(null);
        this.ivDevice.setTag(null);
        this.rlCalendar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.ivRecord.setTag(null);
        this.rlSidePanel.setTag(null);
        // Makes each included binding a child of this one, so it is rebound within this binding's
        // pass, which ends by calling executeBindingsOn on both.
        setContainedBinding(this.rlRecordTypeLayout);
        setContainedBinding(this.rlRemoteDevChannelLayout);
        this.ivSnapshot.setTag(null);
        this.tvDateOfMonth.setTag(null);
        this.tvCalendarDate.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback51 = new OnClickListener(this, 10);
        // Each wrapper passes its source id to _internalCallbackOnClick. For example, id 6 here
        // reaches showRecordTypePanel, while ids 1 and 2 both open the calendar panel.
        mCallback46 = new OnClickListener(this, 6);
        mCallback42 = new OnClickListener(this, 2);
        mCallback54 = new OnClickListener(this, 11);
        mCallback48 = new OnClickListener(this, 7);
        mCallback44 = new OnClickListener(this, 3);
        mCallback49 = new OnClickListener(this, 8);
        mCallback45 = new OnClickListener(this, 4);
        mCallback56 = new OnClickListener(this, 12);
        mCallback50 = new OnClickListener(this, 9);
        mCallback52 = new OnClickListener(this, 5);
        mCallback39 = new OnClickListener(this, 1);
        // Schedules the first pass with flag 0x4000 set, which is the only bit that makes
        // executeBindings attach the click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x4000 rather than adding it; every mask tested in executeBindings includes 0x4000,
     * so this single bit forces every value to be recomputed and any bits already present change
     * nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The included layouts are invalidated separately because this binding's flags do not
        // cover their own expressions.
        rlRemoteDevChannelLayout.invalidateAll();
        rlRecordTypeLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or either included binding has
     * pending work; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlRemoteDevChannelLayout.hasPendingBindings()) {
            return true;
        }
        if (rlRecordTypeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20, the view model, is accepted; for any other id nothing changes, and
        // false tells the caller that the variable does not belong to this layout.
        if (20 == variableId) {
            setPlaybackmodel((com.dallatia.camviewplus.playback.RemotePlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaybackmodel(@Nullable com.dallatia.camviewplus.playback.RemotePlayBackViewModel Playbackmodel) {
        // Moves the slot-0 listener from the previous view model to this one, or drops it for
        // null, so whole-object changes from the new model reach onChangePlaybackmodel.
        updateRegistration(0, Playbackmodel);
        this.mPlaybackmodel = Playbackmodel;
        // Bit 0x1 is part of every value and view-update mask in executeBindings except the
        // listener step, so a new view model makes every field be read again and every bound view
        // be refreshed from it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 20 changed, then requests a pass instead
        // of binding right away.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so that they observe with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        rlRemoteDevChannelLayout.setLifecycleOwner(lifecycleOwner);
        rlRecordTypeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id under which its observable was registered with
        // updateRegistration; ids 0 to 13 each map to a handler that sets one dirty bit, and true
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackmodel((com.dallatia.camviewplus.playback.RemotePlayBackViewModel) object, fieldId);
            case 1 :
                return onChangeRlRemoteDevChannelLayout((com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding) object, fieldId);
            case 2 :
                return onChangePlaybackmodelIsCheckRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlaybackmodelCalendarDateOfMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePlaybackmodelShowDevListObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlaybackmodelIsShowFishEye((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlaybackmodelShowBottomToolLayoutObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePlaybackmodelCalendarDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePlaybackmodelShowCalendarObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeRlRecordTypeLayout((com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding) object, fieldId);
            case 10 :
                return onChangePlaybackmodelIsCheckSound((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePlaybackmodelShowRecordTypeObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangePlaybackmodelIsSyncPlayObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePlaybackmodelIsCheckPause((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed. A change to a single property of the view model
     * returns false and causes no rebind here, because its fields are watched through their own
     * registrations.
     */
    private boolean onChangePlaybackmodel(com.dallatia.camviewplus.playback.RemotePlayBackViewModel Playbackmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlRemoteDevChannelLayout(com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding RlRemoteDevChannelLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler from here on follows the same shape: only fieldId 0 counts, and it sets the one
     * bit that executeBindings tests for that field. For example, 0x4 here enables the record-icon
     * block through mask 0x4005.
     */
    private boolean onChangePlaybackmodelIsCheckRecord(androidx.databinding.ObservableBoolean PlaybackmodelIsCheckRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelCalendarDateOfMonth(androidx.databinding.ObservableField<java.lang.String> PlaybackmodelCalendarDateOfMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowDevListObservable(androidx.databinding.ObservableBoolean PlaybackmodelShowDevListObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsShowFishEye(androidx.databinding.ObservableBoolean PlaybackmodelIsShowFishEye, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowBottomToolLayoutObservable(androidx.databinding.ObservableBoolean PlaybackmodelShowBottomToolLayoutObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelCalendarDate(androidx.databinding.ObservableField<java.lang.String> PlaybackmodelCalendarDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowCalendarObservable(androidx.databinding.ObservableBoolean PlaybackmodelShowCalendarObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlRecordTypeLayout(com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding RlRecordTypeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsCheckSound(androidx.databinding.ObservableBoolean PlaybackmodelIsCheckSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowRecordTypeObservable(androidx.databinding.ObservableBoolean PlaybackmodelShowRecordTypeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsSyncPlayObservable(androidx.databinding.ObservableBoolean PlaybackmodelIsSyncPlayObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsCheckPause(androidx.databinding.ObservableBoolean PlaybackmodelIsCheckPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the dirty bits and clears the field under the lock, so a change that arrives while
        // this pass runs sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one view model even if setPlaybackmodel runs
        // meanwhile; a null model leaves every field at its default of false or null.
        com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
        Drawable playPauseDrawable;
        Drawable soundDrawable;
        Drawable frameDrawable;
        boolean showRecordType;
        int bottomToolVisibility;
        Drawable recordDrawable;
        Drawable devListDrawable;
        int recordTypeVisibility;
        boolean showDevList;
        boolean calendarHidden;
        int calendarVisibility;
        ObservableBoolean playbackmodelShowRecordTypeObservable;
        String calendarDateText;
        ObservableBoolean playbackmodelShowDevListObservable;
        String dateOfMonthText;

        // 0x7dfd is 0x4000, 0x1 and every field bit except 0x2 and 0x200 of the included layouts.
        // If none of these is set, every value keeps its default and no guarded view update runs.
        if ((dirtyFlags & 0x7dfdL) != 0) {
            // Runs when the view model or its isCheckRecord field changed, or on a full
            // invalidate; 0x4005 is 0x4000 | 0x4 | 0x1.
            if ((dirtyFlags & 0x4005L) != 0) {
                ObservableBoolean playbackmodelIsCheckRecord = null;
                if (playbackmodel != null) {
                    // read playbackmodel.isCheckRecord
                    playbackmodelIsCheckRecord = playbackmodel.isCheckRecord;
                }
                // Re-registers slot 2 on the observable actually read now, so replacing the view
                // model or the field moves the listener there; a null value just removes the
                // listener.
                updateRegistration(2, playbackmodelIsCheckRecord);
                boolean isCheckRecord = false;
                if (playbackmodelIsCheckRecord != null) {
                    isCheckRecord = playbackmodelIsCheckRecord.get();
                }
                // Records the branch taken as a higher bit in the local copy only; these bits
                // never reach mDirtyFlags, and the later steps test only 0x40000, 0x8000 and
                // 0x200000000 among them.
                if ((dirtyFlags & 0x4005L) != 0) {
                    dirtyFlags |= isCheckRecord ? 0x10000000L : 0x8000000L;
                }
                // read playbackmodel.isCheckRecord.get() ? @drawable/ic_record_on : @drawable/ic_record
                recordDrawable = AppCompatResources.getDrawable(ivRecord.getContext(),
                        isCheckRecord ? R.drawable.ic_record_on : R.drawable.ic_record);
            } else {
                recordDrawable = null;
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                ObservableField<String> playbackmodelCalendarDateOfMonth = null;
                if (playbackmodel != null) {
                    // read playbackmodel.calendarDateOfMonth
                    playbackmodelCalendarDateOfMonth = playbackmodel.calendarDateOfMonth;
                }
                // Slot 3 watches the date-of-month string; a missing model or field gives null
                // text for tvDateOfMonth.
                updateRegistration(3, playbackmodelCalendarDateOfMonth);
                if (playbackmodelCalendarDateOfMonth != null) {
                    dateOfMonthText = playbackmodelCalendarDateOfMonth.get();
                } else {
                    dateOfMonthText = null;
                }
            } else {
                dateOfMonthText = null;
            }
            // showDevList and its observable are declared outside this block because the
            // side-panel steps further down may read them again when this block is skipped.
            if ((dirtyFlags & 0x4011L) != 0) {
                if (playbackmodel != null) {
                    // read playbackmodel.showDevListObservable
                    playbackmodelShowDevListObservable = playbackmodel.showDevListObservable;
                } else {
                    playbackmodelShowDevListObservable = null;
                }
                // Slot 4 watches the device-list flag, which both picks ivDevice's icon and feeds
                // the side-panel rule.
                updateRegistration(4, playbackmodelShowDevListObservable);
                if (playbackmodelShowDevListObservable != null) {
                    showDevList = playbackmodelShowDevListObservable.get();
                } else {
                    showDevList = false;
                }
                if ((dirtyFlags & 0x4011L) != 0) {
                    dirtyFlags |= showDevList ? 0x100000000L : 0x80000000L;
                }
                // read playbackmodel.showDevListObservable.get() ? @drawable/ic_device_on : @drawable/ic_device
                devListDrawable = AppCompatResources.getDrawable(ivDevice.getContext(),
                        showDevList ? R.drawable.ic_device_on : R.drawable.ic_device);
            } else {
                devListDrawable = null;
                playbackmodelShowDevListObservable = null;
                showDevList = false;
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                ObservableBoolean playbackmodelShowBottomToolLayoutObservable = null;
                if (playbackmodel != null) {
                    // read playbackmodel.showBottomToolLayoutObservable
                    playbackmodelShowBottomToolLayoutObservable = playbackmodel.showBottomToolLayoutObservable;
                }
                updateRegistration(6, playbackmodelShowBottomToolLayoutObservable);
                boolean showBottomTool = false;
                if (playbackmodelShowBottomToolLayoutObservable != null) {
                    showBottomTool = playbackmodelShowBottomToolLayoutObservable.get();
                }
                // 0 is View.VISIBLE and 8 is View.GONE: a true showBottomToolLayoutObservable
                // shows llBottomTool, while false or a missing field removes it from layout.
                if ((dirtyFlags & 0x4041L) != 0) {
                    dirtyFlags |= showBottomTool ? 0x400000L : 0x200000L;
                }
                // read playbackmodel.showBottomToolLayoutObservable.get() ? View.VISIBLE : View.GONE
                bottomToolVisibility = showBottomTool ? 0 : 8;
            } else {
                bottomToolVisibility = 0;
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                ObservableField<String> playbackmodelCalendarDate = null;
                if (playbackmodel != null) {
                    // read playbackmodel.calendarDate
                    playbackmodelCalendarDate = playbackmodel.calendarDate;
                }
                // Slot 7 watches the calendar date string shown in tvCalendarDate; a missing model
                // or field gives null text.
                updateRegistration(7, playbackmodelCalendarDate);
                if (playbackmodelCalendarDate != null) {
                    calendarDateText = playbackmodelCalendarDate.get();
                } else {
                    calendarDateText = null;
                }
            } else {
                calendarDateText = null;
            }
            // 0x4931 covers every input of the side panel (view model, showDevList, isShowFishEye,
            // showCalendar, showRecordType and full invalidate), so the calendar flag is read when
            // any of them changed.
            if ((dirtyFlags & 0x4931L) != 0) {
                ObservableBoolean playbackmodelShowCalendarObservable = null;
                if (playbackmodel != null) {
                    // read playbackmodel.showCalendarObservable
                    playbackmodelShowCalendarObservable = playbackmodel.showCalendarObservable;
                }
                updateRegistration(8, playbackmodelShowCalendarObservable);
                boolean showCalendar = false;
                if (playbackmodelShowCalendarObservable != null) {
                    showCalendar = playbackmodelShowCalendarObservable.get();
                }
                // The calendar's own visibility changes only under 0x4101. A true
                // showCalendarObservable gives 0 (VISIBLE), while false or a missing field gives 8
                // (GONE), as computed just after the branch bits below.
                if ((dirtyFlags & 0x4101L) != 0) {
                    dirtyFlags |= showCalendar ? 0x4000000000L : 0x2000000000L;
                }
                // read !playbackmodel.showCalendarObservable.get()
                calendarHidden = !showCalendar;
                // 0x40000 marks a hidden calendar, the only case in which the side panel can show;
                // the later record-type, fish-eye and device-list reads are all gated on it,
                // directly or through 0x8000 and 0x200000000.
                if ((dirtyFlags & 0x4931L) != 0) {
                    if (calendarHidden) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // read playbackmodel.showCalendarObservable.get() ? View.VISIBLE : View.GONE
                calendarVisibility = (dirtyFlags & 0x4101L) != 0 && !showCalendar ? 8 : 0;
            } else {
                // When nothing feeding the calendar or side panel changed, calendarHidden stays
                // false and 0x40000 stays clear, so none of the side-panel steps below runs.
                calendarVisibility = 0;
                calendarHidden = false;
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                ObservableBoolean playbackmodelIsCheckSound = null;
                if (playbackmodel != null) {
                    // read playbackmodel.isCheckSound
                    playbackmodelIsCheckSound = playbackmodel.isCheckSound;
                }
                updateRegistration(10, playbackmodelIsCheckSound);
                boolean isCheckSound = false;
                if (playbackmodelIsCheckSound != null) {
                    isCheckSound = playbackmodelIsCheckSound.get();
                }
                // ic_audioon is shown for true and ic_audiooff for false or a missing field,
                // loaded through AppCompatResources with mboundView12's context; that view's click
                // calls onSound.
                if ((dirtyFlags & 0x4401L) != 0) {
                    dirtyFlags |= isCheckSound ? 0x100000L : 0x80000L;
                }
                // read playbackmodel.isCheckSound.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
                soundDrawable = AppCompatResources.getDrawable(mboundView12.getContext(),
                        isCheckSound ? R.drawable.ic_audioon : R.drawable.ic_audiooff);
            } else {
                soundDrawable = null;
            }
            // Feeds two consumers: the visibility of the included record-type layout, under
            // 0x4801, and the side-panel rule when 0x40000 is already set above, which records its
            // branch as 0x10000 or 0x8000.
            if ((dirtyFlags & 0x4801L) != 0) {
                if (playbackmodel != null) {
                    // read playbackmodel.showRecordTypeObservable
                    playbackmodelShowRecordTypeObservable = playbackmodel.showRecordTypeObservable;
                } else {
                    playbackmodelShowRecordTypeObservable = null;
                }
                updateRegistration(11, playbackmodelShowRecordTypeObservable);
                if (playbackmodelShowRecordTypeObservable != null) {
                    showRecordType = playbackmodelShowRecordTypeObservable.get();
                } else {
                    showRecordType = false;
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    if (showRecordType) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // recordTypeVisibility is 0 (VISIBLE) when showRecordTypeObservable is true and 8
                // (GONE) otherwise; it is applied to the root of the included record-type layout.
                if ((dirtyFlags & 0x4801L) != 0) {
                    if (showRecordType) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // read playbackmodel.showRecordTypeObservable.get() ? View.VISIBLE : View.GONE
                recordTypeVisibility = showRecordType ? 0 : 8;
            } else {
                // These defaults leave showRecordType false, so the side-panel step below reads
                // the flag again itself whenever the calendar is hidden.
                playbackmodelShowRecordTypeObservable = null;
                showRecordType = false;
                recordTypeVisibility = 0;
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                ObservableBoolean playbackmodelIsSyncPlayObservable = null;
                if (playbackmodel != null) {
                    // read playbackmodel.isSyncPlayObservable
                    playbackmodelIsSyncPlayObservable = playbackmodel.isSyncPlayObservable;
                }
                // Slot 12 watches sync play: true selects ic_frame_invalid and false selects
                // ic_frame for mboundView13, whose click calls onFrame.
                updateRegistration(12, playbackmodelIsSyncPlayObservable);
                boolean isSyncPlay = false;
                if (playbackmodelIsSyncPlayObservable != null) {
                    isSyncPlay = playbackmodelIsSyncPlayObservable.get();
                }
                if ((dirtyFlags & 0x5001L) != 0) {
                    dirtyFlags |= isSyncPlay ? 0x1000000000L : 0x800000000L;
                }
                // read playbackmodel.isSyncPlayObservable.get() ? @drawable/ic_frame_invalid : @drawable/ic_frame
                frameDrawable = AppCompatResources.getDrawable(mboundView13.getContext(),
                        isSyncPlay ? R.drawable.ic_frame_invalid : R.drawable.ic_frame);
            } else {
                frameDrawable = null;
            }
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableBoolean playbackmodelIsCheckPause = null;
                if (playbackmodel != null) {
                    // read playbackmodel.isCheckPause
                    playbackmodelIsCheckPause = playbackmodel.isCheckPause;
                }
                // Slot 13 watches pause: true shows ic_pause and false or a missing field shows
                // ic_play on mboundView16, whose click calls onPlayOrPause.
                updateRegistration(13, playbackmodelIsCheckPause);
                boolean isCheckPause = false;
                if (playbackmodelIsCheckPause != null) {
                    isCheckPause = playbackmodelIsCheckPause.get();
                }
                if ((dirtyFlags & 0x6001L) != 0) {
                    dirtyFlags |= isCheckPause ? 0x1000000L : 0x800000L;
                }
                // read playbackmodel.isCheckPause.get() ? @drawable/ic_pause : @drawable/ic_play
                playPauseDrawable = AppCompatResources.getDrawable(mboundView16.getContext(),
                        isCheckPause ? R.drawable.ic_pause : R.drawable.ic_play);
            } else {
                playPauseDrawable = null;
            }
        } else {
            // Nothing this pass uses changed. These defaults only satisfy definite assignment;
            // none is applied, because each view update below tests a mask that is already clear.
            soundDrawable = null;
            frameDrawable = null;
            playPauseDrawable = null;
            recordDrawable = null;
            dateOfMonthText = null;
            bottomToolVisibility = 0;
            calendarDateText = null;
            recordTypeVisibility = 0;
            devListDrawable = null;
            calendarVisibility = 0;
            calendarHidden = false;
            playbackmodelShowDevListObservable = null;
            showDevList = false;
            showRecordType = false;
            playbackmodelShowRecordTypeObservable = null;
        }
        // Side-panel read of showRecordType, reached only when the calendar is hidden. If only
        // another side-panel input changed, such as showDevList, this is where the flag is read;
        // 0x8000 is then set only when record type is off.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (playbackmodel != null) {
                playbackmodelShowRecordTypeObservable = playbackmodel.showRecordTypeObservable;
            }
            updateRegistration(11, playbackmodelShowRecordTypeObservable);
            if (playbackmodelShowRecordTypeObservable != null) {
                showRecordType = playbackmodelShowRecordTypeObservable.get();
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (showRecordType) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x4801L) != 0) {
                if (showRecordType) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        // first holds playbackmodel.isShowFishEye.get(), then showRecordType || isShowFishEye
        boolean recordTypeOrFishEye;
        // isShowFishEye is read only when the calendar is hidden and record type is off (0x8000);
        // in any other case its value cannot change the side panel, so it is not read.
        if ((dirtyFlags & 0x8000L) != 0) {
            ObservableBoolean playbackmodelIsShowFishEye = null;
            if (playbackmodel != null) {
                // read playbackmodel.isShowFishEye
                playbackmodelIsShowFishEye = playbackmodel.isShowFishEye;
            }
            updateRegistration(5, playbackmodelIsShowFishEye);
            if (playbackmodelIsShowFishEye != null) {
                recordTypeOrFishEye = playbackmodelIsShowFishEye.get();
            } else {
                recordTypeOrFishEye = false;
            }
        } else {
            recordTypeOrFishEye = false;
        }
        // The variable now becomes showRecordType || isShowFishEye. 0x200000000 then means the
        // calendar is hidden with neither panel shown, the one case in which the device list
        // decides.
        boolean sidePanelVisible = false;
        if ((dirtyFlags & 0x40000L) != 0) {
            if (showRecordType) {
                recordTypeOrFishEye = true;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (recordTypeOrFishEye) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            recordTypeOrFishEye = false;
        }
        // Reads showDevList when the earlier 0x4011 block did not run, for example when only
        // isShowFishEye changed; re-reading it after that block gives the same value.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (playbackmodel != null) {
                playbackmodelShowDevListObservable = playbackmodel.showDevListObservable;
            }
            updateRegistration(4, playbackmodelShowDevListObservable);
            if (playbackmodelShowDevListObservable != null) {
                // read playbackmodel.showDevListObservable.get()
                showDevList = playbackmodelShowDevListObservable.get();
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                dirtyFlags |= showDevList ? 0x100000000L : 0x80000000L;
            }
        }
        // With the calendar hidden and neither the record-type nor the fish-eye panel showing, the
        // side panel follows showDevList; in every other case it stays false.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (!recordTypeOrFishEye) {
                sidePanelVisible = showDevList;
            }
        } else {
            sidePanelVisible = false;
        }
        int sidePanelVisibility;
        // Trace: showCalendar false, showRecordType false, isShowFishEye false and showDevList
        // true give calendarHidden true, bits 0x40000, 0x8000 and 0x200000000, sidePanelVisible
        // true and visibility 0; turning showCalendar on gives 8.
        if ((dirtyFlags & 0x4931L) != 0) {
            if (!calendarHidden) {
                sidePanelVisible = false;
            }
            if ((dirtyFlags & 0x4931L) != 0) {
                dirtyFlags |= sidePanelVisible ? 0x4000000L : 0x2000000L;
            }
            sidePanelVisibility = sidePanelVisible ? 0 : 8;
        } else {
            sidePanelVisibility = 0;
        }

        // Each view update below uses the same mask as the value it applies, so a view is touched
        // only when one of its inputs, the view model or a full invalidate is dirty.
        if ((dirtyFlags & 0x4041L) != 0) {
            this.llBottomTool.setVisibility(bottomToolVisibility);
        }
        // Listeners are attached only on a full invalidate; because the wrappers are final and
        // read mPlaybackmodel at click time, replacing the view model needs no new listeners.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.ivCalendar.setOnClickListener(mCallback39);
            this.ivDevice.setOnClickListener(mCallback44);
            this.mboundView11.setOnClickListener(mCallback46);
            this.mboundView12.setOnClickListener(mCallback48);
            this.mboundView13.setOnClickListener(mCallback49);
            this.mboundView14.setOnClickListener(mCallback50);
            this.mboundView15.setOnClickListener(mCallback51);
            this.mboundView16.setOnClickListener(mCallback54);
            this.mboundView17.setOnClickListener(mCallback56);
            this.mboundView6.setOnClickListener(mCallback42);
            this.ivRecord.setOnClickListener(mCallback52);
            this.ivSnapshot.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            // ivDevice shows ic_device_on while the device-list flag is true and ic_device
            // otherwise; its own click, source id 3, calls showDevList.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDevice, devListDrawable);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            this.rlCalendar.setVisibility(calendarVisibility);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, soundDrawable);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView13, frameDrawable);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView16, playPauseDrawable);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRecord, recordDrawable);
        }
        // Applies the side-panel result traced above; it is recomputed whenever any of its five
        // flag inputs or the view model changes.
        if ((dirtyFlags & 0x4931L) != 0) {
            this.rlSidePanel.setVisibility(sidePanelVisibility);
        }
        // The included binding is not itself a View, so the visibility of the record-type layout
        // is set on its root view.
        if ((dirtyFlags & 0x4801L) != 0) {
            this.rlRecordTypeLayout.getRoot().setVisibility(recordTypeVisibility);
        }
        // Both included bindings receive the current view model, including null, whenever it is
        // replaced or everything is invalidated.
        if ((dirtyFlags & 0x4001L) != 0) {
            this.rlRecordTypeLayout.setPlaybackmodel(playbackmodel);
            this.rlRemoteDevChannelLayout.setPlaybackmodel(playbackmodel);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateOfMonth, dateOfMonthText);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalendarDate, calendarDateText);
        }
        // Runs the included bindings' pending updates at the end of this pass, after they have
        // received the view model above.
        executeBindingsOn(rlRemoteDevChannelLayout);
        executeBindingsOn(rlRecordTypeLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the source id its wrapper got in the constructor; each case reads
        // mPlaybackmodel once into a local, and when that is null the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel1 = null;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {




                    playbackmodel1 = playbackmodel;

                    playbackmodel1.showCalendarPanel();
                }
                break;
            }
            // Id 2 comes from mboundView6 and performs the same action as id 1 from ivCalendar.
            case 2: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel2 = mPlaybackmodel;
                // playbackmodel2 != null
                boolean playbackmodel2JavaLangObjectNull = false;
                // playbackmodel2
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel3 = null;



                playbackmodel2JavaLangObjectNull = (playbackmodel2) != (null);
                if (playbackmodel2JavaLangObjectNull) {




                    playbackmodel3 = playbackmodel2;

                    playbackmodel3.showCalendarPanel();
                }
                break;
            }
            // Id 3 is wired to ivDevice and calls showDevList.
            case 3: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel4 = mPlaybackmodel;
                // playbackmodel4 != null
                boolean playbackmodel4JavaLangObjectNull = false;
                // playbackmodel4
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel5 = null;



                playbackmodel4JavaLangObjectNull = (playbackmodel4) != (null);
                if (playbackmodel4JavaLangObjectNull) {




                    playbackmodel5 = playbackmodel4;

                    playbackmodel5.showDevList();
                }
                break;
            }
            // Id 4 is wired to ivSnapshot and calls onSnapshot.
            case 4: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel6 = mPlaybackmodel;
                // playbackmodel6 != null
                boolean playbackmodel6JavaLangObjectNull = false;
                // playbackmodel6
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel7 = null;



                playbackmodel6JavaLangObjectNull = (playbackmodel6) != (null);
                if (playbackmodel6JavaLangObjectNull) {




                    playbackmodel7 = playbackmodel6;

                    playbackmodel7.onSnapshot();
                }
                break;
            }
            // Id 5 is wired to ivRecord, whose icon follows isCheckRecord, and calls onRecord.
            case 5: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel8 = mPlaybackmodel;
                // playbackmodel8 != null
                boolean playbackmodel8JavaLangObjectNull = false;
                // playbackmodel8
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel9 = null;



                playbackmodel8JavaLangObjectNull = (playbackmodel8) != (null);
                if (playbackmodel8JavaLangObjectNull) {




                    playbackmodel9 = playbackmodel8;

                    playbackmodel9.onRecord();
                }
                break;
            }
            // Id 6 is wired to mboundView11 and calls showRecordTypePanel.
            case 6: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel10 = mPlaybackmodel;
                // playbackmodel10 != null
                boolean playbackmodel10JavaLangObjectNull = false;
                // playbackmodel10
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel11 = null;



                playbackmodel10JavaLangObjectNull = (playbackmodel10) != (null);
                if (playbackmodel10JavaLangObjectNull) {




                    playbackmodel11 = playbackmodel10;

                    playbackmodel11.showRecordTypePanel();
                }
                break;
            }
            // Id 7 is wired to mboundView12, the sound icon, and calls onSound.
            case 7: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel12 = mPlaybackmodel;
                // playbackmodel12 != null
                boolean playbackmodel12JavaLangObjectNull = false;
                // playbackmodel12
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel13 = null;



                playbackmodel12JavaLangObjectNull = (playbackmodel12) != (null);
                if (playbackmodel12JavaLangObjectNull) {




                    playbackmodel13 = playbackmodel12;

                    playbackmodel13.onSound();
                }
                break;
            }
            // Id 8 is wired to mboundView13, the frame icon driven by sync play, and calls
            // onFrame.
            case 8: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel14 = mPlaybackmodel;
                // playbackmodel14 != null
                boolean playbackmodel14JavaLangObjectNull = false;
                // playbackmodel14
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel15 = null;



                playbackmodel14JavaLangObjectNull = (playbackmodel14) != (null);
                if (playbackmodel14JavaLangObjectNull) {




                    playbackmodel15 = playbackmodel14;

                    playbackmodel15.onFrame();
                }
                break;
            }
            // Id 9 is wired to mboundView14 and calls onSlow.
            case 9: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel16 = mPlaybackmodel;
                // playbackmodel16 != null
                boolean playbackmodel16JavaLangObjectNull = false;
                // playbackmodel16
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel17 = null;



                playbackmodel16JavaLangObjectNull = (playbackmodel16) != (null);
                if (playbackmodel16JavaLangObjectNull) {




                    playbackmodel17 = playbackmodel16;

                    playbackmodel17.onSlow();
                }
                break;
            }
            // Id 10 is wired to mboundView15 and calls onFast.
            case 10: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel18 = mPlaybackmodel;
                // playbackmodel18 != null
                boolean playbackmodel18JavaLangObjectNull = false;
                // playbackmodel18
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel19 = null;



                playbackmodel18JavaLangObjectNull = (playbackmodel18) != (null);
                if (playbackmodel18JavaLangObjectNull) {




                    playbackmodel19 = playbackmodel18;

                    playbackmodel19.onFast();
                }
                break;
            }
            // Id 11 is wired to mboundView16, the play/pause icon, and calls onPlayOrPause.
            case 11: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel20 = mPlaybackmodel;
                // playbackmodel20 != null
                boolean playbackmodel20JavaLangObjectNull = false;
                // playbackmodel20
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel21 = null;



                playbackmodel20JavaLangObjectNull = (playbackmodel20) != (null);
                if (playbackmodel20JavaLangObjectNull) {




                    playbackmodel21 = playbackmodel20;

                    playbackmodel21.onPlayOrPause();
                }
                break;
            }
            // Id 12 is wired to mboundView17 and calls onClear.
            case 12: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel22 = mPlaybackmodel;
                // playbackmodel22 != null
                boolean playbackmodel22JavaLangObjectNull = false;
                // playbackmodel22
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel23 = null;



                playbackmodel22JavaLangObjectNull = (playbackmodel22) != (null);
                if (playbackmodel22JavaLangObjectNull) {




                    playbackmodel23 = playbackmodel22;

                    playbackmodel23.onClear();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackmodel
        flag 1 (0x2L): RlRemoteDevChannelLayout
        flag 2 (0x4L): playbackmodel.isCheckRecord
        flag 3 (0x8L): playbackmodel.calendarDateOfMonth
        flag 4 (0x10L): playbackmodel.showDevListObservable
        flag 5 (0x20L): playbackmodel.isShowFishEye
        flag 6 (0x40L): playbackmodel.showBottomToolLayoutObservable
        flag 7 (0x80L): playbackmodel.calendarDate
        flag 8 (0x100L): playbackmodel.showCalendarObservable
        flag 9 (0x200L): RlRecordTypeLayout
        flag 10 (0x400L): playbackmodel.isCheckSound
        flag 11 (0x800L): playbackmodel.showRecordTypeObservable
        flag 12 (0x1000L): playbackmodel.isSyncPlayObservable
        flag 13 (0x2000L): playbackmodel.isCheckPause
        flag 14 (0x4000L): null
    flag mapping end*/
}
