/*
 * Binds a ButtonItem to a row made of a ConstraintLayout root and one Button. The item's label
 * text goes onto the button, the inverse of its disable LiveData sets the button's enabled state,
 * and taps are passed to the item's onClick. Setting the item, or a change in the observed
 * LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and pushes only the values whose bits were set. The click listener is
 * built once in the constructor and attached only on a full rebind.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.ButtonItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

/**
 * Implementing OnClickListener.Listener lets the shared click listener call back into
 * _internalCallbackOnClick with the source id it was created with.
 */
public class LayoutRemoteItemButtonBindingImpl extends LayoutRemoteItemButtonBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.Button button;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public LayoutRemoteItemButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 2 views with no included layouts and no extra id table: the
        // root lands at index 0 and the button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the item's disable LiveData,
        // registered in executeBindings.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (android.widget.Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // invalidateAll overwrites the initial all-ones mDirtyFlags with 0x4, so the first
        // executeBindings reads the item, sets the enabled state and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it passes every mask checked in executeBindings
                // (0x7, 0x6 and 0x4), so all views are refreshed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted and returns true; any other id returns false so the
        // caller can tell this binding has no such variable. A value for id 28 that is not a
        // ButtonItem throws ClassCastException.
        if (28 == variableId) {
            setViewmodel((ButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ButtonItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings reread both the label text and the disable
            // LiveData from the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one filled by updateLiveDataRegistration(0, ...) in
                // executeBindings; other slots are ignored.
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel_Disable, int fieldId) {
        // Only a whole-value change (BR._all) marks the binding dirty; returning true lets the
        // base class schedule the rebind.
        if (fieldId == com.dallatia.camviewplus.BR._all) {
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
            // Copying and zeroing under the lock means a change that arrives while views are being
            // updated sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLabelText = null;
        MultiItemBase viewmodel = this.mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelDisable = null;
        java.lang.Boolean viewmodelDisableGetValue = null;
        boolean viewmodelDisableUnboxed = false;
        boolean viewmodelEnabled = false;

        // Example: a disable-only change leaves dirtyFlags at 0x1. This block runs, the 0x6 check
        // fails so the label is neither reread nor set, and below only setEnabled runs.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.labelText
                        viewmodelLabelText = viewmodel.getLabelText();
                    }
                }
                if (viewmodel != null) {
                    // read viewmodel.disable
                    viewmodelDisable = viewmodel.getDisable();
                }
                // Redone whenever the item may have changed, so the observer moves to the current
                // item's LiveData, or is dropped when the item or its LiveData is null.
                updateLiveDataRegistration(0, viewmodelDisable);


                if (viewmodelDisable != null) {
                    // read viewmodel.disable.getValue()
                    viewmodelDisableGetValue = viewmodelDisable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue())
                viewmodelDisableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisableGetValue);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue())
            viewmodelEnabled = !viewmodelDisableUnboxed;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewmodelLabelText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.button.setEnabled(viewmodelEnabled);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind (0x4), because the listener object never changes.
            this.button.setOnClickListener(clickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        ButtonItem viewmodel = this.mViewmodel;



        // A tap with no item bound does nothing; otherwise the item currently held when the tap
        // arrives receives it.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.onClick();
        }
    }
    // dirtyFlags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.disable
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
