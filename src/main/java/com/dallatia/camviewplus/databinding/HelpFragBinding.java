/*
 * Holds the help screen's RecyclerView and the HelpModel passed to it. mapBindings finds the list
 * by its id, and every binding hook is a no-op because no field is observed and nothing is written
 * to the views.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.help.HelpModel;

/** Binding of help_frag: the help topics list; the help model (variable 10) is held, not shown. */
public class HelpFragBinding extends ViewDataBinding {

    /**
     * Maps view ids to slots of the bindings array: help_recycler goes to slot 1, which the
     * private constructor casts to RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.help_recycler, 1);
    }

    @NonNull
    public final RecyclerView helpRecycler;
    @Nullable
    private HelpModel mHelpmodel;

    public HelpFragBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots are asked for, so that index 1 exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HelpFragBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the binding registers no observables.
        super(bindingComponent, root, 0);
        helpRecycler = (RecyclerView) bindings[1];
        root.setTag(null);
        setRootTag(root);
    }

    public void setHelpmodel(@Nullable HelpModel helpmodel) {
        mHelpmodel = helpmodel;
    }

    @Nullable
    public HelpModel getHelpmodel() {
        return mHelpmodel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10 is taken; the model is stored without scheduling a rebind, since
        // executeBindings writes nothing.
        if (variableId != 10) {
            return false;
        }
        setHelpmodel((HelpModel) variable);
        return true;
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
