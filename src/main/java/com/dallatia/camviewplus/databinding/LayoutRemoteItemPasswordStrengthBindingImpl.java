/*
 * Binds a password row: the label comes straight from the item, while the strength bar follows the
 * item's LiveData value. Each change to that value therefore re-runs executeBindings and
 * recomputes the level. mDirty is the single pending flag shared by the setter, invalidateAll and
 * onFieldChange.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.customwidget.PasswordStrengthView;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordStrengthItem;

/** Binds layout_remote_item_password_strength: the label of a PasswordStrengthItem (variable 28) and the strength of its password. */
public class LayoutRemoteItemPasswordStrengthBindingImpl extends LayoutRemoteItemPasswordStrengthBinding {

    /**
     * Starts true so the first pending-bindings pass fills both views, even before any model is
     * set.
     */
    private boolean mDirty = true;

    public LayoutRemoteItemPasswordStrengthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutRemoteItemPasswordStrengthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observation slot that executeBindings uses for
        // the password LiveData. bindings[1] and bindings[2] are the label and strength views.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[1], (PasswordStrengthView) bindings[2]);
        root.setTag(null);
        labelView.setTag(null);
        strengthView.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setViewmodel(@Nullable PasswordStrengthItem viewmodel) {
        mViewmodel = viewmodel;
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 28) {
            return false;
        }
        setViewmodel((PasswordStrengthItem) variable);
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

    /**
     * Runs when the observed password LiveData changes. Returning true makes the base schedule a
     * rebind, and the flag makes hasPendingBindings report it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before reading, so a change that arrives during the binding sets it
        // again and is not lost.
        mDirty = false;
        androidx.lifecycle.MutableLiveData<String> password = mViewmodel == null ? null : mViewmodel.getLabelValue();
        // Points slot 0 at the current item's LiveData and drops the previous item's. With a null
        // item, nothing stays observed. Observation only runs once a lifecycle owner is set on the
        // binding.
        updateLiveDataRegistration(0, password);
        labelView.setText(mViewmodel == null ? null : mViewmodel.getLabelText());
        strengthView.setLevel(PasswordStrengthItem.strengthOf(password == null ? null : password.getValue()));
    }
}
