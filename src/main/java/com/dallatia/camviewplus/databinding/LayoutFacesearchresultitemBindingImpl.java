/*
 * Binds a search-result item layout that contains two other binding layouts, a snapped-face item
 * and a snapped-face detail item. The one FaceSearchResultItemViewModel set on this binding is
 * handed to both children during executeBindings. This binding observes no fields itself.
 * Invalidation, pending-bind checks, lifecycle owner and bind execution are all forwarded to the
 * two children, so they update together with the parent.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchResultItemViewModel;

public class LayoutFacesearchresultitemBindingImpl extends LayoutFacesearchresultitemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes two layouts, placed at binding indices 1 and 2; together with
        // the root that makes the three entries mapBindings returns.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_face_snaped_item", "layout_face_snaped_detial_item"},
            new int[] {1, 2},
            new int[] {R.layout.layout_face_snaped_item,
                R.layout.layout_face_snaped_detial_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.dallatia.camviewplus.databinding.LayoutFaceSnapedItemBinding mboundView01;
    @Nullable
    private final com.dallatia.camviewplus.databinding.LayoutFaceSnapedDetialItemBinding mboundView02;

    public LayoutFacesearchresultitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutFacesearchresultitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: this binding registers nothing, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView01 = (com.dallatia.camviewplus.databinding.LayoutFaceSnapedItemBinding) bindings[1];
        // Makes the child a contained binding of this one, so a rebind the child asks for is
        // scheduled through this parent.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView02 = (com.dallatia.camviewplus.databinding.LayoutFaceSnapedDetialItemBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        // Schedules the first bind, which also pushes data, null until setData is called, into
        // both children.
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2) and invalidates both children too, so one call refreshes the whole item.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or either child still has unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 6 is data; any other id is ignored and reported as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setData((FaceSearchResultItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0 (0x1); the next pass hands the new model, or null, to both children.
     */
    @Override
    public void setData(@Nullable FaceSearchResultItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner to both children so any observing they do follows the same owner
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.faceintelligence.search.FaceSearchResultItemViewModel data = mData;

        // 0x3 is a new model (0x1) or a full refresh (0x2); both children then receive the same
        // data object.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setData(data);
            this.mboundView02.setData(data);
        }
        // The children's pending bindings run in this same pass whether or not data changed, so a
        // child's own changes are applied along with the parent.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
