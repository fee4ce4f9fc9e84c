/*
 * Shows one observable title string in a TextView. A subclass gives the variable id and says how
 * to get the title from the variable. setVariable stores the variable and marks the binding dirty.
 * executeBindings then observes the current title in local field 0, copies its text into titleView
 * and lets the subclass wire anything else through bindVariable.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * The bindings of the local, help and about screens whose one expression is a text: the view
 * tagged binding_1 shows the observable title of the single variable.
 */
abstract class TitleRowBinding<T> extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    private final int mVariableId;
    @Nullable
    protected T mVariable;
    /**
     * Stays dirty until the first executeBindings clears it.
     */
    private boolean mDirty = true;

    TitleRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int variableId) {
        // Two slots with no ids or includes; slot 1 is the title view, found by its tag.
        this(bindingComponent, root, variableId, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleRowBinding(DataBindingComponent bindingComponent, View root, int variableId, Object[] bindings) {
        super(bindingComponent, root, 1);
        mVariableId = variableId;
        titleView = (TextView) bindings[1];
        root.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The title of the variable, or null. */
    abstract ObservableField<String> title(@NonNull T variable);

    /** Sets up what the variable handles besides its title (e.g. clicks). */
    void bindVariable(@Nullable T variable) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != mVariableId) {
            return false;
        }
        mVariable = (T) variable;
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
        // Field id 0 is the whole-object change that ObservableField.set sends, so only that
        // change marks the binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the read, so a title change during binding marks the binding dirty
            // again instead of being lost.
            mDirty = false;
        }
        T variable = mVariable;
        ObservableField<String> title = variable == null ? null : title(variable);
        // Moves the observation to the current title, so the old variable's title stops triggering
        // rebinds; a null title drops the observation.
        updateRegistration(0, title);
        titleView.setText(title == null ? null : title.get());
        bindVariable(variable);
    }
}
