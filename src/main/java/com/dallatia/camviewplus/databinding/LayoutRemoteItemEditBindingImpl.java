/*
 * Binds an EditItem to a row holding a label TextView and an EditText, in both directions. Item
 * fields such as hint, max length, input type and label text are copied onto the views. The
 * disable LiveData picks the enabled state, background drawable and text color. The labelValue
 * LiveData fills the EditText, and typing writes back into it through inverseListener. Setting the
 * item, or a change in either observed LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings clears those bits under the lock and recomputes only the groups of views those
 * bits cover.
 */
package com.dallatia.camviewplus.databinding;

import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.binding.BindingAdapters;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;

public class LayoutRemoteItemEditBindingImpl extends LayoutRemoteItemEditBinding  {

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
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.labelValue
            //         is viewmodel.labelValue.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.labelValue
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLabelValue = null;
            // viewmodel
            EditItem viewmodel = mViewmodel;
            // viewmodel.labelValue != null
            boolean viewmodelLabelValueJavaLangObjectNull = false;



            // When no item is bound, the typed text stays only in the view and nothing is stored.
            viewmodelJavaLangObjectNull = ((viewmodel) != (null)) ? true : false;
            if (viewmodelJavaLangObjectNull) {




                viewmodelLabelValue = viewmodel.getLabelValue();

                // An item whose labelValue LiveData is null also drops the edit.
                viewmodelLabelValueJavaLangObjectNull = ((viewmodelLabelValue) != (null)) ? true : false;
                if (viewmodelLabelValueJavaLangObjectNull) {

                    // setValue fires the slot 1 observer, which sets bit 0x2 and schedules a
                    // rebind that writes the same text back into editText through
                    // TextViewBindingAdapter.setText.
                    viewmodelLabelValue.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    public LayoutRemoteItemEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 views: root at 0, label at 1, editText at 2. The constructor
        // passes them in editText-then-label order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 is the item's disable LiveData and 1 is its labelValue LiveData.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.editText.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It passes every mask below, and it is the only bit
                // that installs the text watcher.
                mDirtyFlags = 0x10L;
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
        // Id 11 takes an InputType and id 28 an EditItem; any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (11 == variableId) {
            setInputType((InputType) variable);
        }
        else if (28 == variableId) {
            setViewmodel((EditItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInputType(@Nullable InputType InputType) {
        this.mInputType = InputType;
    }
    public void setViewmodel(@Nullable EditItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 forces the plain item fields and both LiveData to be reread from the new
            // item.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each slot number must match the updateLiveDataRegistration call that filled it in
            // executeBindings.
            case 0 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel_Disable, int fieldId) {
        // Only a whole-value change counts; true lets the base class schedule the rebind.
        if (fieldId == com.dallatia.camviewplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_LabelValue, int fieldId) {
        // Sets 0x2, which reaches only the labelValue branch, so typing does not recompute the
        // hint, length or colors.
        if (fieldId == com.dallatia.camviewplus.BR._all) {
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
            // Copying and zeroing under the lock means a change that arrives during the update
            // sets new bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelInputLength = 0;
        boolean viewmodelDisableGetValueUnboxViewmodelDisableIsDisableValue = false;
        java.lang.String viewmodelLabelText = null;
        android.graphics.drawable.Drawable viewmodelDisableIsDisableValueViewmodelDisableEditTextContextGetDrawableRViewmodelDisableEditTextContextGetDrawableRDrawableRemoteEditBroderDisable = null;
        int viewmodelDisableIsDisableValueViewmodelDisableEditTextContextGetColorRViewmodelDisableEditTextContextGetColorRColorGraybgEditTextContextGetColorRColorBlack = 0;
        EditItem viewmodel = mViewmodel;
        boolean viewmodelDisableGetValueUnboxViewmodelDisableIsDisableValue1 = false;
        java.lang.String viewmodelLabelValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLabelValue = null;
        java.lang.String viewmodelHintStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelDisable = null;
        java.lang.Boolean viewmodelDisableGetValue = null;
        int viewmodelInputType = 0;

        // 0x1b is the union of all four input bits (0x1, 0x2, 0x8, 0x10), so any pending change
        // enters this block.
        if ((dirtyFlags & 0x1bL) != 0) {

            // inputLength, labelText, hintStr and inputType are plain getters with no observer, so
            // they are reread only when the item is replaced (0x8) or on a full rebind (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.inputLength
                        viewmodelInputLength = viewmodel.getInputLength();
                        // read viewmodel.labelText
                        viewmodelLabelText = viewmodel.getLabelText();
                        // read viewmodel.hintStr
                        viewmodelHintStr = viewmodel.getHintStr();
                        // read viewmodel.inputType
                        viewmodelInputType = viewmodel.getInputType();
                    }
            }

                // 0x19 covers a disable change, a new item or a full rebind.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.disable
                            viewmodelDisable = viewmodel.getDisable();
                        }
                        // Moves the slot 0 observer to the current item's disable LiveData, or
                        // drops it when the item or that LiveData is null.
                        updateLiveDataRegistration(0, viewmodelDisable);


                        if (viewmodelDisable != null) {
                            // read viewmodel.disable.getValue()
                            viewmodelDisableGetValue = viewmodelDisable.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue())
                        viewmodelDisableGetValueUnboxViewmodelDisableIsDisableValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisableGetValue);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewmodelDisableGetValueUnboxViewmodelDisableIsDisableValue) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue())
                        viewmodelDisableGetValueUnboxViewmodelDisableIsDisableValue1 = !viewmodelDisableGetValueUnboxViewmodelDisableIsDisableValue;


                    // read (viewmodel.disable.getValue()) ? (R.drawable.shape_remote_edit_broder_disable) : (R.drawable.shape_remote_edit_broder_default)
                    viewmodelDisableIsDisableValueViewmodelDisableEditTextContextGetDrawableRViewmodelDisableEditTextContextGetDrawableRDrawableRemoteEditBroderDisable = ((viewmodelDisableGetValueUnboxViewmodelDisableIsDisableValue) ? (AppCompatResources.getDrawable(editText.getContext(), R.drawable.shape_remote_edit_broder_disable)) : (AppCompatResources.getDrawable(editText.getContext(), R.drawable.shape_remote_edit_broder_default)));
                    // read (viewmodel.disable.getValue()) ? (R.color.graybg) : (R.color.black)
                    viewmodelDisableIsDisableValueViewmodelDisableEditTextContextGetColorRViewmodelDisableEditTextContextGetColorRColorGraybgEditTextContextGetColorRColorBlack = ((viewmodelDisableGetValueUnboxViewmodelDisableIsDisableValue) ? (getColorFromResource(editText, R.color.graybg)) : (getColorFromResource(editText, R.color.black)));
                }

            // 0x1a covers a labelValue change, a new item or a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.labelValue
                        viewmodelLabelValue = viewmodel.getLabelValue();
                    }
                    // Slot 1 must follow the current item's labelValue, or the inverse listener's
                    // setValue would not reach this binding.
                    updateLiveDataRegistration(1, viewmodelLabelValue);


