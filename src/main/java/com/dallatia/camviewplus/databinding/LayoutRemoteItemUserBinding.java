/*
 * Binds the name of a user row from a MultiItemBase. executeBindings writes only the label; the
 * two action views are found and stored here without any listener or value from the model.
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
 * Binding of layout_remote_item_user: a user row, its name (variable 28, viewmodel) and two
 * action views whose clicks the adapter hands to the screen.
 */
public class LayoutRemoteItemUserBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;
    @NonNull
    public final View primaryActionView;
    @NonNull
    public final View secondaryActionView;
    @Nullable
    private MultiItemBase mViewmodel;
    /**
     * True until the first executeBindings, and set again by setViewmodel and invalidateAll.
     */
    private boolean mDirty = true;

    public LayoutRemoteItemUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views are mapped: the root at index 0, the label at 1 and the two action
        // views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutRemoteItemUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        labelText = (TextView) bindings[1];
        root.setTag(null);
        labelText.setTag(null);
        primaryActionView = (View) bindings[2];
        secondaryActionView = (View) bindings[3];
        // Their tags are cleared only after mapBindings has read them, as was done for the label
        // above.
        primaryActionView.setTag(null);
        secondaryActionView.setTag(null);
        setRootTag(root);
    }

    public void setViewmodel(@Nullable MultiItemBase viewmodel) {
        mViewmodel = viewmodel;
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // There are zero local fields, so changes inside the item never trigger a rebind on their
        // own.
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        labelText.setText(mViewmodel == null ? null : mViewmodel.getLabelText());
    }
}
