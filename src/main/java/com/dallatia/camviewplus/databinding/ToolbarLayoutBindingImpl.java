/*
 * Binds toolbar_layout, whose root Toolbar holds the left and right containers, the menu and next
 * icons, a middle image, and the title and subtitle texts. mapBindings collects these views into
 * nine slots and hands them to the base class in its argument order. The alarm repository view
 * model is stored and flagged, but executeBindings only clears the flags, so no view changes on
 * rebind.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

/**
 * Binding for toolbar_layout: the toolbar is the root; the view model is kept for the including
 * layouts, the toolbar's views are set up by the screens.
 */
public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; the root Toolbar takes slot 0 without an
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.left_container, 1);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.iv_title_menu, 2);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.content_layout, 3);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_title, 4);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.subtitle_text, 5);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.middle_image, 6);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.right_container, 7);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.iv_title_next, 8);
    }

    public ToolbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, the right
        // container is slot 7 yet comes second.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (com.dallatia.camviewplus.customwidget.MarqueeTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them: 0x2 means rebind all.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((AlarmInfoRepostiory) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AlarmInfoRepostiory ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 0x1 so hasPendingBindings reports true until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, which matches the zero local fields given to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): rebind all
    flag mapping end*/
}
