/*
 * Fills the activity_remote_setting_cloud binding from RemoteSettingCloudViewModel. The model's
 * observable mBtnEnable enables or disables btnActivate. Three click listeners route btnActivate,
 * ivRefresh and ivSave to activateCloud, refresh and saveData by source id. Changes set bits in
 * mDirtyFlags. executeBindings takes a snapshot of the flags and clears them under lock, then
 * re-reads mBtnEnable. It attaches listeners only on a full invalidate.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Implements ClickCallback so that each OnClickListener created with a source id calls back into
 * _internalCallbackOnClick.
 */
public class ActivityRemoteSettingCloudBindingImpl extends ActivityRemoteSettingCloudBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so the only slots are for views.
        sIncludes = null;
        // Views with an id but no expression take slots 4 to 7, after the root and the bound views
        // 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.toolbar, 4);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.iv_back, 5);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_title, 6);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Each listener field is built once in the constructor and reused on every full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills 8 slots: 0 root, 1 ivSave, 2 ivRefresh, 3 btnActivate, 4 toolbar, 5
     * ivBack, 6 tvTitle, 7 recyclerView.
     */
    public ActivityRemoteSettingCloudBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRemoteSettingCloudBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, for mBtnEnable at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags only on the views that have expressions, and on the root.
        this.btnActivate.setTag(null);
        this.ivRefresh.setTag(null);
        this.ivSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups by view find it.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Makes the first pass attach the listeners and set the enabled state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is the only bit that attaches listeners, and it is also inside the
                // 0x7 mask, so a reset refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the only variable id accepted here. Other ids report false.
        if (27 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingCloudViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingCloudViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) re-reads mBtnEnable from the new model but does not reattach listeners.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners that variable 27 changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is not handled and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object change (fieldId 0) marks flag 0x1, which leads to a re-read of the
     * boolean.
     */
    private boolean onChangeViewModelMBtnEnable(androidx.databinding.ObservableBoolean ViewModelMBtnEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes that arrive during the
            // pass trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMBtnEnableGet = false;
        com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingCloudViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelMBtnEnable = null;

        // 0x7 covers the observable, the model and a reset, so any of them re-reads mBtnEnable.
        // The inner test uses the same mask.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mBtnEnable
                        viewModelMBtnEnable = viewModel.mBtnEnable;
                    }
                    // Points observer slot 0 at the current model's field, or unregisters it when
                    // there is none.
                    updateRegistration(0, viewModelMBtnEnable);


                    // With no model or no field the value stays false, so btnActivate is disabled.
                    if (viewModelMBtnEnable != null) {
                        // read viewModel.mBtnEnable.get()
                        viewModelMBtnEnableGet = viewModelMBtnEnable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnActivate.setEnabled(viewModelMBtnEnableGet);
        }
        // Listeners are attached only on a full invalidate (0x4). They resolve mViewModel at click
        // time, so a model swap needs no rebinding of them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnActivate.setOnClickListener(mCallback3);
            this.ivRefresh.setOnClickListener(mCallback2);
            this.ivSave.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id given to each OnClickListener. Unknown ids fall through and do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingCloudViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelSaveDataJavaLangObjectNull = false;



                // The model is read into a local first, so the null check and the saveData call
                // see the same instance.
                viewModelSaveDataJavaLangObjectNull = (viewModel) != (null);
                if (viewModelSaveDataJavaLangObjectNull) {


                    viewModel.saveData();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelRefreshJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingCloudViewModel viewModel = mViewModel;



                // The same local read guards refresh when ivRefresh is tapped.
                viewModelRefreshJavaLangObjectNull = (viewModel) != (null);
                if (viewModelRefreshJavaLangObjectNull) {


                    viewModel.refresh();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelActivateCloudJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingCloudViewModel viewModel = mViewModel;



                // Tapping btnActivate calls activateCloud only when a model is present.
                viewModelActivateCloudJavaLangObjectNull = (viewModel) != (null);
                if (viewModelActivateCloudJavaLangObjectNull) {


                    viewModel.activateCloud();
                }
                break;
            }
        }
    }
    // Listeners and Observables flag
    /* flag mapping
        flag 0 (0x1L): viewModel.mBtnEnable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
