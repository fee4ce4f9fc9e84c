/*
 * Pushes a QrCodeItem's content text into the QR code view and its label text into the TextView.
 * Neither value is observed: there are no local fields and onFieldChange always returns false. The
 * views update only when setViewmodel sets bit 0x1 or invalidateAll sets 0x2, after which the base
 * class runs executeBindings. Changing the item's texts after binding has no effect until one of
 * those calls.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutRemoteItemQrViewBindingImpl extends LayoutRemoteItemQrViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three views are found by their layout tags: slot 0 the root, 1 the QR code view, 2
        // the label.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new viewmodel and 0x2 a full rebind; -1 keeps the binding pending until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutRemoteItemQrViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemQrViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dallatia.camviewplus.customwidget.QRCodeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrCodeView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 28 is the id of the "viewmodel" binding variable
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.QrCodeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.QrCodeItem viewmodel) {
        this.viewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 28, then schedules executeBindings through the base
        // class.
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
        synchronized(this) {
            // Snapshot and reset under the lock, so a setViewmodel during this pass leaves its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelContentText = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.QrCodeItem viewmodel = this.viewmodel;
        java.lang.String viewmodelLabelText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewmodel both texts stay null and are still written, which empties
                // the label and hands the QR code view a null content text.
                if (viewmodel != null) {
                    // read viewmodel.contentText
                    viewmodelContentText = viewmodel.getContentText();
                    // read viewmodel.labelText
                    viewmodelLabelText = viewmodel.getLabelText();
                }
        }
        // Both views are written whenever either bit is set, since both values come from the same
        // two getters read together above.
        if ((dirtyFlags & 0x3L) != 0) {

            this.qrCodeView.setContentText(viewmodelContentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewmodelLabelText);
        }
    }
}
