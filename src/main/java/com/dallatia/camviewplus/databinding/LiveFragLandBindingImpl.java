/*
 * Binds a live layout made of a frame, an included device-channel binding and an included
 * tool-navigation binding (LiveToolLandNavBinding), all driven by one LiveViewModel. Two
 * observable booleans in the view model's viewStatus are observed alongside it. One shows or hides
 * the device-channel layout and the other shows or hides the tool-navigation bar. Setters and
 * change notifications set bits in mDirtyFlags, and executeBindings applies only the parts whose
 * masks match before running both included bindings. A tap on the frame reaches the view model's
 * showLandTool through one numbered callback.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.live.LiveViewModel;

public class LiveFragLandBindingImpl extends LiveFragLandBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the root is 0 and the frame is 1, both found by layout tag, while
        // the device-channel and tool-navigation bindings are included inside the root as 2 and 3;
        // no views are looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"dev_channel_layout", "live_tool_land_nav"},
            new int[] {2, 3},
            new int[] {com.dallatia.camviewplus.R.layout.dev_channel_layout,
                com.dallatia.camviewplus.R.layout.live_tool_land_nav});
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public LiveFragLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveFragLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields and matches cases 0–4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.dallatia.camviewplus.databinding.LiveToolLandNavBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.dallatia.camviewplus.databinding.DevChannelLayoutBinding) bindings[2]
            );
        // Both included bindings get this binding as their container, so their rebind requests
        // pass through here.
        setContainedBinding(this.bottomToolbar);
        this.liveRoot.setTag(null);
        this.frameLive.setTag(null);
        setContainedBinding(this.rlDevChannelLayout);
        setRootTag(root);
        // listeners
        mCallback14 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // The initial pass needs the rebind-all bit to attach the frame's click listener, which
        // happens only under 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so this one bit refreshes
                // visibility, view models and the listener.
                mDirtyFlags = 0x20L;
        }
        rlDevChannelLayout.invalidateAll();
        bottomToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlDevChannelLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomToolbar.hasPendingBindings()) {
            return true;
        }
        // Returns true if this binding or either included binding still has dirty bits.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted here; any other id returns false.
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LiveViewModel viewmodel) {
        // Observes the new view model under local id 3; its bit 0x8 is part of both visibility
        // masks, so a new view model re-reads and re-observes both viewStatus booleans.
        updateRegistration(3, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rlDevChannelLayout.setLifecycleOwner(lifecycleOwner);
        bottomToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 4 are the viewStatus booleans registered during executeBindings, slot 3 is
        // the view model, and 0 and 2 are the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeRlDevChannelLayout((com.dallatia.camviewplus.databinding.DevChannelLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelViewStatusIsCheckDeviceList((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBottomToolbar((com.dallatia.camviewplus.databinding.LiveToolLandNavBinding) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.dallatia.camviewplus.live.LiveViewModel) object, fieldId);
            case 4 :
                return onChangeViewmodelViewStatusIsShowLandToolNav((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlDevChannelLayout(com.dallatia.camviewplus.databinding.DevChannelLayoutBinding RlDevChannelLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsCheckDeviceList(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsCheckDeviceList, int fieldId) {
        // A change to isCheckDeviceList sets 0x2, which only the 0x3a and 0x2a masks include, so
        // only the device-channel layout's visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomToolbar(com.dallatia.camviewplus.databinding.LiveToolLandNavBinding BottomToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dallatia.camviewplus.live.LiveViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsShowLandToolNav(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsShowLandToolNav, int fieldId) {
        // A change to isShowLandToolNav sets 0x10, which only the 0x3a and 0x38 masks include.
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
            // The bits are copied and cleared under the lock, so changes that arrive during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.live.LiveViewModel.LiveViewState viewmodelViewState = null;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsShowLandToolNav = null;
        // The names of these two ints are not a guide to their values: each becomes VISIBLE when
        // its boolean is true and GONE otherwise, and both stay 0 unless their block runs.
        int viewmodelViewStatusIsCheckDeviceListAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int viewmodelViewStatusIsShowLandToolNavAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelViewStatusIsCheckDeviceList = null;
        com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
        boolean viewmodelViewStatusIsCheckDeviceListAndroidDatabindingObservableFieldsObservableFieldfalse = false;
        boolean viewmodelViewStatusIsCheckDeviceList1 = false;
        boolean viewmodelViewStatusIsShowLandToolNavGet = false;

        // 0x3a covers the two viewStatus booleans, the view model and rebind all; viewStatus is
        // read once here for both blocks below.
        if ((dirtyFlags & 0x3aL) != 0) {


                // read viewmodel.viewStatus
                viewmodelViewState = ((viewmodel != null) ? viewmodel.viewStatus : null);


                if ((dirtyFlags & 0x2aL) != 0) {

                        if (viewmodelViewState != null) {
                            // read viewmodel.viewStatus.isCheckDeviceList
                            viewmodelViewStatusIsCheckDeviceList = viewmodelViewState.isCheckDeviceList;
                        }
                        // Registering on each matching pass moves the observer to the current
                        // isCheckDeviceList object; a null viewStatus passes null and leaves slot
                        // 1 unobserved.
                        updateRegistration(1, viewmodelViewStatusIsCheckDeviceList);


                        if (viewmodelViewStatusIsCheckDeviceList != null) {
                            // read viewmodel.viewStatus.isCheckDeviceList.get()
                            viewmodelViewStatusIsCheckDeviceList1 = viewmodelViewStatusIsCheckDeviceList.get();
                        }


                        // The ternary yields the same value as the boolean read above; it stays
                        // false when the field or the view model is missing.
                        viewmodelViewStatusIsCheckDeviceListAndroidDatabindingObservableFieldsObservableFieldfalse = ((viewmodelViewStatusIsCheckDeviceList1) ? (true) : (false));
                    // Marks the branch taken as 0x80 (true) or 0x40 (false) in the local copy
                    // only.
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(viewmodelViewStatusIsCheckDeviceListAndroidDatabindingObservableFieldsObservableFieldfalse) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewmodel.viewStatus.isCheckDeviceList.get() ? View.VISIBLE : View.GONE
                        viewmodelViewStatusIsCheckDeviceListAndroidViewViewGONEAndroidViewViewVISIBLE = ((viewmodelViewStatusIsCheckDeviceListAndroidDatabindingObservableFieldsObservableFieldfalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewmodelViewState != null) {
                            // read viewmodel.viewStatus.isShowLandToolNav
                            viewmodelViewStatusIsShowLandToolNav = viewmodelViewState.isShowLandToolNav;
                        }
                        // As above, but for isShowLandToolNav under slot 4.
                        updateRegistration(4, viewmodelViewStatusIsShowLandToolNav);


                        if (viewmodelViewStatusIsShowLandToolNav != null) {
                            // read viewmodel.viewStatus.isShowLandToolNav.get()
                            viewmodelViewStatusIsShowLandToolNavGet = viewmodelViewStatusIsShowLandToolNav.get();
                        }
                        // 0x200 (true) and 0x100 (false) record the branch in the local copy and
                        // are not written back to mDirtyFlags.
                        if((dirtyFlags & 0x38L) != 0) {
                            if(viewmodelViewStatusIsShowLandToolNavGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read viewmodel.viewStatus.isShowLandToolNav.get() ? View.VISIBLE : View.GONE
                        viewmodelViewStatusIsShowLandToolNavAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewmodelViewStatusIsShowLandToolNavGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                // Visibility is set on the included bar's root view. For example, if
                // isShowLandToolNav is false, or viewStatus is null, the bar becomes GONE.
                this.bottomToolbar.getRoot().setVisibility(viewmodelViewStatusIsShowLandToolNavAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // 0x28 is a view-model change or rebind all; both included bindings receive the same view
        // model, including null.
        if ((dirtyFlags & 0x28L) != 0) {

                this.bottomToolbar.setViewmodel(viewmodel);
                this.rlDevChannelLayout.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // The listener object never changes, so it is attached only on a rebind-all pass.
                this.frameLive.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                // The device-channel layout's root is VISIBLE only while isCheckDeviceList is
                // true; otherwise it is GONE.
                this.rlDevChannelLayout.getRoot().setVisibility(viewmodelViewStatusIsCheckDeviceListAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // The included bindings run after they have received their view model and visibility in
        // this pass.
        executeBindingsOn(rlDevChannelLayout);
        executeBindingsOn(bottomToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;



        // Only one listener exists here (source id 1), so sourceId is not checked; a null view
        // model makes the tap do nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.showLandTool();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlDevChannelLayout
        flag 1 (0x2L): viewmodel.viewStatus.isCheckDeviceList
        flag 2 (0x4L): bottomToolbar
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): viewmodel.viewStatus.isShowLandToolNav
        flag 5 (0x20L): rebind all
        flag 6 (0x40L): viewmodel.viewStatus.isCheckDeviceList.get() is false
        flag 7 (0x80L): viewmodel.viewStatus.isCheckDeviceList.get() is true
        flag 8 (0x100L): viewmodel.viewStatus.isShowLandToolNav.get() is false
        flag 9 (0x200L): viewmodel.viewStatus.isShowLandToolNav.get() is true
    flag mapping end*/
}
