/*
 * Binds an edit-group screen whose only data-driven content is an included toolbar binding. A
 * click handler and a view model set on this binding are passed on to that toolbar. Each setter
 * records a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits, pushes only the values whose bits are set, and runs the toolbar's pending bindings. The
 * view model is also observed, so a whole-object change from it sends it to the toolbar again.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.base.ClickHandler;
import com.dallatia.camviewplus.live.group.EditGroupViewModel;

public class LiveEditGroupBindingImpl extends LiveEditGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the root layout is 0, the linear layout that hosts the include is 1,
        // the included toolbar binding is 2, and the recycler view, found by its id, is 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"groupchannel_toolbar_layout"},
            new int[] {2},
            new int[] {com.dallatia.camviewplus.R.layout.groupchannel_toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.recycler_group, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    public LiveEditGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveEditGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields and matches cases 0 and 1 in onFieldChange;
        // slot 2 is cast to the toolbar binding and slot 3 to the RecyclerView.
        super(bindingComponent, root, 2
            , (com.dallatia.camviewplus.databinding.GroupchannelToolbarLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Makes this binding the toolbar's container, so rebind requests raised by the toolbar are
        // routed through this binding.
        setContainedBinding(this.include);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view.
        this.relativeLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Starts from the rebind-all bit, so the first executeBindings passes both values to the
        // toolbar even if neither setter was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 alone matches both the 0xc and 0xa masks in
                // executeBindings, so narrower bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar counts as pending here, even when this binding's own
        // bits are clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClickListener((com.dallatia.camviewplus.base.ClickHandler) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallatia.camviewplus.live.group.EditGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable ClickHandler clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EditGroupViewModel viewModel) {
        // Moves observation to the new view model under local id 1, so its notifications arrive at
        // onFieldChange case 1; passing null leaves slot 1 unobserved.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.dallatia.camviewplus.databinding.GroupchannelToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dallatia.camviewplus.live.group.EditGroupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.dallatia.camviewplus.databinding.GroupchannelToolbarLayoutBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.live.group.EditGroupViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other property id returns false and
        // schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.base.ClickHandler clickListener = mClickListener;
        com.dallatia.camviewplus.live.group.EditGroupViewModel viewModel = mViewModel;

        // 0xc means the click listener changed (0x4) or a full rebind was requested (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                this.include.setClickListener(clickListener);
        }
        // 0xa is the view model (0x2) or rebind all (0x8); a bare include change (0x1) matches
        // neither mask and only reaches the executeBindingsOn call below.
        if ((dirtyFlags & 0xaL) != 0) {

                this.include.setViewModel(viewModel);
        }
        // Runs the toolbar's own pending bindings after it has received the values set above.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): rebind all
    flag mapping end*/
}
