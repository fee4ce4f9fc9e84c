/*
 * Shows only the label of a MultiItemBase row. A model set through setViewmodel or setVariable
 * marks the binding dirty and asks for a rebind; executeBindings then copies the label once.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

/**
 * Binding of the channel grid rows (layout_remote_item_record_channel, layout_remote_item_policy_channel):
 * the label of the item (variable 28, viewmodel); the adapter fills the grid itself.
 */
public class LayoutRemoteItemRecordChannelBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;
    @Nullable
    private MultiItemBase mViewmodel;
    /**
     * True from the start so the first pass writes the label, even as null when no item is set.
     */
    private boolean mDirty = true;

    public LayoutRemoteItemRecordChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views are mapped: the root at index 0 and the label text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutRemoteItemRecordChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, so nothing in the item is watched. A later change to its
        // label shows only after setViewmodel or invalidateAll.
        super(bindingComponent, root, 0);
        labelText = (TextView) bindings[1];
        root.setTag(null);
        labelText.setTag(null);
        setRootTag(root);
    }

    public void setViewmodel(@Nullable MultiItemBase viewmodel) {
        mViewmodel = viewmodel;
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 28 is refused with false, so the caller can tell the variable does not
        // belong here. A value of another type under id 28 fails the cast.
        if (variableId != 28) {
            return false;
        }
        setViewmodel((MultiItemBase) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        labelText.setText(mViewmodel == null ? null : mViewmodel.getLabelText());
    }
}
