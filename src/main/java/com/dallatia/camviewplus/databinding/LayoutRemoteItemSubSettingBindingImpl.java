/*
 * Concrete binding for the sub-setting row. It copies SubItem.leftText into leftText and the
 * current value of SubItem.labelValue into tvItemName. It also observes the labelValue LiveData,
 * so a new value posted there sets bit 0x1 and triggers a rebind without another setViewmodel
 * call. setViewmodel, the LiveData callback and invalidateAll only set bits; executeBindings uses
 * those bits to decide which views to refresh.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public class LayoutRemoteItemSubSettingBindingImpl extends LayoutRemoteItemSubSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow and the spacer are found by id into slots 3 and 4. Slots 1 and 2 are leftText
        // and tvItemName.
        sViewsWithIds.put(R.id.iv_item_next, 3);
        sViewsWithIds.put(R.id.recycle_item_space, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRemoteItemSubSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemSubSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0. updateLiveDataRegistration and
        // onFieldChange both use that slot for labelValue.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.leftText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SubItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SubItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the labelValue LiveData registered in executeBindings. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLabelValue, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks labelValue dirty. Returning true
        // asks the base class to rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLeftText = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SubItem viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelLabelValue = null;
        java.lang.String viewmodelLabelValueGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // leftText is plain data that nothing observes, so it is re-read only when the
                    // item or everything changed (0x6). A pass caused only by labelValue (0x1)
                    // leaves it alone.
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read viewmodel.leftText
                        viewmodelLeftText = viewmodel.getLeftText();
                    }
                    // read viewmodel.labelValue
                    viewmodelLabelValue = viewmodel.getLabelValue();
                }
                // Runs even when the item is null. It moves the observer to the new LiveData, or
                // drops it when null, so an item that has been replaced stops driving this row.
                updateLiveDataRegistration(0, viewmodelLabelValue);


                // If the LiveData exists but holds no value, getValue returns null and tvItemName
                // is cleared.
                if (viewmodelLabelValue != null) {
                    // read viewmodel.labelValue.getValue()
                    viewmodelLabelValueGetValue = viewmodelLabelValue.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, viewmodelLeftText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, viewmodelLabelValueGetValue);
        }
    }
    // dirty flags: 0x1 viewmodel.labelValue, 0x2 viewmodel, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
