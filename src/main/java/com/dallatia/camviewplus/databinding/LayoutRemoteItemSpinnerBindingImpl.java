/*
 * Concrete binding for the spinner row. It finds the root, label and spinner views once, then
 * copies the SpinnerItem's label text and visibility into the label on each rebind. setViewmodel
 * and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and applies the values. The spinner view is exposed but never written
 * here.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public class LayoutRemoteItemSpinnerBindingImpl extends LayoutRemoteItemSpinnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the spinner's id to slot 2 of the bindings array so that mapBindings can find it by
        // id. Slots 0 and 1 hold the root and the label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multi_spinner, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRemoteItemSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 matches the three slots read below: root, label and spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner) bindings[2]
            );
        // Clears the lookup tags so the views can carry ordinary tags later. setRootTag then marks
        // the root so that later bind calls on it return this binding.
        this.labelText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the label is set even before any item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any earlier pending bits collapse into rebind-all,
                // which executeBindings handles the same way through the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Accepts only variable id 28, the same id that setViewmodel announces. Any other id
        // returns false, so the caller knows it was not handled.
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A setViewmodel call that arrives during
        // the pass sets a fresh bit and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem viewmodel = mViewmodel;
        // With a null item, the text stays null and the visibility stays 0, which is View.VISIBLE.
        // Example: setViewmodel(null) gives flags 0x1, 0x1 & 0x3 is nonzero, and the label is
        // cleared but still shown.
        int viewmodelVisibility = 0;
        java.lang.String viewmodelLabelText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.visible
                    viewmodelVisibility = viewmodel.getVisible();
                    // read viewmodel.labelText
                    viewmodelLabelText = viewmodel.getLabelText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewmodelLabelText);
            this.labelText.setVisibility(viewmodelVisibility);
        }
    }
    // dirty flags: 0x1 viewmodel, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
