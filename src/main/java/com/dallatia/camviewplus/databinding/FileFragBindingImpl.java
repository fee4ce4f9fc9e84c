/*
 * Binds the file list screen's search box, six icon buttons and included toolbar to a
 * FileViewModel. Change notices only OR bits into mDirtyFlags: 0x1 for the toolbar, 0x2 for the
 * view model's selectAll, 0x4 for its linearLayout, 0x8 for the view model itself and 0x10 for a
 * full invalidate. executeBindings takes and clears the mask under the lock, then updates just the
 * views those bits cover. The view model is also observed as a whole, so a notice on it sets 0x8
 * and refreshes everything derived from it. Icon clicks reach _internalCallbackOnClick with ids 1
 * to 6 and are forwarded to the view model.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

/**
 * Implementing the OnClickListener.Listener callback lets the six click wrappers route every click
 * back here, identified by the id each was built with.
 */
public class FileFragBindingImpl extends FileFragBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: the root layout in slot 0 includes toolbar_layout in slot 8, while
        // the edit text and six image views hold slots 1 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {8},
            new int[] {R.layout.toolbar_layout});
        // top_bar and file_list are found by resource id into slots 9 and 10; executeBindings
        // never writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 9);
        sViewsWithIds.put(R.id.file_list, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * A single OnTextChangedImpl is created the first time a view model is bound and then reused;
     * each later pass only points it at the current view model.
     */
    private OnTextChangedImpl textChangedListenerJavaLangObjectNu;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings fills the 11-slot array from the inflated root, and the private constructor
     * casts each slot into its field, so slot numbers must match the static block.
     */
    public FileFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FileFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to the base class matches the four local field ids (0 to 3) that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.editText.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rootLayout.setTag(null);
        // Links the included toolbar binding to this one; its rebinding is run at the end of
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        mCallback6 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // The closing full invalidate makes the first pass attach all six click listeners and read
        // the brand config, both of which happen only under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: every mask tested later (0x1e, 0x1a, 0x18, 0x1c,
                // 0x10) includes 0x10, so this bit alone drives every branch. The toolbar keeps
                // its own flags and is invalidated separately.
                mDirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any own bit is set or the toolbar binding still has work of its
        // own; the toolbar is asked outside the lock.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 28 is the only one handled, by passing it to setViewmodel; other ids return
        // false so the caller knows the variable was not set here.
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.file.FileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.file.FileViewModel Viewmodel) {
        // The new view model is registered at local id 3 before it is stored, so a later
        // whole-object notice on it lands in onChangeViewmodel and sets 0x8 again.
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the included toolbar observes under the same owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations: 1 for selectAll, 2 for linearLayout and 3 for the
        // view model, with 0 handled as the toolbar. Each handler marks its bit only for fieldId 0
        // and then returns true; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelIsSelectAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelIsLinearRv((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.dallatia.camviewplus.file.FileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSelectAll(androidx.databinding.ObservableBoolean Viewmodel_isSelectAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLinearRv(androidx.databinding.ObservableBoolean Viewmodel_isLinearRv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A notice on the view model with field id 0 sets 0x8, the same bit setViewmodel uses, so it
     * reruns every branch keyed to the view model.
     */
    private boolean onChangeViewmodel(com.dallatia.camviewplus.file.FileViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask under the lock means a change arriving during this pass
            // sets a bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean viewmodelIsSelectAllGet1 = false;
        android.graphics.drawable.Drawable mboundView2Viewmodel_GRID_LAYOUTViewmodel_LINEAR_LAYOUTDrawableM = null;
        android.graphics.drawable.Drawable mboundView3Viewmodel_GRID_LAYOUTViewmodel_LINEAR_LAYOUTDrawableM = null;
        int oEMEnableAddFileToLocalFlags10_1 = 0;
        boolean oEMEnableAddFileToLocalGet = false;
        com.dallatia.camviewplus.file.FileViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsLinearRv = null;
        com.dallatia.camviewplus.utils.brand.OemConfig oEM = null;
        android.graphics.drawable.Drawable mboundView4AndroisAppCompatResourcesGetDrawableMboundView4Android_0 = null;
        boolean viewmodelIsLinearRvGet2 = false;
        androidx.databinding.ObservableBoolean viewmodelIsSelectAll = null;
        boolean viewmodelIsLinearRvGet3 = false;
        OnTextChangedImpl viewmolequalsnullnullOnTextChanged = null;
        com.dallatia.camviewplus.model.data.AlarmInfoRepostiory viewmodelAlarmInfoRepository = null;

        // 0x1e covers every source except the toolbar; inside it, the masks 0x1a, 0x18 and 0x1c
        // each choose which values to recompute.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a = 0x2 | 0x8 | 0x10: the select-all state changed, the view model was replaced
            // or notified, or a full invalidate ran. With no view model or no observable the flag
            // stays false, so ic_select_all_file is shown.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isSelectAll
                        viewmodelIsSelectAll = viewmodel.selectAll;
                    }
                    // Registering slot 1 on each pass keeps the observer on the selectAll of
                    // whichever view model is bound now.
                    updateRegistration(1, viewmodelIsSelectAll);


                    if (viewmodelIsSelectAll != null) {
                        // read viewmodel.isSelectAll.get()
                        viewmodelIsSelectAllGet1 = viewmodelIsSelectAll.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewmodelIsSelectAllGet1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewmodel.isSelectAll.get() ? @drawable/ic_select_all_file_on : @drawable/ic_select_all_file
                    mboundView4AndroisAppCompatResourcesGetDrawableMboundView4Android_0 = ((viewmodelIsSelectAllGet1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_select_all_file_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_select_all_file)));
            }
            // 0x18 = 0x8 | 0x10: only a new or notified view model, or a full invalidate, rebinds
            // the search listener and the toolbar's repository.
            if ((dirtyFlags & 0x18L) != 0) {

                    // The shared OnTextChangedImpl is pointed at the current view model; setValue
                    // returns the instance itself because the view model is non-null inside this
                    // check.
                    if (viewmodel != null) {
                        // read viewmodel::onTextChanged
                        viewmolequalsnullnullOnTextChanged = ((textChangedListenerJavaLangObjectNu == null) ? (textChangedListenerJavaLangObjectNu = new OnTextChangedImpl()) : textChangedListenerJavaLangObjectNu).setValue(viewmodel);
                        // read viewmodel.alarmInfoRepository
                        viewmodelAlarmInfoRepository = viewmodel.alarmInfoRepository;
                    }
            }

            // 0x1c = 0x4 | 0x8 | 0x10 drives both layout icons from one flag. Example:
            // linearLayout true gives ic_listmode_on on the list icon and ic_gridmode on the grid
            // icon; false gives ic_listmode and ic_gridmode_on, so exactly one of the two is lit.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLinearRv
                        viewmodelIsLinearRv = viewmodel.linearLayout;
                    }
                    // Registering slot 2 on each pass keeps the observer on the linearLayout of
                    // whichever view model is bound now.
                    updateRegistration(2, viewmodelIsLinearRv);


                    if (viewmodelIsLinearRv != null) {
                        // read viewmodel.isLinearRv.get()
                        viewmodelIsLinearRvGet2 = viewmodelIsLinearRv.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelIsLinearRvGet2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewmodel.isLinearRv.get() ? @drawable/ic_listmode_on : @drawable/ic_listmode
                    mboundView3Viewmodel_GRID_LAYOUTViewmodel_LINEAR_LAYOUTDrawableM = ((viewmodelIsLinearRvGet2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_listmode_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_listmode)));

                    // read !viewmodel.isLinearRv.get()
                    viewmodelIsLinearRvGet3 = !viewmodelIsLinearRvGet2;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelIsLinearRvGet3) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read !viewmodel.isLinearRv.get() ? @drawable/ic_gridmode_on : @drawable/ic_gridmode
                    mboundView2Viewmodel_GRID_LAYOUTViewmodel_LINEAR_LAYOUTDrawableM = ((viewmodelIsLinearRvGet3) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_gridmode_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_gridmode)));
            }
        }
        // The brand config is read from the static ProductHolder.config only on a full invalidate,
        // so a later change to it shows after the next invalidateAll; a null config leaves the
        // flag false and the add-to-local button GONE.
        if ((dirtyFlags & 0x10L) != 0) {

                // read com.dallatia.camviewplus.utils.brand.ProductHolder.config
                oEM = com.dallatia.camviewplus.utils.brand.ProductHolder.config;

                if (oEM != null) {
                    // read oEM.enableAddFileToLocal()
                    oEMEnableAddFileToLocalGet = oEM.enableAddFileToLocal();
                }
            if((dirtyFlags & 0x10L) != 0) {
                if(oEMEnableAddFileToLocalGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read oEM.enableAddFileToLocal() ? View.VISIBLE : View.GONE
                oEMEnableAddFileToLocalFlags10_1 = ((oEMEnableAddFileToLocalGet) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Only the onTextChanged slot is filled, so typing in the search box passes each
            // change to the view model's onTextChanged; with no view model, every listener passed
            // here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewmolequalsnullnullOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // The toolbar binding receives the view model's alarmInfoRepository as its own view
            // model, so it is replaced whenever the file view model is.
            this.toolbarLayout.setViewModel(viewmodelAlarmInfoRepository);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Click wiring: grid icon (callback 1), list icon (2), select-all (3), add-to-gallery
            // (4), share (5) and delete (6); mboundView5 also takes its visibility from the brand
            // config.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setVisibility(oEMEnableAddFileToLocalFlags10_1);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
        }
        // Grid and list icons are set together because both are derived from the same linearLayout
        // value.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Viewmodel_GRID_LAYOUTViewmodel_LINEAR_LAYOUTDrawableM);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Viewmodel_GRID_LAYOUTViewmodel_LINEAR_LAYOUTDrawableM);
        }
        // The select-all icon is updated only under 0x1a, so a layout-mode change alone leaves it
        // as it is.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4AndroisAppCompatResourcesGetDrawableMboundView4Android_0);
        }
        // The toolbar's pending bindings run last, after this layout's views are updated.
        executeBindingsOn(toolbarLayout);
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewmodel into a local once and skips the call when it is null, so a
        // click before a view model is bound does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.file.FileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.gridIvClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.file.FileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.linearIvClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.file.FileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.selectAllClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.file.FileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.addFileToGallery();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.file.FileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.shareSelect();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.file.FileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.deleteSelect();
                }
                break;
            }
            default:
                break;
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.dallatia.camviewplus.file.FileViewModel value;
        /**
         * Returns null for a null view model, so callers get no listener at all rather than one
         * whose onTextChanged would dereference null.
         */
        public OnTextChangedImpl setValue(com.dallatia.camviewplus.file.FileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            // Forwards the four TextWatcher arguments unchanged to the stored view model.
            value.onTextChanged(s, start, before, count);
        }
    }
}
