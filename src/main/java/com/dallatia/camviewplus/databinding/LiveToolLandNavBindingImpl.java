/*
 * Binds the landscape live-view tool bar to a LiveViewModel. Eight image buttons forward clicks to
 * view-model actions, and seven of them also show icons or visibilities read from observable
 * fields of viewmodel.viewStatus. Each observed value owns a bit in mDirtyFlags; setViewmodel, the
 * onChange handlers and invalidateAll set bits and request a rebind. executeBindings then takes
 * and clears the bits under the object's lock, re-reads only the values whose masks are hit,
 * re-registers their observers and pushes the results onto the views. Clicks travel the other way:
 * each listener carries a source id, and _internalCallbackOnClick switches on that id to call the
 * matching LiveViewModel method, but only when a view model is set.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

/**
 * Implements ClickCallback so that the eight listeners built in the constructor can call back into
 * _internalCallbackOnClick.
 */
public class LiveToolLandNavBindingImpl extends LiveToolLandNavBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both values are null: the layout includes no other layouts, and no view is captured by
        // its id alone. mapBindings finds all nine views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView splitButton;
    /**
     * These five buttons are known only to this subclass; the base class exposes deviceButton,
     * recordButton, captureButton and navLayout.
     */
    @NonNull
    private final android.widget.ImageView soundButton;
    @NonNull
    private final android.widget.ImageView talkButton;
    @NonNull
    private final android.widget.ImageView favorButton;
    @NonNull
    private final android.widget.ImageView remotePlaybackButton;
    /**
     * There is one listener per clickable button. Each is created once in the constructor and
     * attached to its view only on a pass where bit 0x800 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener recordClickListener;
    @Nullable
    private final android.view.View.OnClickListener remotePlaybackClickListener;
    @Nullable
    private final android.view.View.OnClickListener captureClickListener;
    @Nullable
    private final android.view.View.OnClickListener talkClickListener;
    @Nullable
    private final android.view.View.OnClickListener favorClickListener;
    @Nullable
    private final android.view.View.OnClickListener splitClickListener;
    @Nullable
    private final android.view.View.OnClickListener soundClickListener;
    @Nullable
    private final android.view.View.OnClickListener deviceClickListener;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.viewStatus.isShowSound
        flag 1 (0x2L): viewmodel.viewStatus.splitSrc
        flag 2 (0x4L): viewmodel.viewStatus.isCheckDeviceList
        flag 3 (0x8L): viewmodel.viewStatus.isShowTalk
        flag 4 (0x10L): viewmodel.viewStatus.isCheckRecord
        flag 5 (0x20L): viewmodel.viewStatus.isShowGroup
        flag 6 (0x40L): viewmodel.viewStatus.soundSrc
        flag 7 (0x80L): viewmodel.viewStatus.isShowPlayback
        flag 8 (0x100L): viewmodel.viewStatus.talkSrc
        flag 9 (0x200L): viewmodel
        flag 10 (0x400L): viewmodel.viewStatus.isCheckPlayback
        flag 11 (0x800L): null
    flag mapping end*/

    public LiveToolLandNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns nine slots, one for each tagged view. The private
        // constructor below picks the views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LiveToolLandNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observable slots, ids 0 to 10, matching onFieldChange and the flag
        // mapping. Slots 1, 3, 2 and 0 go to the base class as deviceButton, recordButton,
        // captureButton and navLayout.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // mapBindings has already used these tags to find the views, so they are cleared here.
        this.deviceButton.setTag(null);
        this.recordButton.setTag(null);
        this.captureButton.setTag(null);
        this.navLayout.setTag(null);
        this.splitButton = (android.widget.ImageView) bindings[4];
        this.splitButton.setTag(null);
        this.soundButton = (android.widget.ImageView) bindings[5];
        this.soundButton.setTag(null);
        this.talkButton = (android.widget.ImageView) bindings[6];
        this.talkButton.setTag(null);
        this.favorButton = (android.widget.ImageView) bindings[7];
        this.favorButton.setTag(null);
        this.remotePlaybackButton = (android.widget.ImageView) bindings[8];
        this.remotePlaybackButton.setTag(null);
        // Associates this binding with root.
        setRootTag(root);
        // listeners
        recordClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        remotePlaybackClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 8);
        captureClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        talkClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        favorClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        splitClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        soundClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        deviceClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // This runs last so the first executeBindings sees every field assigned. It replaces the
        // all-ones starting flags with 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x800 is set, but that bit is part of every mask in executeBindings. So
                // every value is recomputed, and this is the one bit that also attaches the click
                // listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x800 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id under which this binding accepts its viewmodel, the same id setViewmodel
        // passes to notifyPropertyChanged. Any other id returns false and changes nothing.
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.live.LiveViewModel Viewmodel) {
        // Registering the new view model in slot 9 means that a change it reports about itself
        // arrives as onFieldChange case 9 and sets bit 0x200.
        updateRegistration(9, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x200 is in every value mask in executeBindings, so setting a view model, or
            // setting null, refreshes all seven bound buttons. The bit is not in the listener mask
            // 0x800, so listeners are not reattached.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        // The views are not touched here; the update happens on the executeBindings pass that this
        // requests.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each case turns a change notice
        // into its dirty bit; for example, slot 4 (isCheckRecord) sets 0x10. Returning true tells
        // the base class a rebind is needed, and any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelViewStatusIsShowSound((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelViewStatusSplitSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewmodelViewStatusIsCheckDeviceList((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelViewStatusIsShowTalk((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelViewStatusIsCheckRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelViewStatusIsShowGroup((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelViewStatusSoundSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewmodelViewStatusIsShowPlayback((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewmodelViewStatusTalkSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewmodel((com.dallatia.camviewplus.live.LiveViewModel) object, fieldId);
            case 10 :
                return onChangeViewmodelViewStatusIsCheckPlayback((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsShowSound(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsShowSound, int fieldId) {
        // Only fieldId 0, the id these observables report when their whole value changes, marks
        // the bit. Any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusSplitSrc(androidx.databinding.ObservableInt ViewmodelViewStatusSplitSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsCheckDeviceList(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsCheckDeviceList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsShowTalk(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsShowTalk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsCheckRecord(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsCheckRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsShowGroup(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsShowGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusSoundSrc(androidx.databinding.ObservableInt ViewmodelViewStatusSoundSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsShowPlayback(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsShowPlayback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusTalkSrc(androidx.databinding.ObservableInt ViewmodelViewStatusTalkSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dallatia.camviewplus.live.LiveViewModel Viewmodel, int fieldId) {
        // Only a whole-object change of the view model (fieldId 0) is tracked. A notice for one of
        // its named properties returns false and leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsCheckPlayback(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsCheckPlayback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means that a change arriving while
            // views are being updated sets a fresh bit. That change then gets its own later pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewmodel, viewStatus or an observable is null. False booleans
        // give View.GONE and the off drawables, and the int icon sources stay 0.
        boolean viewmodelViewStatusIsShowSound = false;
        int viewmodelViewStatusSplitSrc = 0;
        com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsShowSound1 = null;
        androidx.databinding.ObservableInt viewmodelViewStatusSplitSrc1 = null;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsCheckDeviceList = null;
        boolean viewmodelViewStatusIsCheckDeviceListViewmodel = false;
        boolean viewmodelViewStatusIsCheckRecordGet = false;
        android.graphics.drawable.Drawable deviceButtonAndroidDrawableIcDeviceOnDeviceButtonAndroidDrawableIcDevice = null;
        boolean viewmodelViewStatusIsShowTalk = false;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsCheckRecord = null;
        android.graphics.drawable.Drawable recordButtonAndroidDrawableIcRecordOnRecordButtonAndroidDrawableIcRecord = null;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsShowTalk1 = null;
        int viewmodelViewStatusIsShowGroupViewVISIBLEViewGONE = 0;
        int viewmodelViewStatusSoundSrc = 0;
        androidx.databinding.ObservableInt viewmodelViewStatusSoundSrc1 = null;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsShowGroup = null;
        boolean viewmodelViewStatusIsShowGroup1 = false;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsShowPlayback = null;
        boolean viewmodelViewStatusIsShowPlayback1 = false;
        int viewmodelViewStatusIsShowPlaybackViewVISIBLEViewGONE = 0;
        int viewmodelViewStatusTalkSrc = 0;
        androidx.databinding.ObservableInt viewmodelViewStatusTalkSrc1 = null;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsCheckPlayback = null;
        boolean viewmodelViewStatusIsCheckPlayback1 = false;
        android.graphics.drawable.Drawable remotePlaybackButtonAndroidDrawableIcRemoteplaybackOnRemotePlaybackButtonAndroidDrawableIcRemoteplayback = null;
        int viewmodelViewStatusIsShowSoundViewVISIBLEViewGONE = 0;
        com.dallatia.camviewplus.live.LiveViewModel.LiveViewState viewmodelViewStatus = null;
        int viewmodelViewStatusIsShowTalkViewVISIBLEViewGONE = 0;

        // 0xfff covers bits 0 to 11, that is, every source bit. The higher bits set inside this
        // block only record which side of a ternary was taken.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Mask 0xa01 is bit 0 (isShowSound) plus 0x200 (view model) and 0x800 (invalidate
            // all). Example: isShowSound.set(true) sets only 0x1, so this block runs while the
            // split block with mask 0xa02 is skipped, since 0x1 & 0xa02 is 0.
            if ((dirtyFlags & 0xa01L) != 0) {

                    // viewStatus is read again in every block because any one block may be the
                    // only one that runs on a pass.
                    if (viewmodel != null) {
                        // read viewmodel.viewStatus
                        viewmodelViewStatus = viewmodel.viewStatus;
                    }


                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isShowSound
                        viewmodelViewStatusIsShowSound1 = viewmodelViewStatus.isShowSound;
                    }
                // Points slot 0 at the current isShowSound object, so later changes to it come
                // back through onFieldChange case 0, including after the view model is swapped.
                updateRegistration(0, viewmodelViewStatusIsShowSound1);


                    // With no observable, the value stays false, and the sound button ends up
                    // View.GONE.
                    if (viewmodelViewStatusIsShowSound1 != null) {
                        // read viewmodel.viewStatus.isShowSound.get()
                        viewmodelViewStatusIsShowSound = viewmodelViewStatusIsShowSound1.get();
                    }
                if((dirtyFlags & 0xa01L) != 0) {
                    if(viewmodelViewStatusIsShowSound) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewmodel.viewStatus.isShowSound ? View.VISIBLE : View.GONE
                    viewmodelViewStatusIsShowSoundViewVISIBLEViewGONE = ((viewmodelViewStatusIsShowSound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0xa02 is bit 1 (splitSrc) together with the view-model and invalidate-all bits. Only
            // the int is read here; no drawable is chosen, because the value itself is handed to
            // setImageViewResource later.
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.viewStatus
                        viewmodelViewStatus = viewmodel.viewStatus;
                    }


                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.splitSrc
                        viewmodelViewStatusSplitSrc1 = viewmodelViewStatus.splitSrc;
                    }
                // Slot 1 matches onFieldChange case 1, which sets bit 0x2.
                updateRegistration(1, viewmodelViewStatusSplitSrc1);


                    if (viewmodelViewStatusSplitSrc1 != null) {
                        // read viewmodel.viewStatus.splitSrc.get()
                        viewmodelViewStatusSplitSrc = viewmodelViewStatusSplitSrc1.get();
                    }
            }
            // 0xa04 is bit 2 (isCheckDeviceList). The block ends by loading ic_device_on when the
            // flag is true and ic_device otherwise, through AppCompatResources with deviceButton's
            // context.
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.viewStatus
                        viewmodelViewStatus = viewmodel.viewStatus;
                    }


                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isCheckDeviceList
                        viewmodelViewStatusIsCheckDeviceList = viewmodelViewStatus.isCheckDeviceList;
                    }
                // Slot 2 follows the current isCheckDeviceList object, and a change to it sets bit
                // 0x4.
                updateRegistration(2, viewmodelViewStatusIsCheckDeviceList);


                    if (viewmodelViewStatusIsCheckDeviceList != null) {
                        // read viewmodel.viewStatus.isCheckDeviceList.get()
                        viewmodelViewStatusIsCheckDeviceListViewmodel = viewmodelViewStatusIsCheckDeviceList.get();
                    }
                if((dirtyFlags & 0xa04L) != 0) {
                    if(viewmodelViewStatusIsCheckDeviceListViewmodel) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewmodel.viewStatus.isCheckDeviceList ? @drawable/ic_device_on : @drawable/ic_device
                    deviceButtonAndroidDrawableIcDeviceOnDeviceButtonAndroidDrawableIcDevice = androidx.appcompat.content.res.AppCompatResources.getDrawable(deviceButton.getContext(), viewmodelViewStatusIsCheckDeviceListViewmodel ? R.drawable.ic_device_on : R.drawable.ic_device);
                }
            // 0xa08 is bit 3 (isShowTalk). True gives View.VISIBLE; false or a missing value gives
            // View.GONE, so the talk button then takes no layout space.
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.viewStatus
                        viewmodelViewStatus = viewmodel.viewStatus;
                    }


                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isShowTalk
                        viewmodelViewStatusIsShowTalk1 = viewmodelViewStatus.isShowTalk;
                    }
                updateRegistration(3, viewmodelViewStatusIsShowTalk1);


                    if (viewmodelViewStatusIsShowTalk1 != null) {
                        // read viewmodel.viewStatus.isShowTalk.get()
                        viewmodelViewStatusIsShowTalk = viewmodelViewStatusIsShowTalk1.get();
                    }
                if((dirtyFlags & 0xa08L) != 0) {
                    if(viewmodelViewStatusIsShowTalk) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewmodel.viewStatus.isShowTalk ? View.VISIBLE : View.GONE
                    viewmodelViewStatusIsShowTalkViewVISIBLEViewGONE = ((viewmodelViewStatusIsShowTalk) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0xa10 is bit 4 (isCheckRecord), which chooses ic_record_on or ic_record for
            // recordButton in the same way as the device block.
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.viewStatus
                        viewmodelViewStatus = viewmodel.viewStatus;
                    }


                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isCheckRecord
                        viewmodelViewStatusIsCheckRecord = viewmodelViewStatus.isCheckRecord;
                    }
                updateRegistration(4, viewmodelViewStatusIsCheckRecord);


                    if (viewmodelViewStatusIsCheckRecord != null) {
                        // read viewmodel.viewStatus.isCheckRecord.get()
                        viewmodelViewStatusIsCheckRecordGet = viewmodelViewStatusIsCheckRecord.get();
                    }
                if((dirtyFlags & 0xa10L) != 0) {
                    if(viewmodelViewStatusIsCheckRecordGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewmodel.viewStatus.isCheckRecord ? @drawable/ic_record_on : @drawable/ic_record
                    recordButtonAndroidDrawableIcRecordOnRecordButtonAndroidDrawableIcRecord = androidx.appcompat.content.res.AppCompatResources.getDrawable(recordButton.getContext(), viewmodelViewStatusIsCheckRecordGet ? R.drawable.ic_record_on : R.drawable.ic_record);
                }
            // 0xa20 is bit 5 (isShowGroup). Its VISIBLE or GONE result is applied to favorButton.
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.viewStatus
                        viewmodelViewStatus = viewmodel.viewStatus;
                    }


                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isShowGroup
                        viewmodelViewStatusIsShowGroup = viewmodelViewStatus.isShowGroup;
                    }
                updateRegistration(5, viewmodelViewStatusIsShowGroup);


                    if (viewmodelViewStatusIsShowGroup != null) {
                        // read viewmodel.viewStatus.isShowGroup.get()
                        viewmodelViewStatusIsShowGroup1 = viewmodelViewStatusIsShowGroup.get();
                    }
                if((dirtyFlags & 0xa20L) != 0) {
                    if(viewmodelViewStatusIsShowGroup1) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewmodel.viewStatus.isShowGroup ? View.VISIBLE : View.GONE
                    viewmodelViewStatusIsShowGroupViewVISIBLEViewGONE = ((viewmodelViewStatusIsShowGroup1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0xa40 is bit 6 (soundSrc), the icon resource for soundButton. The button's
            // visibility comes separately from isShowSound in the 0xa01 block.
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.viewStatus
                        viewmodelViewStatus = viewmodel.viewStatus;
                    }


                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.soundSrc
                        viewmodelViewStatusSoundSrc1 = viewmodelViewStatus.soundSrc;
                    }
                updateRegistration(6, viewmodelViewStatusSoundSrc1);


                    if (viewmodelViewStatusSoundSrc1 != null) {
                        // read viewmodel.viewStatus.soundSrc.get()
                        viewmodelViewStatusSoundSrc = viewmodelViewStatusSoundSrc1.get();
                    }
            }
            // 0xa80 is bit 7 (isShowPlayback), which drives remotePlaybackButton's visibility. Its
            // icon comes from isCheckPlayback in the 0xe00 block.
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.viewStatus
                        viewmodelViewStatus = viewmodel.viewStatus;
                    }


                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isShowPlayback
                        viewmodelViewStatusIsShowPlayback = viewmodelViewStatus.isShowPlayback;
                    }
                updateRegistration(7, viewmodelViewStatusIsShowPlayback);


                    if (viewmodelViewStatusIsShowPlayback != null) {
                        // read viewmodel.viewStatus.isShowPlayback.get()
                        viewmodelViewStatusIsShowPlayback1 = viewmodelViewStatusIsShowPlayback.get();
                    }
                if((dirtyFlags & 0xa80L) != 0) {
                    if(viewmodelViewStatusIsShowPlayback1) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewmodel.viewStatus.isShowPlayback ? View.VISIBLE : View.GONE
                    viewmodelViewStatusIsShowPlaybackViewVISIBLEViewGONE = ((viewmodelViewStatusIsShowPlayback1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0xb00 is 0x800 + 0x200 + 0x100, where bit 8 is talkSrc, the icon resource for
            // talkButton.
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.viewStatus
                        viewmodelViewStatus = viewmodel.viewStatus;
                    }


                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.talkSrc
                        viewmodelViewStatusTalkSrc1 = viewmodelViewStatus.talkSrc;
                    }
                updateRegistration(8, viewmodelViewStatusTalkSrc1);


                    if (viewmodelViewStatusTalkSrc1 != null) {
                        // read viewmodel.viewStatus.talkSrc.get()
                        viewmodelViewStatusTalkSrc = viewmodelViewStatusTalkSrc1.get();
                    }
            }
            // 0xe00 is 0x800 + 0x400 + 0x200. Bit 10 is isCheckPlayback, which sits in slot 10
            // because slot 9 belongs to the view model itself.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.viewStatus
                        viewmodelViewStatus = viewmodel.viewStatus;
                    }


                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isCheckPlayback
                        viewmodelViewStatusIsCheckPlayback = viewmodelViewStatus.isCheckPlayback;
                    }
                // Slot 10 matches onFieldChange case 10, which sets bit 0x400.
                updateRegistration(10, viewmodelViewStatusIsCheckPlayback);


                    if (viewmodelViewStatusIsCheckPlayback != null) {
                        // read viewmodel.viewStatus.isCheckPlayback.get()
                        viewmodelViewStatusIsCheckPlayback1 = viewmodelViewStatusIsCheckPlayback.get();
                    }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewmodelViewStatusIsCheckPlayback1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewmodel.viewStatus.isCheckPlayback ? @drawable/ic_remoteplayback_on : @drawable/ic_remoteplayback
                    remotePlaybackButtonAndroidDrawableIcRemoteplaybackOnRemotePlaybackButtonAndroidDrawableIcRemoteplayback = androidx.appcompat.content.res.AppCompatResources.getDrawable(remotePlaybackButton.getContext(), viewmodelViewStatusIsCheckPlayback1 ? R.drawable.ic_remoteplayback_on : R.drawable.ic_remoteplayback);
                }
        }
        // Each view write reuses the mask of the block that computed its value. A view is
        // therefore touched only on a pass where that local value was actually filled in, and left
        // untouched otherwise.
        if ((dirtyFlags & 0xa04L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceButton, deviceButtonAndroidDrawableIcDeviceOnDeviceButtonAndroidDrawableIcDevice);
        }
        // Only invalidateAll sets 0x800, so listeners are attached on the first pass and after any
        // full invalidation. They are not reattached when the view model changes, because they
        // look up mViewmodel at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.deviceButton.setOnClickListener(deviceClickListener);
            this.recordButton.setOnClickListener(recordClickListener);
            this.captureButton.setOnClickListener(captureClickListener);
            this.splitButton.setOnClickListener(splitClickListener);
            this.soundButton.setOnClickListener(soundClickListener);
            this.talkButton.setOnClickListener(talkClickListener);
            this.favorButton.setOnClickListener(favorClickListener);
            this.remotePlaybackButton.setOnClickListener(remotePlaybackClickListener);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.recordButton, recordButtonAndroidDrawableIcRecordOnRecordButtonAndroidDrawableIcRecord);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // Passes the raw int from splitSrc, which is 0 when there is no view model, to the
            // project's BindingAdapters.setImageViewResource.
            com.dallatia.camviewplus.base.binding.BindingAdapters.setImageViewResource(this.splitButton, viewmodelViewStatusSplitSrc);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            // soundSrc follows the same path as splitSrc, with 0 as its value when unset.
            com.dallatia.camviewplus.base.binding.BindingAdapters.setImageViewResource(this.soundButton, viewmodelViewStatusSoundSrc);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // The drawable chosen from isCheckPlayback is applied only on passes that hit 0xe00.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.remotePlaybackButton, remotePlaybackButtonAndroidDrawableIcRemoteplaybackOnRemotePlaybackButtonAndroidDrawableIcRemoteplayback);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            // talkSrc follows the same path as the other int icon sources.
            com.dallatia.camviewplus.base.binding.BindingAdapters.setImageViewResource(this.talkButton, viewmodelViewStatusTalkSrc);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            // favorButton's visibility follows isShowGroup, not a field named after favourites.
            this.favorButton.setVisibility(viewmodelViewStatusIsShowGroupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            this.talkButton.setVisibility(viewmodelViewStatusIsShowTalkViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // soundButton gets its icon from soundSrc and its visibility from isShowSound, and the
            // two update independently.
            this.soundButton.setVisibility(viewmodelViewStatusIsShowSoundViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            this.remotePlaybackButton.setVisibility(viewmodelViewStatusIsShowPlaybackViewVISIBLEViewGONE);
        }
    }

    /**
     * sourceId is the id given to the listener in the constructor. mViewmodel is read once, at
     * click time, so a click before any view model is set does nothing. Example: a tap on
     * recordButton arrives as sourceId 3 and calls viewmodel.onRecord().
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;



        // Ids outside 1 to 8 match no case and do nothing.
        switch(sourceId) {
            case 3: {
                // viewmodel.onRecord()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onRecord();
                }
                break;
            }
            // Id 8 is remotePlaybackButton, which calls intent2RemotePlayBack.
            case 8: {
                // viewmodel.intent2RemotePlayBack()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.intent2RemotePlayBack();
                }
                break;
            }
            case 2: {
                // viewmodel.onCapture()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onCapture();
                }
                break;
            }
            case 6: {
                // viewmodel.onTalk()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onTalk();
                }
                break;
            }
            case 7: {
                // viewmodel.onFavor()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onFavor();
                }
                break;
            }
            case 4: {
                // viewmodel.onSplit()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onSplit();
                }
                break;
            }
            case 5: {
                // viewmodel.onSound()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onSound();
                }
                break;
            }
            // Id 1 is deviceButton, whose icon reflects isCheckDeviceList.
            case 1: {
                // viewmodel.onDevice()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onDevice();
                }
                break;
            }
        }
    }
}
