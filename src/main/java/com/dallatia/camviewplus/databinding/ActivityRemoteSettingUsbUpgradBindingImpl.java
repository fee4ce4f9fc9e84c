/*
 * Binds the USB upgrade settings screen to a UsbUpgradeViewModel. Five observable fields of the
 * view model drive three text views and the visibility of four layout pieces, and a button click
 * calls upgradeDevice. Each change is recorded as a bit in mDirtyFlags: 0x1 to 0x10 for the five
 * fields (local field slots 0 to 4), 0x20 for a new view model and 0x40 for a full refresh.
 * setViewmodel, the change handlers and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the bits under the object lock and rewrites only the
 * views whose inputs are marked.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

public class ActivityRemoteSettingUsbUpgradBindingImpl extends ActivityRemoteSettingUsbUpgradBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get slots 9 to 12 of the bindings array,
        // after slots 0 to 8 used by the tagged bound views. The constructor casts by these slot
        // numbers, so the numbers here and there must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.rv_upgrade_channel, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Built once in the constructor with source id 1; a click on btnUpgrade is forwarded to
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into a 13-entry array (slots 0 to 12) and hands it to the private
     * constructor.
     */
    public ActivityRemoteSettingUsbUpgradBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRemoteSettingUsbUpgradBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching cases 0 to 4 in onFieldChange
        // and the registration ids used in executeBindings; each view is picked from the array by
        // its slot.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on each bound view once the view has been located in the bindings array.
        this.btnUpgrade.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvUpgradeProgress.setTag(null);
        this.tvUpgradeStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback21 is assigned, because the refresh it schedules attaches that
        // listener to btnUpgrade.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough because every view mask in
                // executeBindings includes it, so all views are rewritten and the listener is
                // attached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the time any bit is set until executeBindings takes and clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell that the variable does not belong to this layout.
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.UsbUpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.UsbUpgradeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 is in every field mask, so a new view model re-reads all five fields and
            // re-registers their listeners. With a null view model every read falls back to null
            // or false.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the registration ids passed to updateRegistration: 0 status text, 1
        // channel flag, 2 device name, 3 device flag, 4 progress text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUpgradeStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelHasChannelNewVersion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelDevName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelHasDeviceNewVersion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelUpgradeProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks bit 0x1; any other id returns false and
     * schedules nothing. The four handlers below follow the same rule with bits 0x2, 0x4, 0x8 and
     * 0x10.
     */
    private boolean onChangeViewmodelUpgradeStatus(androidx.databinding.ObservableField<java.lang.String> ViewmodelUpgradeStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasChannelNewVersion(androidx.databinding.ObservableBoolean ViewmodelHasChannelNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDevName(androidx.databinding.ObservableField<java.lang.String> ViewmodelDevName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasDeviceNewVersion(androidx.databinding.ObservableBoolean ViewmodelHasDeviceNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUpgradeProgress(androidx.databinding.ObservableField<java.lang.String> ViewmodelUpgradeProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelHasChannelNewVersionViewVISIBLEViewGONE = 0;
        boolean viewmodelHasChannelNewVersionGet = false;
        java.lang.String viewmodelUpgradeStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelUpgradeStatus = null;
        java.lang.String viewmodelDevNameGet = null;
        boolean viewmodelHasDeviceNewVersionJavaLangObjectNull = false;
        int viewmodelHasDeviceNewVersionViewVISIBLEViewGONE = 0;
        com.dallatia.camviewplus.remotesetting.UsbUpgradeViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelUpgradeProgress = null;
        java.lang.String viewmodelUpgradeProgressGet = null;
        androidx.databinding.ObservableBoolean viewmodelHasChannelNewVersion = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelDevNameGET = null;
        androidx.databinding.ObservableBoolean viewmodelHasDeviceNewVersion = null;
        boolean viewmodelHasDeviceNewVersionBooleanTrueViewmodelHasChannelNewVersionGet = true;
        int viewmodelAnyNewVersionViewGONEViewVISIBLE = 0;

        // 0x7f covers bits 0x1 to 0x40. Bits above 0x40 are set only inside this pass, to record
        // which way each flag went.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means a status-text change, a new view model or a full refresh; the same mask
            // gates the status setText at the end.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.statusText
                        viewmodelUpgradeStatus = viewmodel.statusText;
                    }
                    // Registers slot 0 on the field held by the current view model, or on null.
                    // Later changes of that field then map to bit 0x1, and a field from an earlier
                    // view model is no longer watched.
                    updateRegistration(0, viewmodelUpgradeStatus);


                    if (viewmodelUpgradeStatus != null) {
                        // read viewmodel.statusText.get()
                        viewmodelUpgradeStatusGet = viewmodelUpgradeStatus.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.channelUpgradeAvailable
                        viewmodelHasChannelNewVersion = viewmodel.channelUpgradeAvailable;
                    }
                    updateRegistration(1, viewmodelHasChannelNewVersion);


                    if (viewmodelHasChannelNewVersion != null) {
                        // read viewmodel.channelUpgradeAvailable.get()
                        viewmodelHasChannelNewVersionGet = viewmodelHasChannelNewVersion.get();
                    }
                // Records the channel flag as true (0x100) or false (0x80) in the local copy of
                // the bits.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewmodelHasChannelNewVersionGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewmodel.channelUpgradeAvailable.get() ? View.VISIBLE : View.GONE
                    viewmodelHasChannelNewVersionViewVISIBLEViewGONE = ((viewmodelHasChannelNewVersionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.deviceName
                        viewmodelDevNameGET = viewmodel.deviceName;
                    }
                    updateRegistration(2, viewmodelDevNameGET);


                    if (viewmodelDevNameGET != null) {
                        // read viewmodel.deviceName.get()
                        viewmodelDevNameGet = viewmodelDevNameGET.get();
                    }
            }
            // 0x6a adds the channel bit 0x2 to the device-flag mask because the combined "any new
            // version" result below depends on both flags.
            if ((dirtyFlags & 0x6aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.nvrUpgradeAvailable
                        viewmodelHasDeviceNewVersion = viewmodel.nvrUpgradeAvailable;
                    }
                    updateRegistration(3, viewmodelHasDeviceNewVersion);


                    if (viewmodelHasDeviceNewVersion != null) {
                        // read viewmodel.nvrUpgradeAvailable.get()
                        viewmodelHasDeviceNewVersionJavaLangObjectNull = viewmodelHasDeviceNewVersion.get();
                    }
                if((dirtyFlags & 0x6aL) != 0) {
                    if(viewmodelHasDeviceNewVersionJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            // Bit 0x200 marks the device flag as false, the one case where the
                            // channel flag must be known. The block after this one uses it to read
                            // the channel flag even when only the device flag changed.
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewmodelHasDeviceNewVersionJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // 0x68 leaves out the channel bit, so a channel-only change never touches the
                // visibility of mboundView1 and mboundView6.
                if ((dirtyFlags & 0x68L) != 0) {

                    // read viewmodel.nvrUpgradeAvailable.get() ? View.VISIBLE : View.GONE
                    viewmodelHasDeviceNewVersionViewVISIBLEViewGONE = ((viewmodelHasDeviceNewVersionJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progressText
                        viewmodelUpgradeProgress = viewmodel.progressText;
                    }
                    updateRegistration(4, viewmodelUpgradeProgress);


                    if (viewmodelUpgradeProgress != null) {
                        // read viewmodel.progressText.get()
                        viewmodelUpgradeProgressGet = viewmodelUpgradeProgress.get();
                    }
            }
        }
        // the channel flag is only needed when the device flag is false
        if ((dirtyFlags & 0x200L) != 0) {

                // Example: only the device flag changes, to false, so the bits are 0x8. Mask 0x62
                // missed, so the channel flag was never read above; this block reads it now so the
                // combined result below is correct.
                if (viewmodel != null) {
                    // read viewmodel.channelUpgradeAvailable
                    viewmodelHasChannelNewVersion = viewmodel.channelUpgradeAvailable;
                }
                updateRegistration(1, viewmodelHasChannelNewVersion);


                if (viewmodelHasChannelNewVersion != null) {
                    // read viewmodel.channelUpgradeAvailable.get()
                    viewmodelHasChannelNewVersionGet = viewmodelHasChannelNewVersion.get();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(viewmodelHasChannelNewVersionGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Worked cases: device true gives true without looking at the channel; device false with
        // channel true gives true; both false gives false. Only in that last case does mboundView8
        // become VISIBLE.
        if ((dirtyFlags & 0x6aL) != 0) {

                // read viewmodel.nvrUpgradeAvailable.get() ? true : viewmodel.channelUpgradeAvailable.get()
                viewmodelHasDeviceNewVersionBooleanTrueViewmodelHasChannelNewVersionGet = ((viewmodelHasDeviceNewVersionJavaLangObjectNull) ? (true) : (viewmodelHasChannelNewVersionGet));
            if((dirtyFlags & 0x6aL) != 0) {
                if(viewmodelHasDeviceNewVersionBooleanTrueViewmodelHasChannelNewVersionGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (viewmodel.nvrUpgradeAvailable.get() ? true : viewmodel.channelUpgradeAvailable.get()) ? View.GONE : View.VISIBLE
                viewmodelAnyNewVersionViewGONEViewVISIBLE = ((viewmodelHasDeviceNewVersionBooleanTrueViewmodelHasChannelNewVersionGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only the full-refresh bit attaches the click listener. This happens after construction
        // or invalidateAll, not when the view model changes.
        if ((dirtyFlags & 0x40L) != 0) {

                this.btnUpgrade.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                this.mboundView1.setVisibility(viewmodelHasDeviceNewVersionViewVISIBLEViewGONE);
                this.mboundView6.setVisibility(viewmodelHasDeviceNewVersionViewVISIBLEViewGONE);
        }
        // A channel-only change (bit 0x2) reaches mboundView7 here and mboundView8 through mask
        // 0x6a below.
        if ((dirtyFlags & 0x62L) != 0) {

                this.mboundView7.setVisibility(viewmodelHasChannelNewVersionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

                this.mboundView8.setVisibility(viewmodelAnyNewVersionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // Null text, from a missing view model or field, is handed to the adapter as is.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, viewmodelDevNameGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpgradeProgress, viewmodelUpgradeProgressGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpgradeStatus, viewmodelUpgradeStatusGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.dallatia.camviewplus.remotesetting.UsbUpgradeViewModel viewmodel = mViewmodel;



        // With no view model bound the click is ignored. sourceId is not checked because this
        // binding creates only the one callback, with id 1.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.upgradeDevice();
        }
    }
}
