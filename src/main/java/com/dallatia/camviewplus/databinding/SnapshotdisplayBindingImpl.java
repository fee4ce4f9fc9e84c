/*
 * Binds the snapshot viewer screen: four bottom-bar icons forward clicks to a
 * SnapShotDisPlayViewModel, and the add-to-gallery icon is shown only when the product config
 * enables adding files locally. Each click goes through one of four OnClickListener instances,
 * each built with this object and a numeric id, which call back into _internalCallbackOnClick,
 * where the id chooses the view model method. View updates happen in executeBindings and only
 * after invalidateAll. Setting a view model marks a bit but changes no view, since each click
 * reads mViewModel at that moment. The included toolbar binding is forwarded invalidation, pending
 * checks, the lifecycle owner and each binding pass.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.brand.OemConfig;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

public class SnapshotdisplayBindingImpl extends SnapshotdisplayBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight bound views: the toolbar_layout include sits inside view 1 and is stored at slot
        // 6, and the view pager has no binding tag and is found by its id into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {6},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.snapshot_viewpager, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SnapshotdisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SnapshotdisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because only the toolbar include is observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dallatia.camviewplus.customwidget.ViewPagerFixed) bindings[7]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[6]
            );
        this.addToGalleryImage.setTag(null);
        this.leftRotateImage.setTag(null);
        this.rightRotateImage.setTag(null);
        this.shareImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomBar.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so this is what gets the visibility
                // and the click listeners applied.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Only id 27 is accepted; any other id returns false and leaves the binding unchanged.
        if (27 == variableId) {
            setViewModel((com.dallatia.camviewplus.file.SnapShotDisPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.file.SnapShotDisPlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never checks bit 0x2, so the rebind after a new view model only
            // reruns the toolbar; clicks still reach the new model because they read mViewModel
            // when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // Only a whole-object change (fieldId 0) of the toolbar sets bit 0x1, which just triggers
        // a rebind that reaches executeBindingsOn(toolbar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        boolean configEnableAddFileToLocal = false;
        int configEnableAddFileToLocalGoneViewVISIBLEViewGONE = 0;
        OemConfig config = null;

        if ((dirtyFlags & 0x4L) != 0) {

                // ProductHolder.config is read statically and not observed, so a later change to
                // it is only seen after another invalidateAll; a null config leaves the flag false
                // and the icon becomes GONE.
                config = ProductHolder.config;
            if (config != null) {
                // read ProductHolder.config.enableAddFileToLocal()
                configEnableAddFileToLocal = config.enableAddFileToLocal();
            }
            if((dirtyFlags & 0x4L) != 0) {
                if(configEnableAddFileToLocal) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ProductHolder.config.enableAddFileToLocal() ? View.VISIBLE : View.GONE
                configEnableAddFileToLocalGoneViewVISIBLEViewGONE = ((configEnableAddFileToLocal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.addToGalleryImage.setVisibility(configEnableAddFileToLocalGoneViewVISIBLEViewGONE);
            // Listeners are attached on each full pass and then stay set; with no view model the
            // callbacks still fire but do nothing.
            this.addToGalleryImage.setOnClickListener(mCallback1);
            this.leftRotateImage.setOnClickListener(mCallback3);
            this.rightRotateImage.setOnClickListener(mCallback4);
            this.shareImage.setOnClickListener(mCallback2);
        }
        // Runs after this binding's own updates on every pass, so toolbar changes are applied even
        // when bit 0x4 is clear.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dallatia.camviewplus.file.SnapShotDisPlayViewModel viewModel = mViewModel;



        // sourceId is the id given to the OnClickListener in the constructor; a click while no
        // view model is set is ignored, and an unknown id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addFileToGallery();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.rightRotate();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.shareFile();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.leftRotate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): ProductHolder.config.enableAddFileToLocal() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): ProductHolder.config.enableAddFileToLocal() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
