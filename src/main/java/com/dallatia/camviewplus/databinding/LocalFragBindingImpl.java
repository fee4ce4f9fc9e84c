/*
 * Binds the local fragment layout: a LinearLayout root holding an included toolbar_layout binding
 * and a RecyclerView that is passed to the base class. Invalidation, pending checks, the lifecycle
 * owner and binding execution are all forwarded to the nested toolbar binding, so the toolbar
 * refreshes along with this binding. The LocalViewModel variable comes in through setVariable or
 * setLocalmodel and is stored in the inherited field. executeBindings reads nothing from it and
 * only runs the toolbar's bindings.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;

public class LocalFragBindingImpl extends LocalFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots: 0 is the root, 1 is the included toolbar, and 2 is the
        // recycler, which is found through R.id.local_recycler rather than a binding tag.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.local_recycler, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarBinding;

    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): localmodel
        flag 1 (0x2L): null
    flag mapping end*/

    public LocalFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LocalFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.toolbarBinding = (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[1];
        // Makes the toolbar binding a child of this one.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit; bit 0x1 is the localmodel change bit.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so a full refresh here reaches both layouts.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id routed to setLocalmodel. Any other id returns false.
        if (13 == variableId) {
            setLocalmodel((com.dallatia.camviewplus.local.LocalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocalmodel(@Nullable com.dallatia.camviewplus.local.LocalViewModel Localmodel) {
        // This only stores the value; nothing here registers an observer or requests a rebind.
        this.localmodel = Localmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to the toolbar so that both bindings observe with one
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocalmodel((com.dallatia.camviewplus.local.LocalViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocalmodel(com.dallatia.camviewplus.local.LocalViewModel Localmodel, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true to ask for a rebind. Any other property id
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared without being read. Then the toolbar's pending bindings run,
            // and no view of this layout is updated from localmodel.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
}
