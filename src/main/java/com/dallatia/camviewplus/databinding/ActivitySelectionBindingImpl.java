/*
 * Binds the selection screen, which writes no values to its own views. It maps the root, a
 * recycler and the included toolbar, and each bind pass clears its flags and then runs the
 * toolbar's bindings. The view model is stored but not read by any binding here.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionViewModel;

public class ActivitySelectionBindingImpl extends ActivitySelectionBinding {

    @Nullable
    private static final ToolbarLayoutBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the toolbar include at 1 and the recycler at 2.
        sIncludes = new ToolbarLayoutBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_layout"},
                new int[]{1},
                new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selection_recycler, 2);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used only for the toolbar; the casts follow the slot numbers above.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (ToolbarLayoutBinding) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.selectionToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; the toolbar's own changes set 0x1.
                mDirtyFlags = 0x4L;
        }
        selectionToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can come only from this binding's flags or from the toolbar.
        if (selectionToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 27 is accepted; any other id returns false.
        if (27 == variableId) {
            setViewModel((SelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectionViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, as
        // executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar observes with the same lifecycle.
        selectionToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionToolbar(ToolbarLayoutBinding SelectionToolbar, int fieldId) {
        // A whole-object change of the toolbar marks bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view here depends on them.
            mDirtyFlags = 0;
        }

        // All real binding work on this screen happens in the toolbar.
        executeBindingsOn(selectionToolbar);
    }
}
