/*
 * Binds a time text item to a label and an editable value field. labelText shows the item's label
 * text. valueText shows and edits the string in the item's observableLabelValue ObservableField,
 * takes a bordered background when the item's enabled field is true, and takes the graybg or black
 * colour according to its disable LiveData. The ObservableField sits in slot 0 and the LiveData in
 * slot 1; their callbacks and setViewmodel only set bits in mDirtyFlags and request a rebind, and
 * executeBindings applies the updates later. Text typed into valueText returns through
 * textChangeListener into the ObservableField. The bits are 0x1 label value, 0x2 disable, 0x4
 * viewmodel and 0x8 full refresh.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeTextItem;

public class LayoutRemoteItemTimeTextBindingImpl extends LayoutRemoteItemTimeTextBinding  {

    /**
     * Both tables are null because there are no included layouts and no views looked up by id, so
     * all three views come from binding tags.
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
     * Reads the text of valueText and stores it with set() into
     * viewmodel.getObservableLabelValue(); a null viewmodel or a null field drops the edit.
     */
    private InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getObservableLabelValue()
            //         is viewmodel.getObservableLabelValue().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(valueText);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            MultiItemBase viewmodel = LayoutRemoteItemTimeTextBindingImpl.this.viewmodel;
            // viewmodel.getObservableLabelValue()
            ObservableField viewmodelGetObservableLabelValue = null;
            // viewmodel.getObservableLabelValue() != null
            boolean viewmodelGetObservableLabelValueJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelGetObservableLabelValue = viewmodel.getObservableLabelValue();

                viewmodelGetObservableLabelValueJavaLangObjectNull = (viewmodelGetObservableLabelValue) != (null);
                if (viewmodelGetObservableLabelValueJavaLangObjectNull) {

                    // set() notifies slot 0, which marks bit 0x1 and rebinds valueText with the
                    // same string; TextViewBindingAdapter.setText leaves equal text alone, which
                    // ends the round trip.
                    viewmodelGetObservableLabelValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutRemoteItemTimeTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array has three entries: the root at 0, and the two TextViews passed on from 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemTimeTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the label value field and 1 for disable.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // The first full refresh fills every view and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x8 alone passes every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // Id 28 matches the id used by notifyPropertyChanged in setViewmodel. Other ids return
        // false and change nothing, and a non-TimeTextItem value for 28 throws ClassCastException.
        if (28 == variableId) {
            setViewmodel((TimeTextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable TimeTextItem Viewmodel) {
        this.viewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 re-reads the label text, enabled, the value field and disable, but does not
            // attach the text watcher again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts are raw: slot 0 holds an ObservableField and slot 1 a MutableLiveData,
                // matching the registrations in executeBindings.
                return onChangeViewmodelObservableLabelValue((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelDisable((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notice (field id 0) sets bit 0x1 and returns true, so the base class
     * rebinds.
     */
    private boolean onChangeViewmodelObservableLabelValue(ObservableField<String> ViewmodelObservableLabelValue, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes arrive with field id 0 and set bit 0x2.
     */
    private boolean onChangeViewmodelDisable(MutableLiveData<Boolean> ViewmodelDisable, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means bits set while the views update
            // lead to another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.getDisable()
        LiveData viewmodelDisable = null;
        // viewmodel.getLabelText()
        java.lang.String viewmodelGetLabelText = null;
        // viewmodel.getObservableLabelValue().get()
        java.lang.String viewmodelObservableLabelValueGet = null;
        // viewmodel.enabled ? @drawable/shape_remote_edit_broder_default : null
        android.graphics.drawable.Drawable viewmodelEnabledViewValueTextAndroidDrawableShapeRemoteEditBroderDefaultNull = null;
        // viewmodel.getObservableLabelValue()
        ObservableField<java.lang.String> viewmodelObservableLabelValue = null;
        // viewmodel.getDisable().getValue() ? @color/graybg : @color/black
        int viewmodelDisableGetValueViewValueTextAndroidColorGraybgViewValueTextAndroidColorBlack1 = 0;
        // viewmodel.getDisable().getValue()
        boolean viewmodelDisableGetValue = false;
        // viewmodel
        TimeTextItem viewmodel = this.viewmodel;
        // viewmodel.enabled
        boolean viewmodelEnabled = false;

        // Example: typing into valueText sets only 0x1. Since 0x1 & 0xc, 0x1 & 0xe and 0x1 & 0x8
        // are all 0, only the 0xd branch runs, and only the text of valueText is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);

            // enabled is a plain field, not an observable, so a change to it shows only after
            // setViewmodel or invalidateAll sets 0x4 or 0x8.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewmodelJavaLangObjectNull) {

                    viewmodelGetLabelText = viewmodel.getLabelText();
                    // read viewmodel.enabled
                    viewmodelEnabled = viewmodel.enabled;
                }
                dirtyFlags |= viewmodelEnabled ? 0x80L : 0x40L;

                // read viewmodel.enabled ? @drawable/shape_remote_edit_broder_default : null
                viewmodelEnabledViewValueTextAndroidDrawableShapeRemoteEditBroderDefaultNull = viewmodelEnabled ? AppCompatResources.getDrawable(valueText.getContext(), R.drawable.shape_remote_edit_broder_default) : null;
            }

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getObservableLabelValue()
                        viewmodelObservableLabelValue = viewmodel.getObservableLabelValue();
                    }
                // Passing null when there is no viewmodel stops slot 0 from observing an earlier
                // item's field.
                updateRegistration(0, viewmodelObservableLabelValue);

                if (viewmodelObservableLabelValue != null) {
                    // read viewmodel.getObservableLabelValue().get()
                    viewmodelObservableLabelValueGet = viewmodelObservableLabelValue.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getDisable()
                        viewmodelDisable = viewmodel.getDisable();
                    }
                // The value then goes through safeUnbox, so a missing LiveData or a null value
                // counts as false and gives black text.
                updateLiveDataRegistration(1, viewmodelDisable);

                // read viewmodel.getDisable().getValue()
                viewmodelDisableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisable != null ? (java.lang.Boolean) viewmodelDisable.getValue() : null);
                dirtyFlags |= viewmodelDisableGetValue ? 0x20L : 0x10L;

                // read viewmodel.getDisable().getValue() ? @color/graybg : @color/black
                viewmodelDisableGetValueViewValueTextAndroidColorGraybgViewValueTextAndroidColorBlack1 = ((viewmodelDisableGetValue) ? (getColorFromResource(valueText, R.color.graybg)) : (getColorFromResource(valueText, R.color.black)));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewmodelGetLabelText);
            // A false enabled, or no viewmodel, sets a null background, which removes the bordered
            // shape.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.valueText, viewmodelEnabledViewValueTextAndroidDrawableShapeRemoteEditBroderDefaultNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null field or no viewmodel leaves the value null, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewmodelObservableLabelValueGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                com.dallatia.camviewplus.base.binding.BindingAdapters.setTextColor(this.valueText, viewmodelDisableGetValueViewValueTextAndroidColorGraybgViewValueTextAndroidColorBlack1);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on a full refresh, not on each change, and
            // setTextWatcher replaces the watcher it set before.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.observableLabelValue
        flag 1 (0x2L): viewmodel.disable
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
