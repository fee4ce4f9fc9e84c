/*
 * Keeps a two-TextView item layout in step with a text item: labelText shows the item's label
 * text, and valueText both shows and edits the string held in the item's labelValue LiveData.
 * setViewmodel and the LiveData observer in slot 0 only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates just
 * the views whose inputs changed. Text typed into valueText travels back through
 * textChangeListener into the same LiveData, so data moves both ways. The bits are 0x1 for a
 * changed labelValue, 0x2 for a new viewmodel and 0x4 for a full refresh.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;

public class LayoutRemoteItemTextBindingImpl extends LayoutRemoteItemTextBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views that are looked
     * up by id, so every bound view comes from its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Handles the edit direction of the two-way binding. It reads the current text of valueText
     * and stores it with setValue into viewmodel.getLabelValue(). When the viewmodel or its
     * LiveData is null, the edit is dropped. setValue needs the main thread, which is where text
     * watchers fire.
     */
    private InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getLabelValue()
            //         is viewmodel.getLabelValue().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(valueText);
            // localize variables for thread safety
            // viewmodel
            MultiItemBase viewmodel = LayoutRemoteItemTextBindingImpl.this.viewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getLabelValue()
            MutableLiveData viewmodelGetObservableLabelValue = null;
            // viewmodel.getLabelValue() != null
            boolean viewmodelGetObservableLabelValueJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelGetObservableLabelValue = viewmodel.getLabelValue();

                viewmodelGetObservableLabelValueJavaLangObjectNull = (viewmodelGetObservableLabelValue) != (null);
                if (viewmodelGetObservableLabelValueJavaLangObjectNull) {

                    // setValue makes the slot-0 observer set bit 0x1 and rebind valueText with the
                    // same string; TextViewBindingAdapter.setText leaves equal text alone, so the
                    // round trip stops there.
                    viewmodelGetObservableLabelValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutRemoteItemTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array has 3 entries: the root at index 0 and the two TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the labelValue LiveData, is used.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers the views were found by, so the views
        // carry no tag afterwards.
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first executeBindings fills both views and
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than ORed, because 0x4 alone already passes every mask
            // in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any flag write until executeBindings swaps the flags to zero.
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
        // Id 28 is the same id that setViewmodel reports through notifyPropertyChanged. Any other
        // id leaves the binding unchanged and returns false, and a non-TextItem value for 28 fails
        // the cast with ClassCastException.
        if (28 == variableId) {
            setViewmodel((TextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable TextItem Viewmodel) {
        // The field is written before the flag, so the next executeBindings reads the new item.
        // Bit 0x2 refreshes the label text and the LiveData registration but not the text watcher,
        // which stays attached from the full refresh.
        this.viewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot; calls for any other slot report no change.
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (field id 0) marks bit 0x1 and returns true, which makes the base
     * class schedule a rebind.
     */
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLabelValue, int fieldId) {
        // field id 0 means the whole object changed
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
        // Copying and zeroing the flags under the lock means that changes arriving during the
        // update set fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        MultiItemBase viewmodel = this.viewmodel;
        // viewmodel.getLabelValue().getValue()
        java.lang.String viewmodelGetLabelValueGetValue = null;
        // viewmodel.getLabelValue()
        androidx.lifecycle.MutableLiveData viewmodelGetObservableLabelValue = null;
        // viewmodel.getLabelText()
        java.lang.String viewmodelGetLabelText = null;

        // Example: after only the LiveData changed, dirtyFlags is 0x1. Since 0x1 & 0x7 passes, the
        // LiveData is re-read and re-registered. Since 0x1 & 0x6 is 0, getLabelText is not called
        // and labelText is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);

            // read (dirtyFlags & 0x6) != 0 && viewmodel != null ? viewmodel.getLabelText() : null
            if ((viewmodelJavaLangObjectNull) && ((dirtyFlags & 0x6L) != 0)) {
                viewmodelGetLabelText = viewmodel.getLabelText();
            }

            if (viewmodelJavaLangObjectNull) {
                // read viewmodel.getLabelValue()
                viewmodelGetObservableLabelValue = viewmodel.getLabelValue();
            }
            // Registering again on each pass follows a replaced viewmodel to its new LiveData;
            // with a null viewmodel, null is passed and slot 0 stops observing.
            updateLiveDataRegistration(0, viewmodelGetObservableLabelValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewmodelGetLabelText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewmodel.getLabelValue().getValue()
            if (viewmodelGetObservableLabelValue != null) {
                // With no viewmodel or no LiveData, the value stays null and valueText is given
                // null text.
                viewmodelGetLabelValueGetValue = (java.lang.String) viewmodelGetObservableLabelValue.getValue();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewmodelGetLabelValueGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on a full refresh, not on each change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueText, null, null, null, textChangeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.labelValue
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
