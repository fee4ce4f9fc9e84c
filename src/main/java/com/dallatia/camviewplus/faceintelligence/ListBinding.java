/*
 * Binds a layout that holds a toolbar and a list without generated code: the constructor looks
 * both views up by id once, and with no variables or observables to track, every binding hook does
 * nothing.
 */
package com.dallatia.camviewplus.faceintelligence;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

/**
 * Binding of fragment_list (the list widget's screen): its toolbar and its list, which the
 * fragment fills; the layout binds no variable.
 */
public class ListBinding extends ViewDataBinding {

    @NonNull
    public final RSToolbar selectionToolbar;
    @NonNull
    public final RecyclerView selectionRecycler;

    public ListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields this binding tracks; it tracks none.
        super(bindingComponent, root, 0);
        selectionToolbar = root.findViewById(R.id.selection_toolbar);
        selectionRecycler = root.findViewById(R.id.selection_recycler);
        // The root's tag is cleared and then set to this binding, which is how the binding is
        // found from its root view.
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
