/*
 * Binds a navigation row: the label comes from the SkipItem, and a tap anywhere on the row calls
 * the item's onClick. Both are rewritten on each executeBindings pass, which setViewmodel,
 * setVariable or invalidateAll schedules.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;

/** Binding of layout_remote_item_skip: a row that opens another page (variable 28, viewmodel). */
public class LayoutRemoteItemSkipBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;
    @Nullable
    private SkipItem mViewmodel;
    /**
     * Starts true so the first pass sets or clears both the label and the click handler.
     */
    private boolean mDirty = true;

    public LayoutRemoteItemSkipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutRemoteItemSkipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, and onFieldChange answers false, so a label changed inside
        // the item shows only after a new rebind.
        super(bindingComponent, root, 0);
        labelText = (TextView) bindings[1];
        root.setTag(null);
        labelText.setTag(null);
        setRootTag(root);
    }

    public void setViewmodel(@Nullable SkipItem viewmodel) {
        mViewmodel = viewmodel;
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 28) {
            return false;
        }
        setViewmodel((SkipItem) variable);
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
        SkipItem viewmodel = mViewmodel;
        labelText.setText(viewmodel == null ? null : viewmodel.getLabelText());
        // A null item removes the listener, so a reused row no longer calls an earlier item.
        // Setting a listener also makes the root clickable.
        getRoot().setOnClickListener(viewmodel == null ? null : viewmodel::onClick);
    }
}
