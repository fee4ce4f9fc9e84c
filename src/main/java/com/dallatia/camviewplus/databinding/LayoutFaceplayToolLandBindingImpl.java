/*
 * Binds a landscape playback toolbar of eight image buttons to a FaceThumbnailsPlayViewModel.
 * Every tap is forwarded to a model method, and three of the icons are swapped from boolean
 * observables on the model's viewStatus. Setting the model or a change in one of those three
 * observables sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits under the lock, reads viewStatus, and reloads only the icons whose mask matches.
 * Observable slots 0, 1 and 2 hold audio, record and pause, in the order onFieldChange maps them
 * back to bits 0x1, 0x2 and 0x4.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

/**
 * All eight buttons share one callback entry point, _internalCallbackOnClick, and each listener
 * carries its own source id.
 */
public class LayoutFaceplayToolLandBindingImpl extends LayoutFaceplayToolLandBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    /**
     * Null because the layout includes no other binding layouts and has no extra id-only views to
     * map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * The listener fields hold source ids 1 to 8; which id goes on which button is fixed in
     * executeBindings, not by the field order here.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings returns the nine views at binding indices 0 to 8: the root ConstraintLayout at 0
     * and the eight buttons at 1 to 8.
     */
    public LayoutFaceplayToolLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutFaceplayToolLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange. The views
        // map to the base-class fields this way: 8 is ivShowPager, 3 is ivSound, 6 is ivFast, 4 is
        // ivFrame, 7 is ivPlayPause, 2 is ivRecord, 5 is ivSlow and 1 is ivSnapshot.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tag was only needed while the views were being mapped; clearing it leaves each
        // view's tag empty.
        this.ivShowPager.setTag(null);
        this.ivSound.setTag(null);
        this.ivFast.setTag(null);
        this.ivFrame.setTag(null);
        this.ivPlayPause.setTag(null);
        this.ivRecord.setTag(null);
        this.ivSlow.setTag(null);
        this.ivSnapshot.setTag(null);
        this.layoutTool.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        // The id a listener is created with is the case it reaches in _internalCallbackOnClick,
        // for example 4 calls onFrame.
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind; until it runs, no button has a listener and each icon is the
        // layout default.
        invalidateAll();
    }

    /**
     * Replaces the pending flags with flag 4 (0x10) alone. Every mask in executeBindings contains
     * 0x10, so this one bit reloads all three icons and is the only bit that attaches the eight
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as a pending bind, including one set by an observable change that no pass
     * has handled yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 27 is viewModel; any other id is ignored and reported as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 3 (0x8), which is part of masks 0x19, 0x1a and 0x1c, so a new model reloads the
     * three icons but leaves the listeners alone; they read mViewModel only when tapped. A null
     * model is accepted: the next pass drops the old observers and shows the off icons.
     */
    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 27 changed before asking for a rebind.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 audio, 1 record,
     * 2 pause. Any other slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatusObserAudioSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusObserRecordSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelViewStatusObserPause((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserAudioSelected(androidx.databinding.ObservableBoolean ViewModelViewStatusObserAudioSelected, int fieldId) {
        // fieldId 0 is what an observable reports when its whole value changes; other ids cause no
        // rebind. The other two handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserRecordSelected(androidx.databinding.ObservableBoolean ViewModelViewStatusObserRecordSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserPause(androidx.databinding.ObservableBoolean ViewModelViewStatusObserPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelViewStatusObserAudioSelectedR_drawable_ic_audioonViewModelViewStatusObserAudioSelectedR_drawable_ic_audiooff = null;
        // Reading mViewModel once keeps the whole pass working on one model even if setViewModel
        // runs meanwhile.
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelViewStatusObserPausePauseViewModelViewStatusObserPausePlay = null;
        boolean viewModelViewStatusObserAudioSelectedGet = false;
        android.graphics.drawable.Drawable viewModelViewStatusObserRecordSelectedRecord_onRecord = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel.ViewStatus viewModelViewStatus = null;
        androidx.databinding.ObservableBoolean viewModelViewStatusObserRecordSelected = null;
        boolean viewModelViewStatusObserPauseGet = false;
        androidx.databinding.ObservableBoolean viewModelViewStatusObserPause = null;
        boolean viewModelViewStatusObserRecordSelectedGet = false;
        androidx.databinding.ObservableBoolean viewModelViewStatusObserAudioSelected = null;

        // 0x1f covers flags 0 to 4. Unlike the inner blocks, viewStatus is read for any of them,
        // because all three icons depend on it.
        if ((dirtyFlags & 0x1fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                    }


                    // 0x19 means the audio observable changed (0x1), the model changed (0x8) or a
                    // full refresh (0x10). The icon becomes ic_audioon when obserAudioSelected is
                    // true and ic_audiooff otherwise, which includes the case of no model or no
                    // observable.
                    if ((dirtyFlags & 0x19L) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.obserAudioSelected
                                viewModelViewStatusObserAudioSelected = viewModelViewStatus.obserAudioSelected;
                            }
                            // When viewStatus or the field is missing, the value registered is
                            // null, which drops any observer an earlier model left on slot 0.
                            updateRegistration(0, viewModelViewStatusObserAudioSelected);


                            if (viewModelViewStatusObserAudioSelected != null) {
                                // read viewModel.viewStatus.obserAudioSelected.get()
                                viewModelViewStatusObserAudioSelectedGet = viewModelViewStatusObserAudioSelected.get();
                            }
                        if((dirtyFlags & 0x19L) != 0) {
                            if(viewModelViewStatusObserAudioSelectedGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                            // read AppCompatResources.getDrawable(ivSound.getContext(), viewModel.viewStatus.obserAudioSelected.get() ? @drawable/ic_audioon : @drawable/ic_audiooff)
                            viewModelViewStatusObserAudioSelectedR_drawable_ic_audioonViewModelViewStatusObserAudioSelectedR_drawable_ic_audiooff = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSound.getContext(), viewModelViewStatusObserAudioSelectedGet ? R.drawable.ic_audioon : R.drawable.ic_audiooff);
                    }
                    // 0x1a covers the record icon: true selects ic_record_on, and false or missing
                    // selects ic_record.
                    if ((dirtyFlags & 0x1aL) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.obserRecordSelected
                                viewModelViewStatusObserRecordSelected = viewModelViewStatus.obserRecordSelected;
                            }
                            // Slot 1 ties later changes of obserRecordSelected to bit 0x2 through
                            // onFieldChange.
                            updateRegistration(1, viewModelViewStatusObserRecordSelected);


                            if (viewModelViewStatusObserRecordSelected != null) {
                                // read viewModel.viewStatus.obserRecordSelected.get()
                                viewModelViewStatusObserRecordSelectedGet = viewModelViewStatusObserRecordSelected.get();
                            }
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(viewModelViewStatusObserRecordSelectedGet) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                            // read AppCompatResources.getDrawable(ivRecord.getContext(), viewModel.viewStatus.obserRecordSelected.get() ? @drawable/ic_record_on : @drawable/ic_record)
                            viewModelViewStatusObserRecordSelectedRecord_onRecord = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivRecord.getContext(), viewModelViewStatusObserRecordSelectedGet ? R.drawable.ic_record_on : R.drawable.ic_record);
                    }
                    // 0x1c covers the play/pause icon, which is inverted. A paused state (true)
                    // shows ic_play, and a playing or missing state shows ic_pause, so the icon
                    // shows the action a tap will take.
                    if ((dirtyFlags & 0x1cL) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.obserPause
                                viewModelViewStatusObserPause = viewModelViewStatus.obserPause;
                            }
                            // Slot 2 ties later changes of obserPause to bit 0x4 through
                            // onFieldChange.
                            updateRegistration(2, viewModelViewStatusObserPause);


                            if (viewModelViewStatusObserPause != null) {
                                // read viewModel.viewStatus.obserPause.get()
                                viewModelViewStatusObserPauseGet = viewModelViewStatusObserPause.get();
                            }
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(viewModelViewStatusObserPauseGet) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                            // read AppCompatResources.getDrawable(ivPlayPause.getContext(), viewModel.viewStatus.obserPause.get() ? @drawable/ic_play : @drawable/ic_pause)
                            viewModelViewStatusObserPausePauseViewModelViewStatusObserPausePlay = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPlayPause.getContext(), viewModelViewStatusObserPauseGet ? R.drawable.ic_play : R.drawable.ic_pause);
                    }
        }
        // Only a full refresh attaches listeners; the listener objects never change, so a new
        // model needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            // Wiring by button: ivSnapshot 1, ivRecord 2, ivSound 3, ivFrame 4, ivSlow 5, ivFast
            // 6, ivPlayPause 7, ivShowPager 8. For example, a tap on ivFast reaches case 6 and
            // calls onFast.
            this.ivShowPager.setOnClickListener(mCallback8);
            this.ivSound.setOnClickListener(mCallback3);
            this.ivFast.setOnClickListener(mCallback6);
            this.ivFrame.setOnClickListener(mCallback4);
            this.ivPlayPause.setOnClickListener(mCallback7);
            this.ivRecord.setOnClickListener(mCallback2);
            this.ivSlow.setOnClickListener(mCallback5);
            this.ivSnapshot.setOnClickListener(mCallback1);
        }
        // Each icon is applied through the app's setSrc adapter only when its own mask is dirty,
        // so a change in audio state does not reload the record or pause icons.
        if ((dirtyFlags & 0x19L) != 0) {

            com.dallatia.camviewplus.base.binding.BindingAdapters.setSrc(this.ivSound, viewModelViewStatusObserAudioSelectedR_drawable_ic_audioonViewModelViewStatusObserAudioSelectedR_drawable_ic_audiooff);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.dallatia.camviewplus.base.binding.BindingAdapters.setSrc(this.ivPlayPause, viewModelViewStatusObserPausePauseViewModelViewStatusObserPausePlay);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.dallatia.camviewplus.base.binding.BindingAdapters.setSrc(this.ivRecord, viewModelViewStatusObserRecordSelectedRecord_onRecord);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaObjectNull = (viewModel) != (null);
        // viewModelJavaObjectNull is true when a model is present and is computed once before the
        // switch. Every case skips its call when there is no model, so a tap before setViewModel,
        // or after setViewModel(null), does nothing.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaObjectNull) {
                    viewModel.onSnapshot();
                }
                break;
            }
            case 2: {
                if (viewModelJavaObjectNull) {
                    viewModel.onRecord();
                }
                break;
            }
            case 3: {
                if (viewModelJavaObjectNull) {
                    viewModel.onSound();
                }
                break;
            }
            case 4: {
                if (viewModelJavaObjectNull) {
                    viewModel.onFrame();
                }
                break;
            }
            case 5: {
                if (viewModelJavaObjectNull) {
                    viewModel.onSlow();
                }
                break;
            }
            case 6: {
                if (viewModelJavaObjectNull) {
                    viewModel.onFast();
                }
                break;
            }
            case 7: {
                if (viewModelJavaObjectNull) {
                    // The icon is not changed here; it follows obserPause on the next bind pass,
                    // after the model updates that observable.
                    viewModel.onPlayOrPause();
                }
                break;
            }
            case 8: {
                if (viewModelJavaObjectNull) {
                    viewModel.onShowPager();
                }
                break;
            }
            // An id outside 1 to 8 is ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus.obserAudioSelected
        flag 1 (0x2L): viewModel.viewStatus.obserRecordSelected
        flag 2 (0x4L): viewModel.viewStatus.obserPause
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): @drawable/ic_audiooff
        flag 6 (0x40L): @drawable/ic_audioon
        flag 7 (0x80L): @drawable/ic_pause
        flag 8 (0x100L): @drawable/ic_play
        flag 9 (0x200L): @drawable/ic_record
        flag 10 (0x400L): @drawable/ic_record_on
    flag mapping end*/
}
