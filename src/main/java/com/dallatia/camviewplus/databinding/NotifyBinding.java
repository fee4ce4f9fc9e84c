/*
 * Turns the data binding library's per-field bookkeeping into one dirty flag. setVariable,
 * invalidateAll and any observed change set mDirty and ask for a rebind, and executeBindings
 * clears it and calls the subclass's bind() to refresh every view. Subclasses supply setVar to
 * accept variables and bind() to read them, registering observables through watch.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Common base of the notification screens' hand-written bindings: any change of a watched
 * observable rebinds the whole layout.
 */
abstract class NotifyBinding extends ViewDataBinding {
    /**
     * Starts true so the first executePendingBindings always runs bind(). It is read and written
     * only while holding this binding's monitor.
     */
    private boolean mDirty = true;

    NotifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Stores the variable; false when this layout has no variable of that id. */
    boolean setVar(int variableId, @Nullable Object variable) {
        return false;
    }

    /** Reads the variables into the views (through watch(...) for observables). */
    abstract void bind();

    /**
     * localFieldId must be below the localFieldCount given to the constructor, since the library
     * keeps one listener slot per id. A null observable drops that slot's registration.
     */
    void watch(int localFieldId, androidx.databinding.Observable observable) {
        updateRegistration(localFieldId, observable);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false without any rebind, so a variable is only taken when setVar
        // accepts it.
        if (!setVar(variableId, variable)) {
            return false;
        }
        notifyPropertyChanged(variableId);
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before bind() runs, so an observable change that arrives during binding sets
            // it again and triggers another pass rather than being lost.
            mDirty = false;
        }
        bind();
    }

    static int visible(boolean visible) {
        // false gives GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        return visible ? View.VISIBLE : View.GONE;
    }
}
