/*
 * Binds a RecordPlayViewModel to the record playback screen with the androidx data binding
 * library. Observable fields on the view model (sound state, duration, progress, time text,
 * thumbnail, playing and paused state) drive the images, seek bar and text, and six clickable
 * views pass taps on to view model actions. Each change sets a bit in mDirtyFlags, and
 * executeBindings later snapshots and clears those bits, then pushes only the affected values to
 * the views. setViewmodel and the field-change handlers mark bits and request a rebind, while
 * invalidateAll marks everything. The included toolbar layout is a nested binding that is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.file.RecordPlayViewModel;
import com.dallatia.camviewplus.file.VideoViewModel;

/**
 * Implements the click Listener interface so that every click wrapper built in the constructor
 * calls back into _internalCallbackOnClick with its own source id.
 */
public class ActivityRecordPlayBindingImpl extends ActivityRecordPlayBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Describes the include: 15 binding slots in total, with toolbar_layout attached to the root
     * (slot 0) and its binding stored in slot 10.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have ids but no bound expressions to their slots 11 to
     * 14, so mapBindings can place them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {10},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.frame_record, 11);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.localplayback_playbar, 12);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.frame_thumb, 13);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.bottom_bar, 14);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * mboundView9 shows the sound icon and toggles sound when tapped; mboundView8, declared above
     * it, triggers capture when tapped.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Click wrappers, each tagged with the source id that _internalCallbackOnClick switches on;
     * the number in a field name does not match its id (mCallback7 carries id 2), so check the
     * constructor before changing a mapping.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // listeners
    private OnProgressChangedImpl viewmodelProgressChangedAndroidWidgetSeekBarOnSeekBarChangeListener;
    /**
     * The seek bar adapters are created on the first bind that has a view model and then reused;
     * each later pass only points them at the current view model through setValue.
     */
    private OnStartTrackingTouchImpl viewmodelStartTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeListener;
    private OnStopTrackingTouchImpl viewmodelStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeListener;

    /**
     * mapBindings walks the inflated view tree into a 15-slot array that matches sIncludes and
     * sViewsWithIds, and the private constructor casts each slot to its view type.
     */
    public ActivityRecordPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRecordPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local fields this binding can register, ids 0 to 8 as
        // handled in onFieldChange; the slot order below must follow the base class constructor's
        // parameter order.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // The tags on bound views are cleared once mapping is done, so the tag values used to
        // locate views do not stay on them.
        this.fastPlayButton.setTag(null);
        this.recordFrame.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.singleFrameButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.progressBar.setTag(null);
        this.slowPlayButton.setTag(null);
        this.thumbnailView.setTag(null);
        // Registers the toolbar as a contained binding, which gives it this binding as its parent.
        setContainedBinding(this.toolbarLayout);
        this.timeTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // Source ids: 1 single frame, 2 slow play, 3 fast play, 4 play or pause, 5 capture, 6
        // sound toggle; the views that get each wrapper are set in executeBindings under bit
        // 0x200.
        mCallback11 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback8 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        // Starts with every binding marked dirty, so the first pass fills all views and attaches
        // all listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x200 instead of ORing it in; every mask in executeBindings includes
     * that bit, so one pass recomputes everything. The toolbar is invalidated separately because
     * it keeps its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit is set here or when the toolbar binding still has bindings
     * of its own waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 28, the view model. Any other id leaves the binding unchanged and
     * returns false, so callers can tell the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.file.RecordPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering the view model as local field 8 makes its property-change notifications set
     * 0x100. The same bit is set now, and it lies in every view model mask, so the next pass
     * rereads every value and re-registers each child observable against the new object.
     */
    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.file.RecordPlayViewModel Viewmodel) {
        updateRegistration(8, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies property listeners of this binding under variable id 28 before the rebind is
        // scheduled.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the included toolbar binding as well as to this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot used at
     * registration (0 sound, 1 duration, 2 toolbar, 3 time text, 4 progress, 5 thumbnail, 6 player
     * playing, 7 paused, 8 view model) and picks the dirty bit; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsOpenSound((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelProgressMax((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarLayout((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelCurrentDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewmodelThumbnail((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 6 :
                return onChangeViewmodelVideoViewModelIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodelIsPause((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewmodel((com.dallatia.camviewplus.file.RecordPlayViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the whole-object change id. It sets one bit and
     * returns true so a rebind is requested, and ignores any other field id. For example, a sound
     * toggle sets 0x1, which the 0x301 checks then pick up.
     */
    private boolean onChangeViewmodelIsOpenSound(androidx.databinding.ObservableBoolean ViewmodelIsOpenSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgressMax(androidx.databinding.ObservableInt ViewmodelProgressMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is not tested by any mask in executeBindings; the toolbar's values are refreshed by
     * executeBindingsOn at the end of each pass instead.
     */
    private boolean onChangeToolbarLayout(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentDate(androidx.databinding.ObservableField<java.lang.String> ViewmodelCurrentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgress(androidx.databinding.ObservableInt ViewmodelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelThumbnail(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewmodelThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 here and 0x80 below both fall in mask 0x3c0, so a change to either the playing or the
     * paused state recomputes the play/pause icon from both values.
     */
    private boolean onChangeViewmodelVideoViewModelIsPlaying(androidx.databinding.ObservableBoolean ViewmodelVideoViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsPause(androidx.databinding.ObservableBoolean ViewmodelIsPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dallatia.camviewplus.file.RecordPlayViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit layout: 0x1 sound, 0x2 duration, 0x8 time text, 0x10 progress, 0x20 thumbnail, 0x40
     * playing, 0x80 paused, 0x100 view model, 0x200 full rebind. Bits 0x400 to 0x8000 record which
     * branch of a condition was taken, and only for this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving while binding runs
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep their defaults (false, null, 0) when the view model or a field is null.
        // A null view model therefore shows ic_audiooff and ic_play, a seek bar with max and
        // progress 0, null text, a null thumbnail and no seek bar listeners.
        RecordPlayViewModel viewmodel = mViewmodel;
        boolean viewmodelVideoViewModelIsPlaying = false;
        OnStartTrackingTouchImpl viewmodelStartTrackingTouch = null;
        OnProgressChangedImpl viewmodelProgressChanged = null;
        OnStopTrackingTouchImpl viewmodelStopTrackingTouch = null;
        Drawable viewmodelIsOpenSoundDrawable = null;
        int viewmodelProgressMax = 0;
        String viewmodelCurrentDate = null;
        int viewmodelProgress = 0;
        Bitmap viewmodelThumbnail = null;

        // 0x3fb is every input bit except the toolbar's 0x4, so this whole block is skipped when
        // only the toolbar changed.
        if ((dirtyFlags & 0x3fbL) != 0) {
            // Playing state is read through the nested player object. updateRegistration(6)
            // replaces whatever was observed in slot 6 with the current isPlaying field, or with
            // nothing when the player or view model is null.
            if ((dirtyFlags & 0x3c0L) != 0) {
                VideoViewModel viewmodelVideoViewModel = null;
                if (viewmodel != null) {
                    // read viewmodel.videoViewModel
                    viewmodelVideoViewModel = viewmodel.player;
                }
                ObservableBoolean viewmodelVideoViewModelIsPlayingField = null;
                if (viewmodelVideoViewModel != null) {
                    // read viewmodel.videoViewModel.isPlaying
                    viewmodelVideoViewModelIsPlayingField = viewmodelVideoViewModel.isPlaying;
                }
                updateRegistration(6, viewmodelVideoViewModelIsPlayingField);
                if (viewmodelVideoViewModelIsPlayingField != null) {
                    viewmodelVideoViewModelIsPlaying = viewmodelVideoViewModelIsPlayingField.get();
                }
                // Records the branch: 0x2000 when playing, 0x1000 otherwise. Only 0x2000 is tested
                // later, to decide whether the paused field is read.
                if ((dirtyFlags & 0x3c0L) != 0) {
                    if (viewmodelVideoViewModelIsPlaying) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Listeners are built only when a view model exists; otherwise the three locals stay
            // null.
            if ((dirtyFlags & 0x300L) != 0 && viewmodel != null) {
                if (viewmodelStartTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeListener == null) {
                    viewmodelStartTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeListener = new OnStartTrackingTouchImpl();
                }
                viewmodelStartTrackingTouch = viewmodelStartTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeListener.setValue(viewmodel);
                if (viewmodelProgressChangedAndroidWidgetSeekBarOnSeekBarChangeListener == null) {
                    viewmodelProgressChangedAndroidWidgetSeekBarOnSeekBarChangeListener = new OnProgressChangedImpl();
                }
                viewmodelProgressChanged = viewmodelProgressChangedAndroidWidgetSeekBarOnSeekBarChangeListener.setValue(viewmodel);
                if (viewmodelStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeListener == null) {
                    viewmodelStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeListener = new OnStopTrackingTouchImpl();
                }
                viewmodelStopTrackingTouch = viewmodelStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeListener.setValue(viewmodel);
            }
            // A missing soundOn field counts as off. The icon is loaded with mboundView9's
            // context, so soundOn true gives ic_audioon.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableBoolean viewmodelIsOpenSoundField = null;
                if (viewmodel != null) {
                    // read viewmodel.isOpenSound
                    viewmodelIsOpenSoundField = viewmodel.soundOn;
                }
                updateRegistration(0, viewmodelIsOpenSoundField);
                boolean viewmodelIsOpenSound = false;
                if (viewmodelIsOpenSoundField != null) {
                    viewmodelIsOpenSound = viewmodelIsOpenSoundField.get();
                }
                // 0x800 marks sound on and 0x400 off; neither bit is tested again in this pass.
                if ((dirtyFlags & 0x301L) != 0) {
                    dirtyFlags |= viewmodelIsOpenSound ? 0x800L : 0x400L;
                }
                // read viewmodel.isOpenSound ? @drawable/ic_audioon : @drawable/ic_audiooff
                viewmodelIsOpenSoundDrawable = AppCompatResources.getDrawable(mboundView9.getContext(),
                        viewmodelIsOpenSound ? com.dallatia.camviewplus.R.drawable.ic_audioon
                        : com.dallatia.camviewplus.R.drawable.ic_audiooff);
            }
            // Duration becomes the seek bar maximum, and registering slot 1 makes later duration
            // changes arrive as bit 0x2.
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableInt viewmodelProgressMaxField = null;
                if (viewmodel != null) {
                    // read viewmodel.progressMax
                    viewmodelProgressMaxField = viewmodel.duration;
                }
                updateRegistration(1, viewmodelProgressMaxField);
                if (viewmodelProgressMaxField != null) {
                    viewmodelProgressMax = viewmodelProgressMaxField.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> viewmodelCurrentDateField = null;
                if (viewmodel != null) {
                    // read viewmodel.currentDate
                    viewmodelCurrentDateField = viewmodel.timeText;
                }
                updateRegistration(3, viewmodelCurrentDateField);
                if (viewmodelCurrentDateField != null) {
                    viewmodelCurrentDate = viewmodelCurrentDateField.get();
                }
            }
            // Progress and, below, the thumbnail follow the same pattern: read the field if the
            // view model has one and re-register its slot so later changes set the matching bit.
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableInt viewmodelProgressField = null;
                if (viewmodel != null) {
                    // read viewmodel.progress
                    viewmodelProgressField = viewmodel.progress;
                }
                updateRegistration(4, viewmodelProgressField);
                if (viewmodelProgressField != null) {
                    viewmodelProgress = viewmodelProgressField.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<Bitmap> viewmodelThumbnailField = null;
                if (viewmodel != null) {
                    // read viewmodel.thumbnail
                    viewmodelThumbnailField = viewmodel.thumbnail;
                }
                updateRegistration(5, viewmodelThumbnailField);
                if (viewmodelThumbnailField != null) {
                    viewmodelThumbnail = viewmodelThumbnailField.get();
                }
            }
        }
        // playing and not paused
        boolean viewmodelShowPause = false;
        // Paused state is read, and slot 7 re-registered, only when 0x2000 shows the player is
        // playing. For example, playing true with paused false gives showPause true.
        if ((dirtyFlags & 0x2000L) != 0) {
            ObservableBoolean viewmodelIsPause = null;
            if (viewmodel != null) {
                // read viewmodel.isPause
                viewmodelIsPause = viewmodel.paused;
            }
            updateRegistration(7, viewmodelIsPause);
            viewmodelShowPause = !(viewmodelIsPause != null ? viewmodelIsPause.get() : false);
        }
        Drawable viewmodelPlayPauseDrawable = null;
        // Not playing forces showPause false, so the icon is ic_pause only when playing and not
        // paused. Playing with paused true gives ic_play, and not playing gives ic_play whatever
        // paused holds.
        if ((dirtyFlags & 0x3c0L) != 0) {
            if (!viewmodelVideoViewModelIsPlaying) {
                viewmodelShowPause = false;
            }
            if ((dirtyFlags & 0x3c0L) != 0) {
                dirtyFlags |= viewmodelShowPause ? 0x8000L : 0x4000L;
            }
            viewmodelPlayPauseDrawable = AppCompatResources.getDrawable(this.playPauseButton.getContext(),
                    viewmodelShowPause ? com.dallatia.camviewplus.R.drawable.ic_pause : com.dallatia.camviewplus.R.drawable.ic_play);
        }
        // The click wrappers never change, so they are attached only on a full rebind (0x200), not
        // when the view model changes; each tap reads mViewmodel at that moment.
        if ((dirtyFlags & 0x200L) != 0) {
            this.fastPlayButton.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback10);
            this.mboundView9.setOnClickListener(mCallback11);
            this.singleFrameButton.setOnClickListener(mCallback9);
            this.playPauseButton.setOnClickListener(mCallback12);
            this.slowPlayButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, viewmodelIsOpenSoundDrawable);
        }
        if ((dirtyFlags & 0x3c0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playPauseButton, viewmodelPlayPauseDrawable);
        }
        // Max is set before progress, so when both change in one pass the new progress is checked
        // against the new maximum. SeekBar clamps progress to its max, so a duration of 300 with
        // progress 250 keeps 250 instead of clamping against an old max of 100.
        if ((dirtyFlags & 0x302L) != 0) {
            this.progressBar.setMax(viewmodelProgressMax);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            SeekBarBindingAdapter.setProgress(this.progressBar, viewmodelProgress);
        }
        // The last argument is the inverse-binding listener. With null, seek bar moves are not
        // written back to progress by the binding, only through the view model's own handlers.
        if ((dirtyFlags & 0x300L) != 0) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.progressBar, viewmodelStartTrackingTouch, viewmodelStopTrackingTouch, viewmodelProgressChanged, null);
        }
        // The thumbnail, which may be null, is handed to the static
        // RecordPlayViewModel.setImageViewThumbnail instead of being set on the view directly.
        if ((dirtyFlags & 0x320L) != 0) {
            RecordPlayViewModel.setImageViewThumbnail(this.thumbnailView, viewmodelThumbnail);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.timeTextView, viewmodelCurrentDate);
        }
        // Runs the toolbar's pending bindings in the same pass, after this layout's views are
        // updated.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    public static class OnStartTrackingTouchImpl implements SeekBarBindingAdapter.OnStartTrackingTouch{
        /**
         * Forwards start-of-touch to the view model it was last given. setValue returns null for a
         * null view model, so the caller can pass the result straight to SeekBarBindingAdapter.
         */
        private com.dallatia.camviewplus.file.RecordPlayViewModel value;
        public OnStartTrackingTouchImpl setValue(com.dallatia.camviewplus.file.RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStartTrackingTouch(android.widget.SeekBar arg0) {
            // Relies on value being non-null; executeBindings only attaches this adapter after
            // calling setValue with a view model.
            this.value.onStartTrackingTouch(arg0); 
        }
    }
    /**
     * Forwards every progress change to the view model, together with the fromUser flag in arg2.
     */
    public static class OnProgressChangedImpl implements SeekBarBindingAdapter.OnProgressChanged{
        private com.dallatia.camviewplus.file.RecordPlayViewModel value;
        public OnProgressChangedImpl setValue(com.dallatia.camviewplus.file.RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.onProgressChanged(arg0,arg1,arg2); 
        }
    }
    /**
     * Forwards end-of-touch to the view model, with the same non-null reliance as the start
     * adapter.
     */
    public static class OnStopTrackingTouchImpl implements SeekBarBindingAdapter.OnStopTrackingTouch{
        private com.dallatia.camviewplus.file.RecordPlayViewModel value;
        public OnStopTrackingTouchImpl setValue(com.dallatia.camviewplus.file.RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) {
            this.value.onStopTrackingTouch(arg0); 
        }
    }
    // Callback Impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each wrapper in the constructor; every case does
        // nothing while no view model is set.
        switch(sourceId) {
            // Id 1 comes from singleFrameButton.
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.singleFramePlay();
                }
                break;
            }
            // Id 2 comes from slowPlayButton.
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.slowPlay();
                }
                break;
            }
            // Id 3 comes from fastPlayButton.
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.fastPlay();
                }
                break;
            }
            // Id 4 comes from playPauseButton; the icon it then shows follows the playing and
            // paused fields, not this tap.
            case 4: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.playOrPause();
                }
                break;
            }
            // Id 5 comes from mboundView8.
            case 5: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.capture();
                }
                break;
            }
            // Id 6 comes from mboundView9, whose icon changes only once soundOn reports the new
            // state.
            case 6: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.soundOpenOrClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
