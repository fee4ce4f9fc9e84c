/*
 * Base for bindings whose layouts bind no expressions: subclasses look their views up by id, and
 * every data binding hook is a no-op, so nothing is ever observed, marked dirty or rebound.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings of layouts that bind no expressions: the views are found by id,
 * and the view model set on the binding is only held for its screen.
 */
public abstract class SimpleViewBinding extends ViewDataBinding {

    protected SimpleViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, since nothing observable is registered.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as not handled.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
