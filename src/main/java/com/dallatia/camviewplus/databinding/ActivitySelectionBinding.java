/*
 * Holds the typed list and included toolbar of the screen for choosing a new face's field value;
 * the subclass binds the SelectionViewModel through setViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionViewModel;

/** Binding of activity_selection: the choices of a new face's field (variable 27, "viewModel"). */
public abstract class ActivitySelectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView selectionRecycler;
    /**
     * A nested binding of the toolbar layout, through which the toolbar's own views are reached.
     */
    @NonNull
    public final ToolbarLayoutBinding selectionToolbar;
    /**
     * Null until the subclass stores a model through setViewModel.
     */
    protected SelectionViewModel mViewModel;

    protected ActivitySelectionBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView selectionRecycler, ToolbarLayoutBinding selectionToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.selectionRecycler = selectionRecycler;
        this.selectionToolbar = selectionToolbar;
    }

    public abstract void setViewModel(@Nullable SelectionViewModel viewModel);
}
