/*
 * Binds a CheckItem to a row that holds an ImageView and a TextView. The item's label text fills
 * the TextView, and its Boolean labelValue LiveData sets the image's selected state. Setting the
 * item or a LiveData change sets bits in mDirtyFlags and requests a rebind. executeBindings clears
 * those bits under the lock and updates only the affected views. This binding only reads
 * labelValue and never writes it, and it wires no click handling.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

public class LayoutRemoteItemCheckBindingImpl extends LayoutRemoteItemCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutRemoteItemCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 views: the root at index 0, checkImage at 1 and label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the item's labelValue LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkImage.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it passes both masks in executeBindings, so the
                // selected state and the label are both refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is handled; a value for it that is not a CheckItem throws ClassCastException,
        // and any other id returns false.
        if (28 == variableId) {
            setViewmodel((CheckItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable CheckItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 forces both the label text and the labelValue LiveData to be reread from the
            // new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 matches updateLiveDataRegistration(0, ...) in executeBindings.
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel_LabelValue, int fieldId) {
        // Only a whole-value change counts; returning true lets the base class schedule the
        // rebind.
        if (fieldId == com.dallatia.camviewplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a change that arrives during the
            // update from being lost, since it sets new bits and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLabelText = null;
        MultiItemBase viewmodel = this.mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelLabelValue = null;
        java.lang.Boolean viewmodelLabelValueGetValue = null;
        boolean viewmodelLabelValueUnboxed = false;

        // Example: labelValue moves from true to false. The observer sets 0x1, so this block
        // rereads the LiveData but skips the label (0x6 fails), and below only setSelected(false)
        // runs.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.labelText
                        viewmodelLabelText = viewmodel.getLabelText();
                    }
                }
                if (viewmodel != null) {
                    // read viewmodel.labelValue
                    viewmodelLabelValue = viewmodel.getLabelValue();
                }
                // Re-registering follows item replacement: the observer moves to the new item's
                // LiveData, or is removed when it is null.
                updateLiveDataRegistration(0, viewmodelLabelValue);


                if (viewmodelLabelValue != null) {
                    // read viewmodel.labelValue.getValue()
                    viewmodelLabelValueGetValue = viewmodelLabelValue.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.labelValue.getValue())
                viewmodelLabelValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLabelValueGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, because a new item, a full rebind or a value change
            // can each alter the selected state.
            this.checkImage.setSelected(viewmodelLabelValueUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewmodelLabelText);
        }
    }
    // dirtyFlags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.labelValue
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