                    if (viewmodelLabelValue != null) {
                        // read viewmodel.labelValue.getValue()
                        viewmodelLabelValueGetValue = viewmodelLabelValue.getValue();
                    }
            }
        }
        // Example: after setViewmodel only 0x8 is set. That passes 0x18, 0x19 and 0x1a, so every
        // view is refreshed, while 0x10 fails and the existing text watcher stays in place.
        if ((dirtyFlags & 0x18L) != 0) {

            // A viewmodelInputLength of 0 (no item) is passed through as is to setMaxLength.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editText, viewmodelInputLength);
            this.editText.setHint(viewmodelHintStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewmodelLabelText);
            if (getBuildSdkInt() >= 3) {
                this.editText.setInputType(viewmodelInputType);
            }
        }
        // The background, the enabled state and the text color are always updated together from
        // one disable value, so they cannot disagree.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editText, viewmodelDisableIsDisableValueViewmodelDisableEditTextContextGetDrawableRViewmodelDisableEditTextContextGetDrawableRDrawableRemoteEditBroderDisable);
            this.editText.setEnabled(viewmodelDisableGetValueUnboxViewmodelDisableIsDisableValue1);
            // Uses the project's BindingAdapters.setTextColor with the color int chosen above.
            BindingAdapters.setTextColor(this.editText, viewmodelDisableIsDisableValueViewmodelDisableEditTextContextGetColorRViewmodelDisableEditTextContextGetColorRColorGraybgEditTextContextGetColorRColorBlack);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null LiveData value or a missing item passes null text to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewmodelLabelValueGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full rebind, with the three plain callbacks null, so only
            // inverseListener is told about edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
        }
    }
    // dirtyFlags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.disable
        flag 1 (0x2L): viewmodel.labelValue
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): background and text color chosen by viewmodel.disable.getValue()
    flag mapping end*/
}
