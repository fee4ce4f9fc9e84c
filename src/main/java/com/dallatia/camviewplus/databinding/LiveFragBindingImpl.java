/*
 * Binds a live screen that has six tool ImageViews (capture, record, split, remote setting, sound,
 * talk), an included toolbar binding and an included device-channel binding. A LiveViewModel set
 * through setViewmodel is observed, together with five observable fields of its viewStatus, and
 * each of these has its own dirty bit that onFieldChange sets when the field reports a change.
 * executeBindings takes those bits and re-reads only the fields whose masks match. It also moves
 * its observers onto the current field objects and writes icons, visibility and view models into
 * the views. Button clicks go through numbered callback objects into _internalCallbackOnClick,
 * which calls the matching view-model method; the LiveClickHandler only reaches the included
 * toolbar.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveClickHandler;
import com.dallatia.camviewplus.live.LiveViewModel;

public class LiveFragBindingImpl extends LiveFragBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: the root is 0, the six image buttons are 1–6 and are found by
        // layout tag, the toolbar and device-channel bindings are 7 and 8 and are included inside
        // the root, and the frame and bottom bar are 9 and 10 and are found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_cast", "dev_channel_layout"},
            new int[] {7, 8},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout_cast,
                com.dallatia.camviewplus.R.layout.dev_channel_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.frame_live, 9);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.bottom_toolbar, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Each callback field holds a listener object that is created once in the constructor and
     * tagged with a source id; the same object stays attached to its button for the life of the
     * binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public LiveFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LiveFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields and matches ids 0–7 in onFieldChange; the
        // casts fix which slot becomes which view, for example slot 1 becomes viewCapture and slot
        // 6 becomes viewTalk.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutCastBinding) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.dallatia.camviewplus.databinding.DevChannelLayoutBinding) bindings[8]
            );
        // Clears the layout tags that mapBindings used to find these views, now that they are held
        // in fields.
        this.liveRoot.setTag(null);
        setContainedBinding(this.include);
        this.viewRemoteSetting.setTag(null);
        this.viewRecord.setTag(null);
        this.viewCapture.setTag(null);
        this.viewSound.setTag(null);
        this.viewSplit.setTag(null);
        this.viewTalk.setTag(null);
        // The device-channel binding gets this binding as its container as well, so its rebind
        // requests also pass through here.
        setContainedBinding(this.rlDevChannelLayout);
        setRootTag(root);
        // listeners
        mCallback13 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        // The source ids set the mapping that _internalCallbackOnClick switches on: 1 is capture
        // (mCallback7), 2 is record (mCallback9), 3 is split (mCallback10), 4 is remote setting
        // (mCallback11), 5 is sound (mCallback12) and 6 is talk (mCallback13).
        mCallback9 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // The first pass runs with only the rebind-all bit set, and the six click listeners are
        // attached only when that bit is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask that executeBindings tests, so this single bit makes
                // the next pass refresh everything; both included bindings are invalidated too.
                mDirtyFlags = 0x200L;
        }
        include.invalidateAll();
        rlDevChannelLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        // Returns true if this binding or either included binding still has dirty bits.
        if (rlDevChannelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 goes to setClickListener and 28 goes to setViewmodel; any other id returns
        // false so the caller can tell it was not applied.
        if (5 == variableId) {
            setClickListener((com.dallatia.camviewplus.live.LiveClickHandler) variable);
        }
        else if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable LiveClickHandler clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
                // Bit 0x100 only matches the 0x300 mask, so a new click handler re-sends just the
                // toolbar's click listener and touches none of the image views.
                mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable LiveViewModel viewmodel) {
        // Observes the new view model under local id 7; its dirty bit 0x80 is part of every
        // viewStatus mask, so a new view model makes all five viewStatus fields be read and
        // observed again.
        updateRegistration(7, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        rlDevChannelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 2–6 are the viewStatus
        // observables registered in executeBindings and 7 is the view model; each handler below
        // sets the matching bit in the flag mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeRlDevChannelLayout((com.dallatia.camviewplus.databinding.DevChannelLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInclude((com.dallatia.camviewplus.databinding.ToolbarLayoutCastBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelViewStatusSoundSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewmodelViewStatusSplitSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewmodelViewStatusIsShowAlarm((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelViewStatusIsCheckRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelViewStatusTalkSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewmodel((com.dallatia.camviewplus.live.LiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlDevChannelLayout(com.dallatia.camviewplus.databinding.DevChannelLayoutBinding RlDevChannelLayout, int fieldId) {
        // Only field id 0 sets the bit; a change reported under any other field id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.dallatia.camviewplus.databinding.ToolbarLayoutCastBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusSoundSrc(androidx.databinding.ObservableInt ViewmodelViewStatusSoundSrc, int fieldId) {
        // A soundSrc change sets 0x4, which only the 0x2fc and 0x284 masks include, so the next
        // pass recomputes just the sound icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusSplitSrc(androidx.databinding.ObservableInt ViewmodelViewStatusSplitSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsShowAlarm(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsShowAlarm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsCheckRecord(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsCheckRecord, int fieldId) {
        // An isCheckRecord change sets 0x20, which leads only to the record drawable being
        // reloaded, through the 0x2a0 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusTalkSrc(androidx.databinding.ObservableInt ViewmodelViewStatusTalkSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dallatia.camviewplus.live.LiveViewModel Viewmodel, int fieldId) {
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
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass is kept for the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.live.LiveClickHandler clickListener = mClickListener;
        com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
        // These defaults are what the views get when the view model or viewStatus is null:
        // resource id 0 for the sound, split and talk icons, GONE for the remote-setting button,
        // and the ic_record drawable.
        int viewmodelViewStatusSoundSrcViewModuleItGetResId = 0;
        int viewmodelViewStatusSplitSrcViewModuleItGetResId = 0;
        androidx.databinding.ObservableInt viewmodelViewStatusSoundSrc = null;
        android.graphics.drawable.Drawable viewmodelRecordingIconlive = null;
        int viewmodelViewStatusTalkSrcViewModuleItGetResId = 0;
        androidx.databinding.ObservableInt viewmodelViewStatusSplitSrc = null;
        com.dallatia.camviewplus.model.data.AlarmInfoRepostiory viewmodelErrorDevicesStringAlarmInfoRepostioryLiveroot1 = null;
        androidx.databinding.ObservableInt viewmodelViewStatusTalkSrc = null;
        com.dallatia.camviewplus.live.LiveViewModel.LiveViewState viewmodelViewState = null;
        ObservableBoolean viewmodelViewStatusIsCheckRecord = null;
        boolean viewmodelRecordingIconliveAndroidDatabindingObservableFieldsObservableFieldTrueRecIconlive1 = false;
        ObservableBoolean viewmodelViewStatusIsShowAlarm = null;
        boolean viewmodelViewStatusIsShowAlarmGet = false;
        int viewmodelViewStatusIsShowAlarmVisibility = 0;
        int viewmodelRecordingIconliveAndroidDatabindingObservableFieldsObservableFieldTrueRecIconliveAndroidDatabindingObservableFieldsObservableFieldTrueRecIconliveViewmodelIsCheckRecord = 0;

        // 0x2fc covers bits 2–7 plus rebind all, meaning any viewStatus observable or the view
        // model itself; viewStatus is read once here and shared by the blocks below.
        if ((dirtyFlags & 0x2fcL) != 0) {


                // read viewmodel.viewStatus
                viewmodelViewState = ((viewmodel != null) ? viewmodel.viewStatus : null);


                // 0x284 is a soundSrc change, a view-model change or rebind all.
                if ((dirtyFlags & 0x284L) != 0) {

                        if (viewmodelViewState != null) {
                            // read viewmodel.viewStatus.soundSrc
                            viewmodelViewStatusSoundSrc = viewmodelViewState.soundSrc;
                        }
                        // Registering on every matching pass moves the observer to the soundSrc
                        // object that is current now; when viewStatus or soundSrc is null, null is
                        // passed and slot 2 observes nothing.
                        updateRegistration(2, viewmodelViewStatusSoundSrc);


                        if (viewmodelViewStatusSoundSrc != null) {
                            // read viewmodel.viewStatus.soundSrc.get()
                            viewmodelViewStatusSoundSrcViewModuleItGetResId = viewmodelViewStatusSoundSrc.get();
                        }
                }
                // Same pattern for splitSrc under slot 3 and mask 0x288.
                if ((dirtyFlags & 0x288L) != 0) {

                        if (viewmodelViewState != null) {
                            // read viewmodel.viewStatus.splitSrc
                            viewmodelViewStatusSplitSrc = viewmodelViewState.splitSrc;
                        }
                        updateRegistration(3, viewmodelViewStatusSplitSrc);


                        if (viewmodelViewStatusSplitSrc != null) {
                            // read viewmodel.viewStatus.splitSrc.get()
                            viewmodelViewStatusSplitSrcViewModuleItGetResId = viewmodelViewStatusSplitSrc.get();
                        }
                }
                // Mask 0x290 covers isShowAlarm; its value only drives the remote-setting button's
                // visibility.
                if ((dirtyFlags & 0x290L) != 0) {

                        if (viewmodelViewState != null) {
                            // read viewmodel.viewStatus.isShowAlarm
                            viewmodelViewStatusIsShowAlarm = viewmodelViewState.isShowAlarm;
                        }
                        updateRegistration(4, viewmodelViewStatusIsShowAlarm);


                        if (viewmodelViewStatusIsShowAlarm != null) {
                            // read viewmodel.viewStatus.isShowAlarm.get()
                            viewmodelViewStatusIsShowAlarmGet = viewmodelViewStatusIsShowAlarm.get();
                        }
                        // Records the branch taken as 0x800 (true) or 0x400 (false) in the local
                        // copy only; these bits are never written back to mDirtyFlags.
                        if((dirtyFlags & 0x290L) != 0) {
                            if(viewmodelViewStatusIsShowAlarmGet) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read viewmodel.viewStatus.isShowAlarm.get() ? View.VISIBLE : View.GONE
                        viewmodelViewStatusIsShowAlarmVisibility = ((viewmodelViewStatusIsShowAlarmGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // Mask 0x2a0 covers isCheckRecord, which selects the record button's drawable.
                if ((dirtyFlags & 0x2a0L) != 0) {

                        if (viewmodelViewState != null) {
                            // read viewmodel.viewStatus.isCheckRecord
                            viewmodelViewStatusIsCheckRecord = viewmodelViewState.isCheckRecord;
                        }
                        updateRegistration(5, viewmodelViewStatusIsCheckRecord);


                        if (viewmodelViewStatusIsCheckRecord != null) {
                            // read viewmodel.viewStatus.isCheckRecord.get()
                            viewmodelRecordingIconliveAndroidDatabindingObservableFieldsObservableFieldTrueRecIconlive1 = viewmodelViewStatusIsCheckRecord.get();
                        }
                    // As with isShowAlarm, 0x2000 or 0x1000 marks the true or false branch in the
                    // local copy only.
                    if((dirtyFlags & 0x2a0L) != 0) {
                        if(viewmodelRecordingIconliveAndroidDatabindingObservableFieldsObservableFieldTrueRecIconlive1) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewmodel.viewStatus.isCheckRecord.get() ? @drawable/ic_record_on : @drawable/ic_record
                        viewmodelRecordingIconliveAndroidDatabindingObservableFieldsObservableFieldTrueRecIconliveAndroidDatabindingObservableFieldsObservableFieldTrueRecIconliveViewmodelIsCheckRecord = ((viewmodelRecordingIconliveAndroidDatabindingObservableFieldsObservableFieldTrueRecIconlive1) ? (R.drawable.ic_record_on) : (R.drawable.ic_record));


                        // Loads the chosen drawable with AppCompatResources, using the record
                        // button's context. For example, isCheckRecord false gives
                        // R.drawable.ic_record, which is then set on viewRecord at the 0x2a0
                        // block.
                        viewmodelRecordingIconlive = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.viewRecord.getContext(), viewmodelRecordingIconliveAndroidDatabindingObservableFieldsObservableFieldTrueRecIconliveAndroidDatabindingObservableFieldsObservableFieldTrueRecIconliveViewmodelIsCheckRecord);
                }
                // Mask 0x2c0 covers talkSrc under slot 6.
                if ((dirtyFlags & 0x2c0L) != 0) {

                        if (viewmodelViewState != null) {
                            // read viewmodel.viewStatus.talkSrc
                            viewmodelViewStatusTalkSrc = viewmodelViewState.talkSrc;
                        }
                        updateRegistration(6, viewmodelViewStatusTalkSrc);


                        if (viewmodelViewStatusTalkSrc != null) {
                            // read viewmodel.viewStatus.talkSrc.get()
                            viewmodelViewStatusTalkSrcViewModuleItGetResId = viewmodelViewStatusTalkSrc.get();
                        }
                }

                // errorDevices is a plain field with no observer, so it is read again only when
                // the view model is replaced or notifies a whole-object change (0x80), or on
                // rebind all.
                if ((dirtyFlags & 0x280L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.errorDevices
                            viewmodelErrorDevicesStringAlarmInfoRepostioryLiveroot1 = viewmodel.errorDevices;
                        }
                }
        }

        // The toolbar receives the view model's errorDevices rather than the view model, while the
        // device-channel layout receives the whole view model; a null view model sends null to
        // both.
        if ((dirtyFlags & 0x280L) != 0) {

                this.include.setViewModel(viewmodelErrorDevicesStringAlarmInfoRepostioryLiveroot1);
                this.rlDevChannelLayout.setViewmodel(viewmodel);
        }
        // 0x300 is the click-handler bit or rebind all; this is the only place the
        // LiveClickHandler is used.
        if ((dirtyFlags & 0x300L) != 0) {

                this.include.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.viewRecord, viewmodelRecordingIconlive);
        }
        // The listener objects never change, so they are attached only on a rebind-all pass.
        if ((dirtyFlags & 0x200L) != 0) {

                this.viewRemoteSetting.setOnClickListener(mCallback11);
                this.viewRecord.setOnClickListener(mCallback9);
                this.viewCapture.setOnClickListener(mCallback7);
                this.viewSound.setOnClickListener(mCallback12);
                this.viewSplit.setOnClickListener(mCallback10);
                this.viewTalk.setOnClickListener(mCallback13);
        }
        // If isShowAlarm is true the remote-setting button is VISIBLE; if it is false, or the
        // field is missing, the button is GONE.
        if ((dirtyFlags & 0x290L) != 0) {

                this.viewRemoteSetting.setVisibility(viewmodelViewStatusIsShowAlarmVisibility);
        }
        if ((dirtyFlags & 0x284L) != 0) {

                // setImageViewResource receives the int read from soundSrc; when soundSrc is
                // missing, the value is 0.
                com.dallatia.camviewplus.base.binding.BindingAdapters.setImageViewResource(this.viewSound, viewmodelViewStatusSoundSrcViewModuleItGetResId);
        }
        if ((dirtyFlags & 0x288L) != 0) {

                com.dallatia.camviewplus.base.binding.BindingAdapters.setImageViewResource(this.viewSplit, viewmodelViewStatusSplitSrcViewModuleItGetResId);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

                com.dallatia.camviewplus.base.binding.BindingAdapters.setImageViewResource(this.viewTalk, viewmodelViewStatusTalkSrcViewModuleItGetResId);
        }
        // The included bindings run last, after they have received the values pushed above in this
        // same pass.
        executeBindingsOn(include);
        executeBindingsOn(rlDevChannelLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id that was given to each listener object in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;



                // A null view model turns every click into a no-op rather than an error.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onCapture();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onRecord();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onSplit();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Source id 4 belongs to the remote-setting button, whose visibility follows
                    // isShowAlarm.
                    viewmodel.remoteSetting();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onSound();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Source id 6 is mCallback13, the listener attached to viewTalk.
                    viewmodel.onTalk();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlDevChannelLayout
        flag 1 (0x2L): include
        flag 2 (0x4L): viewmodel.viewStatus.soundSrc
        flag 3 (0x8L): viewmodel.viewStatus.splitSrc
        flag 4 (0x10L): viewmodel.viewStatus.isShowAlarm
        flag 5 (0x20L): viewmodel.viewStatus.isCheckRecord
        flag 6 (0x40L): viewmodel.viewStatus.talkSrc
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): clickListener
        flag 9 (0x200L): rebind all
        flag 10 (0x400L): viewmodel.viewStatus.isShowAlarm.get() is false
        flag 11 (0x800L): viewmodel.viewStatus.isShowAlarm.get() is true
        flag 12 (0x1000L): viewmodel.viewStatus.isCheckRecord.get() is false
        flag 13 (0x2000L): viewmodel.viewStatus.isCheckRecord.get() is true
    flag mapping end*/
}
