/*
 * Fills the activity_remote_setting binding from DeviceFtpCheckViewModel. Five observable fields
 * of the model drive the confirm button's text, background, visibility and clickability, plus the
 * progress text and the visibility of the content area and one plain view. Changes to those
 * fields, the model reference or the toolbar include set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the flags and clears them under lock, re-registers
 * observers and reads values only for the dirty groups, and writes the views. A click on the
 * confirm button calls onFtpUpgrade on the current model. The toolbar binding is invalidated,
 * rebound and given the lifecycle owner together with this one.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Implements ClickCallback so that the OnClickListener built with source id 1 calls back into
 * _internalCallbackOnClick.
 */
public class ActivityRemoteSettingBindingImpl extends ActivityRemoteSettingBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    /**
     * Describes included layouts for mapBindings, sized to the same 8 binding slots passed in the
     * constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes toolbar_layout, and its binding is placed in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {5},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout});
        // Views that carry an id but no binding expression get fixed slots 6 and 7, after the
        // bound views 0 to 4 and the include at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.remote_schedule, 6);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.rv_setting, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A bound view with no field in the parent class. Its visibility follows ftpVisibility
     * together with contentLayout.
     */
    @NonNull
    private final android.view.View mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and returns an 8-slot array of views and include
     * bindings, indexed as set up in the static block.
     */
    public ActivityRemoteSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 6 local observable slots: slot 0 for the toolbar include and slots 1 to 5 for the
     * model fields handled in onFieldChange. The array indexes give the mapping: toolbar 5,
     * contentLayout 1, remoteSchedule 6, btnConfirm 3, tvProgress 2, rvSetting 7.
     */
    private ActivityRemoteSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Registers the toolbar binding as contained in this one, so the two bindings are linked.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.contentLayout.setTag(null);
        this.btnConfirm.setTag(null);
        this.tvProgress.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on the root finds
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks every group dirty so that the first executeBindings writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 7 (0x80), which every group mask includes. For example, 0x80 & 0xc2 is
                // nonzero, so all values are re-read. It also replaces the initial all-ones value.
                mDirtyFlags = 0x80L;
        }
        // Without this, the included toolbar would not rebind when this binding is reset.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag means work is pending. Otherwise the answer depends on whether the
            // toolbar binding has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the only variable id this layout accepts, and it maps to the view model. Any other
        // id returns false so the caller knows the variable does not belong here.
        if (27 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.DeviceFtpCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.DeviceFtpCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 6 (0x40), which appears in every group mask, so swapping the model
            // re-reads all five observables and re-registers them.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on variable 27 that the view model property changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the toolbar's bindings share this lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot 0 to 5 maps to one dirty bit, from 0x1 to 0x20. A true result means the
        // change needs a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUpdateStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFtpLayoutVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelUpGradeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelUpdateClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelProgressStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, marks the toolbar dirty. Bit 0x1 lies outside the
     * 0xfe mask, so it does not cause model values to be re-read.
     */
    private boolean onChangeInclude(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding Include, int fieldId) {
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
    /**
     * Each of these handlers sets only its own bit. For example, a statusText change gives 0x2,
     * and 0x2 & 0xc2 triggers only the status-text group.
     */
    private boolean onChangeViewModelUpdateStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelUpdateStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFtpLayoutVisibility(androidx.databinding.ObservableInt ViewModelFtpLayoutVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUpGradeVisibility(androidx.databinding.ObservableInt ViewModelUpGradeVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUpdateClickable(androidx.databinding.ObservableBoolean ViewModelUpdateClickable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelProgressStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelProgressStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUpdateStatusGet = null;
        androidx.databinding.ObservableInt viewModelFtpLayoutVisibility = null;
        android.graphics.drawable.Drawable viewModelUpdateClickableBoolean0UpdateButtonDrawa = null;
        int viewModelFtpLayoutVisibilityVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUpdateStatus = null;
        int viewModelUpGradeVisibilityVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelProgressStatus = null;
        boolean viewModelUpdateClickableGet = false;
        androidx.databinding.ObservableInt viewModelUpGradeVisibility = null;
        com.dallatia.camviewplus.remotesetting.DeviceFtpCheckViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelUpdateClickable = null;
        java.lang.String viewModelProgressStatusGet = null;

        // 0xfe covers every flag except the toolbar's 0x1.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0xc2 combines statusText (0x2), the model reference (0x40) and a full invalidate
            // (0x80).
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelUpdateStatus = viewModel.statusText;
                    }
                    // Moves observer slot 1 onto the current field, or drops it when the field is
                    // null, so fields of an old model stop triggering rebinds.
                    updateRegistration(1, viewModelUpdateStatus);


                    // With no model or no field, the button text stays null.
                    if (viewModelUpdateStatus != null) {
                        // read viewModel.statusText.get()
                        viewModelUpdateStatusGet = viewModelUpdateStatus.get();
                    }
            }
            // 0xc4 is the ftpVisibility group. With no model the value stays 0, which equals
            // View.VISIBLE.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ftpVisibility
                        viewModelFtpLayoutVisibility = viewModel.ftpVisibility;
                    }
                    updateRegistration(2, viewModelFtpLayoutVisibility);


                    if (viewModelFtpLayoutVisibility != null) {
                        // read viewModel.ftpVisibility.get()
                        viewModelFtpLayoutVisibilityVISIBLEViewVISIBLE = viewModelFtpLayoutVisibility.get();
                    }
            }
            // 0xc8 is the upgradeVisibility group. A missing model also leaves 0, so btnConfirm
            // stays visible.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.upgradeVisibility
                        viewModelUpGradeVisibility = viewModel.upgradeVisibility;
                    }
                    updateRegistration(3, viewModelUpGradeVisibility);


                    if (viewModelUpGradeVisibility != null) {
                        // read viewModel.upgradeVisibility.get()
                        viewModelUpGradeVisibilityVISIBLEViewGONE = viewModelUpGradeVisibility.get();
                    }
            }
            // 0xd0 is the upgrading group. A missing model leaves false, which selects the cancel
            // background and makes the button unclickable.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.upgrading
                        viewModelUpdateClickable = viewModel.upgrading;
                    }
                    updateRegistration(4, viewModelUpdateClickable);


                    if (viewModelUpdateClickable != null) {
                        // read viewModel.upgrading.get()
                        viewModelUpdateClickableGet = viewModelUpdateClickable.get();
                    }
                // Records in the local snapshot which drawable branch was taken: 0x200 for true
                // and 0x100 for false.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelUpdateClickableGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.upgrading.get() ? @drawable/shape_btn_confirm : @drawable/shape_btn_cancel
                    viewModelUpdateClickableBoolean0UpdateButtonDrawa = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnConfirm.getContext(), viewModelUpdateClickableGet ? com.dallatia.camviewplus.R.drawable.shape_btn_confirm : com.dallatia.camviewplus.R.drawable.shape_btn_cancel);
            }
            // 0xe0 is the progressText group. A missing model leaves the progress text null.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressText
                        viewModelProgressStatus = viewModel.progressText;
                    }
                    updateRegistration(5, viewModelProgressStatus);


                    if (viewModelProgressStatus != null) {
                        // read viewModel.progressText.get()
                        viewModelProgressStatusGet = viewModelProgressStatus.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc4L) != 0) {

            // The same int sets both views, so the divider view and the content layout always show
            // or hide together.
            this.mboundView4.setVisibility(viewModelFtpLayoutVisibilityVISIBLEViewVISIBLE);
            this.contentLayout.setVisibility(viewModelFtpLayoutVisibilityVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Sets the shape_btn_confirm background while upgrading is true and shape_btn_cancel
            // otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnConfirm, viewModelUpdateClickableBoolean0UpdateButtonDrawa);
            // Attaches mCallback1 and sets clickable to the upgrading value, so taps on the button
            // do nothing while upgrading is false.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnConfirm, mCallback1, viewModelUpdateClickableGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // btnConfirm shows statusText as its label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, viewModelUpdateStatusGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Applies upgradeVisibility directly as a View visibility constant.
            this.btnConfirm.setVisibility(viewModelUpGradeVisibilityVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // tvProgress shows progressText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, viewModelProgressStatusGet);
        }
        // Runs the toolbar's pending bindings in the same pass, which covers changes flagged only
        // with 0x1.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dallatia.camviewplus.remotesetting.DeviceFtpCheckViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local above, so a concurrent setViewModel cannot null it
        // between this check and the call. sourceId is not checked because only listener 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                // With no model set, the click is ignored.
                viewModel.onFtpUpgrade();
        }
    }
    // Listeners and Observables flag
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.statusText
        flag 2 (0x4L): viewModel.ftpVisibility
        flag 3 (0x8L): viewModel.upgradeVisibility
        flag 4 (0x10L): viewModel.upgrading
        flag 5 (0x20L): viewModel.progressText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.upgrading.get() ? @drawable/shape_btn_confirm : @drawable/shape_btn_cancel
        flag 9 (0x200L): viewModel.upgrading.get() ? @drawable/shape_btn_confirm : @drawable/shape_btn_cancel
    flag mapping end*/
}
