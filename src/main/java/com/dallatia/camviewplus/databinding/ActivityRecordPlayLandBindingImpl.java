/*
 * Binds the landscape recording-playback screen to a RecordPlayViewModel. It watches seven
 * observable fields reached through the view model, plus the view model itself, and records each
 * change as one bit in mDirtyFlags. On the next rebind, executeBindings copies and clears those
 * bits and pushes only the affected values into the views. Each of the six image buttons has a
 * click callback that reports a fixed source id back to _internalCallbackOnClick, which reads the
 * current view model and calls the matching action. Seek bar touch and progress events reach the
 * view model through three small reusable listener stubs, and with no view model set, clicks are
 * dropped and the seek bar gets no view-model callbacks.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.RecordPlayViewModel;

public class ActivityRecordPlayLandBindingImpl extends ActivityRecordPlayLandBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are stored at indices 10 to 12 of the
        // bindings array; indices 0 to 9 are the views the layout binds, located by their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_record, 10);
        sViewsWithIds.put(R.id.ll_play_control, 11);
        sViewsWithIds.put(R.id.bottom_bar, 12);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // variables
    private com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBindingImpl.OnStartTrackingTouchImpl mViewmodelOnStartTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar;
    private com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBindingImpl.OnProgressChangedImpl mViewmodelOnProgressChangedAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar;
    private com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBindingImpl.OnStopTrackingTouchImpl mViewmodelOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityRecordPlayLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one slot for each view index from 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRecordPlayLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots this binding can register, matching the local field
        // ids 0 to 7 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.controlsLayout.setTag(null);
        this.fastPlayButton.setTag(null);
        this.frameRecord.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.singleFramePlayButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.progressBar.setTag(null);
        this.slowPlayButton.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        // Runs last so the first pass finds every view and callback assigned; it sets the
        // full-bind bit 0x100 in place of the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every top-level mask in executeBindings except
                // the derived 0x4000 includes 0x100, so this one bit refreshes every view and
                // reattaches the click listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-bind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted, and it is routed to setViewmodel; any other id leaves
        // the binding untouched and returns false.
        if (28 == variableId) {
            setViewmodel((RecordPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable RecordPlayViewModel Viewmodel) {
        // Registering in slot 7 moves observation to the new view model, so its whole-object
        // notifications reach onChangeViewmodel.
        updateRegistration(7, Viewmodel);
        this.viewmodel = Viewmodel;
        synchronized(this) {
            // 0x80 is part of every view-model mask, so a new view model re-reads and re-registers
            // all seven fields and refreshes the seek bar stubs. The click listeners stay as they
            // are because they read this.viewmodel at click time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot a notification arrives under decides which bit is marked: slots 0 to 6 are the
        // fields read in executeBindings and slot 7 is the view model. Returning true asks for a
        // rebind; any other slot returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsOpenSound((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelProgressMax((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewmodelCurrentDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewmodelVideoViewModelIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelIsShowPlayLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelIsPause((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodel((RecordPlayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsOpenSound(androidx.databinding.ObservableBoolean ViewmodelIsOpenSound, int fieldId) {
        // This handler and the six that follow mark their bit only for fieldId 0, the id an
        // observable field reports when its value is set; other ids return false and cause no
        // rebind.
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
    private boolean onChangeViewmodelCurrentDate(androidx.databinding.ObservableField<java.lang.String> ViewmodelCurrentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgress(androidx.databinding.ObservableInt ViewmodelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVideoViewModelIsPlaying(androidx.databinding.ObservableBoolean ViewmodelVideoViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowPlayLayout(androidx.databinding.ObservableBoolean ViewmodelIsShowPlayLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsPause(androidx.databinding.ObservableBoolean ViewmodelIsPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(RecordPlayViewModel Viewmodel, int fieldId) {
        // A whole-object change on the view model sets the same 0x80 bit as setViewmodel, so every
        // field is re-read and re-registered on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever the view model or a field is null, giving ic_audiooff,
        // ic_play, INVISIBLE controls, max 0, progress 0 and null text.
        boolean viewmodelIsOpenSound = false;
        int viewmodelProgressMax = 0;
        android.graphics.drawable.Drawable viewmodelIsOpenSoundViewmodelIsOpenSoundMboundView9AndroidDrawableIcAudioonMboundView9AndroidDrawableIcAudiooff = null;
        androidx.databinding.ObservableBoolean viewmodelIsOpenSound1 = null;
        androidx.databinding.ObservableInt viewmodelProgressMax1 = null;
        com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = this.viewmodel;
        int viewmodelProgress = 0;
        androidx.databinding.ObservableInt viewmodelProgress1 = null;
        androidx.databinding.ObservableBoolean viewmodelVideoViewModelIsPlaying = null;
        boolean viewmodelVideoViewModelIsPlayingGet = false;
        boolean viewmodelVideoViewModelIsPlayingViewmodelIsPauseViewmodelVideoViewModelIsPlayingViewmodelIsPause = false;
        java.lang.String viewmodelCurrentDateGet = null;
        boolean viewmodelIsShowPlayLayoutGet = false;
        int viewmodelIsShowPlayLayoutGetViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewmodelIsShowPlayLayout = null;
        android.graphics.drawable.Drawable viewmodelVideoViewModelIsPlayingViewmodelIsPauseViewmodelVideoViewModelIsPlayingViewmodelIsPauseViewmodelIsPauseMPlayPauseButtonAndroidDrawableIcPauseMPlayPauseButtonAndroidDrawableIcPlay = null;
        androidx.databinding.ObservableBoolean viewmodelIsPause = null;
        boolean viewmodelIsPauseGet = false;
        boolean notViewmodelIsPauseGet = false;
        com.dallatia.camviewplus.file.VideoViewModel viewmodelVideoViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelCurrentDate1 = null;
        com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBindingImpl.OnStartTrackingTouchImpl viewmodelOnStartTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar = null;
        com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBindingImpl.OnProgressChangedImpl viewmodelProgressChangedAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar = null;
        com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBindingImpl.OnStopTrackingTouchImpl viewmodelOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar = null;

        // 0x1ff covers the eight source flags plus the full-bind bit; bits 0x200 and above are
        // only ever set on this local copy.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 fires for a soundOn change (0x1), a new or changed view model (0x80) or a full
            // bind (0x100). Re-registering slot 0 each time moves observation to whichever
            // ObservableBoolean the current view model holds.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isOpenSound
                        viewmodelIsOpenSound1 = viewmodel.soundOn;
                    }
                    updateRegistration(0, viewmodelIsOpenSound1);


                    // A null field leaves viewmodelIsOpenSound false, so the icon falls back to
                    // ic_audiooff.
                    if (viewmodelIsOpenSound1 != null) {
                        // read viewmodel.isOpenSound.get()
                        viewmodelIsOpenSound = viewmodelIsOpenSound1.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewmodelIsOpenSound) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewmodel.isOpenSound.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
                    viewmodelIsOpenSoundViewmodelIsOpenSoundMboundView9AndroidDrawableIcAudioonMboundView9AndroidDrawableIcAudiooff = viewmodelIsOpenSound ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.ic_audioon) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.ic_audiooff);
            }
            // 0x182 means the seek bar maximum comes from the view model's duration field.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progressMax
                        viewmodelProgressMax1 = viewmodel.duration;
                    }
                    updateRegistration(1, viewmodelProgressMax1);


                    if (viewmodelProgressMax1 != null) {
                        // read viewmodel.progressMax.get()
                        viewmodelProgressMax = viewmodelProgressMax1.get();
                    }
            }
            // 0x184 means the time label is taken from timeText; a null field or a null value
            // clears the text.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentDate
                        viewmodelCurrentDate1 = viewmodel.timeText;
                    }
                    updateRegistration(2, viewmodelCurrentDate1);


                    if (viewmodelCurrentDate1 != null) {
                        // read viewmodel.currentDate.get()
                        viewmodelCurrentDateGet = viewmodelCurrentDate1.get();
                    }
            }
            // 0x188 is the seek position, and with a null progress field, 0 is pushed to the seek
            // bar.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progress
                        viewmodelProgress1 = viewmodel.progress;
                    }
                    updateRegistration(3, viewmodelProgress1);


                    if (viewmodelProgress1 != null) {
                        // read viewmodel.progress.get()
                        viewmodelProgress = viewmodelProgress1.get();
                    }
            }
            // 0x1d0 joins isPlaying (0x10), paused (0x40), the view model (0x80) and full bind
            // (0x100), because the play/pause icon depends on both booleans. The player object is
            // not registered, so a new player is picked up only when one of these flags triggers a
            // pass.
            if ((dirtyFlags & 0x1d0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.videoViewModel
                        viewmodelVideoViewModel = viewmodel.player;
                    }


                    if (viewmodelVideoViewModel != null) {
                        // read viewmodel.videoViewModel.isPlaying
                        viewmodelVideoViewModelIsPlaying = viewmodelVideoViewModel.isPlaying;
                    }
                    updateRegistration(4, viewmodelVideoViewModelIsPlaying);


                    if (viewmodelVideoViewModelIsPlaying != null) {
                        // read viewmodel.videoViewModel.isPlaying.get()
                        viewmodelVideoViewModelIsPlayingGet = viewmodelVideoViewModelIsPlaying.get();
                    }
                // The 0x4000 bit set when isPlaying is true is what admits the paused block
                // further down; when isPlaying is false, paused is neither read nor registered in
                // this pass.
                if((dirtyFlags & 0x1d0L) != 0) {
                    if(viewmodelVideoViewModelIsPlayingGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // With a null view model the three stub locals stay null, so the seek bar receives no
            // view-model callbacks.
            if ((dirtyFlags & 0x180L) != 0 && viewmodel != null) {



                    // read (viewmodel)::onStartTrackingTouch
                    viewmodelOnStartTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar = (((mViewmodelOnStartTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar == null) ? (mViewmodelOnStartTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar = new OnStartTrackingTouchImpl()) : mViewmodelOnStartTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar).setValue(viewmodel));
                    // read (viewmodel)::onProgressChanged
                    viewmodelProgressChangedAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar = (((mViewmodelOnProgressChangedAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar == null) ? (mViewmodelOnProgressChangedAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar = new OnProgressChangedImpl()) : mViewmodelOnProgressChangedAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar).setValue(viewmodel));
                    // read (viewmodel)::onStopTrackingTouch
                    viewmodelOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar = (((mViewmodelOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar == null) ? (mViewmodelOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar = new OnStopTrackingTouchImpl()) : mViewmodelOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar).setValue(viewmodel));
            }
            // 0x1a0 means controlsVisible drives controlsLayout. INVISIBLE rather than GONE keeps
            // the space the controls take up while they are hidden.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowPlayLayout
                        viewmodelIsShowPlayLayout = viewmodel.controlsVisible;
                    }
                    updateRegistration(5, viewmodelIsShowPlayLayout);


                    if (viewmodelIsShowPlayLayout != null) {
                        // read viewmodel.isShowPlayLayout.get()
                        viewmodelIsShowPlayLayoutGet = viewmodelIsShowPlayLayout.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewmodelIsShowPlayLayoutGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewmodel.isShowPlayLayout.get() ? View.VISIBLE : View.INVISIBLE
                    viewmodelIsShowPlayLayoutGetViewVISIBLEViewINVISIBLE = ((viewmodelIsShowPlayLayoutGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }

        // isPause is only read while the video is playing
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isPause
                    viewmodelIsPause = viewmodel.paused;
                }
                // Slot 6 is registered only here, so paused notifications can start arriving only
                // after a pass in which isPlaying was true.
                updateRegistration(6, viewmodelIsPause);


                if (viewmodelIsPause != null) {
                    // read viewmodel.isPause.get()
                    viewmodelIsPauseGet = viewmodelIsPause.get();
                }


                // read !viewmodel.isPause.get()
                notViewmodelIsPauseGet = !viewmodelIsPauseGet;
        }

        // Worked example: isPlaying true and paused false gives true, so ic_pause is shown.
        // isPlaying true and paused true gives false, so ic_play is shown. isPlaying false skips
        // paused, leaves notViewmodelIsPauseGet false and so also shows ic_play.
        if ((dirtyFlags & 0x1d0L) != 0) {

                // read viewmodel.videoViewModel.isPlaying.get() ? !viewmodel.isPause.get() : false
                viewmodelVideoViewModelIsPlayingViewmodelIsPauseViewmodelVideoViewModelIsPlayingViewmodelIsPause = ((viewmodelVideoViewModelIsPlayingGet) ? (notViewmodelIsPauseGet) : (false));
            if((dirtyFlags & 0x1d0L) != 0) {
                if(viewmodelVideoViewModelIsPlayingViewmodelIsPauseViewmodelVideoViewModelIsPlayingViewmodelIsPause) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (isPlaying && !isPause) ? @drawable/ic_pause : @drawable/ic_play
                viewmodelVideoViewModelIsPlayingViewmodelIsPauseViewmodelVideoViewModelIsPlayingViewmodelIsPauseViewmodelIsPauseMPlayPauseButtonAndroidDrawableIcPauseMPlayPauseButtonAndroidDrawableIcPlay = viewmodelVideoViewModelIsPlayingViewmodelIsPauseViewmodelVideoViewModelIsPlayingViewmodelIsPause ? androidx.appcompat.content.res.AppCompatResources.getDrawable(playPauseButton.getContext(), R.drawable.ic_pause) : androidx.appcompat.content.res.AppCompatResources.getDrawable(playPauseButton.getContext(), R.drawable.ic_play);
        }

        if ((dirtyFlags & 0x1a0L) != 0) {

            // The visibility worked out in the 0x1a0 block is applied here.
            this.controlsLayout.setVisibility(viewmodelIsShowPlayLayoutGetViewVISIBLEViewINVISIBLE);
        }
        // Click listeners are attached only on a full bind. They never need rebinding for a new
        // view model, because each click reads the current one.
        if ((dirtyFlags & 0x100L) != 0) {

            // The wiring is fastPlayButton to source 3 (fastPlay), mboundView8 to 5 (capture),
            // mboundView9 to 6 (soundOpenOrClose), singleFramePlayButton to 1 (singleFramePlay),
            // playPauseButton to 4 (playOrPause) and slowPlayButton to 2 (slowPlay).
            this.fastPlayButton.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback7);
            this.mboundView9.setOnClickListener(mCallback2);
            this.singleFramePlayButton.setOnClickListener(mCallback3);
            this.playPauseButton.setOnClickListener(mCallback6);
            this.slowPlayButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The first pass also runs this with the defaults, so the sound button shows
            // ic_audiooff until a view model reports sound on.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, viewmodelIsOpenSoundViewmodelIsOpenSoundMboundView9AndroidDrawableIcAudioonMboundView9AndroidDrawableIcAudiooff);
        }
        if ((dirtyFlags & 0x1d0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playPauseButton, viewmodelVideoViewModelIsPlayingViewmodelIsPauseViewmodelVideoViewModelIsPlayingViewmodelIsPauseViewmodelIsPauseMPlayPauseButtonAndroidDrawableIcPauseMPlayPauseButtonAndroidDrawableIcPlay);
        }
        // The maximum is applied before the progress so a new position is not clamped to the old
        // maximum. For example, with the old max 0 and new values max 120 and progress 45, setting
        // progress first would clamp 45 to 0.
        if ((dirtyFlags & 0x182L) != 0) {

            this.progressBar.setMax(viewmodelProgressMax);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBar, viewmodelProgress);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The adapter receives the three stubs plus null for the fourth callback, so the view
            // model gets start-touch, stop-touch and progress-change events only.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.progressBar, viewmodelOnStartTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar, viewmodelOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar, viewmodelProgressChangedAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnProgressChangedAndroidWidgetSeekBarOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBarOnSeekBarChangeAndroidWidgetSeekBar, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The text comes from the 0x184 block and is null when the field or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewmodelCurrentDateGet);
        }
    }
    // Listener Stub Implementations
    public static class OnStartTrackingTouchImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch{
        private RecordPlayViewModel value;
        /**
         * Returns null for a null view model, so the adapter gets no listener; otherwise it
         * returns this same cached instance, now pointing at the given view model.
         */
        public OnStartTrackingTouchImpl setValue(RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStartTrackingTouch(android.widget.SeekBar arg0) { 
            // Forwards to whichever view model the last setValue stored.
            this.value.onStartTrackingTouch(arg0);
        }
    }
    /**
     * Works like OnStartTrackingTouchImpl; arg1 is the new progress and arg2 says whether the user
     * made the change, and both are passed through unchanged.
     */
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private RecordPlayViewModel value;
        public OnProgressChangedImpl setValue(RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) { 
            this.value.onProgressChanged(arg0, arg1, arg2);
        }
    }
    /**
     * Works like OnStartTrackingTouchImpl and forwards the end of a touch on the seek bar.
     */
    public static class OnStopTrackingTouchImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch{
        private RecordPlayViewModel value;
        public OnStopTrackingTouchImpl setValue(RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) { 
            this.value.onStopTrackingTouch(arg0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Called by each click listener with its fixed source id. The view model is read at click
        // time, and if none is set the click does nothing.
        com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = this.viewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            switch(sourceId) {
                case 3: {
                    // read viewmodel::fastPlay()
                    viewmodel.fastPlay();
                    break;
                }
                case 4: {
                    // read viewmodel::playOrPause()
                    viewmodel.playOrPause();
                    break;
                }
                case 1: {
                    // read viewmodel::singleFramePlay()
                    viewmodel.singleFramePlay();
                    break;
                }
                case 2: {
                    // read viewmodel::slowPlay()
                    viewmodel.slowPlay();
                    break;
                }
                case 5: {
                    // read viewmodel::capture()
                    viewmodel.capture();
                    break;
                }
                case 6: {
                    // read viewmodel::soundOpenOrClose()
                    viewmodel.soundOpenOrClose();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isOpenSound
        flag 1 (0x2L): viewmodel.progressMax
        flag 2 (0x4L): viewmodel.currentDate
        flag 3 (0x8L): viewmodel.progress
        flag 4 (0x10L): viewmodel.videoViewModel.isPlaying
        flag 5 (0x20L): viewmodel.isShowPlayLayout
        flag 6 (0x40L): viewmodel.isPause
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
        flag 9 (0x200L): isShowPlayLayout ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): isShowPlayLayout ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): isOpenSound ? @drawable/ic_audioon : @drawable/ic_audiooff
        flag 12 (0x1000L): isOpenSound ? @drawable/ic_audioon : @drawable/ic_audiooff
        flag 13 (0x2000L): videoViewModel.isPlaying ? !isPause : false
        flag 14 (0x4000L): videoViewModel.isPlaying ? !isPause : false
        flag 15 (0x8000L): (isPlaying && !isPause) ? @drawable/ic_pause : @drawable/ic_play
        flag 16 (0x10000L): (isPlaying && !isPause) ? @drawable/ic_pause : @drawable/ic_play
    flag mapping end*/
}
