/*
 * Binds one editable settings row (a label, a text input and a tips line) to a
 * RemoteSettingEditTipsItem, keeping the views in step with the item's three LiveData values:
 * error text, disable state and label value. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, rereads
 * just the values whose masks match, and writes the affected views. Text typed into the input
 * flows back into labelValue through the inverse listener, whose own change marks flag 0x4 and
 * rebinds the input with the same text. A non-empty error text replaces the tips text and turns it
 * red.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.base.binding.BindingAdapters;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

/**
 * Local field ids 0, 1 and 2 stand for errorText, disable and labelValue; the same ids tie each
 * updateLiveDataRegistration call to its onFieldChange case.
 */
public class LayoutRemoteItemEditTipsBindingImpl extends LayoutRemoteItemEditTipsBinding  {

    /**
     * Both stay null: the layout includes no other binding layouts and names no views by id alone,
     * so mapBindings fills the array from binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 0 of the mapped views; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRemoteItemEditTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: index 0 is the root, 1 the label, 2 the input and 3
        // the tips view, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemEditTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData fields this binding can observe, local ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find each view, so they no longer hold binding
        // markers.
        this.inputView.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipsView.setTag(null);
        // Stores this binding on the root view so later bind or getBinding calls on that view
        // return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass; without it the views keep their
        // layout defaults until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 falls inside every mask executeBindings tests
                // (0x37, 0x30, 0x31, 0x32, 0x34), so this one bit redoes all reads and writes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this layout's own flags count, since it includes no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable to its setter by id; any other id returns false so the caller can tell
        // the variable is not part of this layout.
        if (11 == variableId) {
            setInputType((android.text.InputType) variable);
        }
        else if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputType(@Nullable android.text.InputType InputType) {
        this.mInputType = InputType;
    }
    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem Viewmodel) {
        // Flag 0x10 matches all four read masks, so every value and LiveData is fetched again from
        // the new item and re-registered; a null item leaves the read values null or false and
        // drops the LiveData registrations.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the viewmodel variable changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local id given at registration to the field it watches; returning true has the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with field id 0 and marks flag 0x1; any other id returns false and
     * causes no rebind.
     */
    private boolean onChangeViewmodelErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelErrorText, int fieldId) {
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
    /**
     * Same pattern, marking flag 0x2 for the disable value.
     */
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, marking flag 0x4 for the label value.
     */
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLabelValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that lands while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default unless its mask matches, and every view write below is
        // guarded by the same mask as its read, so a default is never pushed to a view that was
        // not meant to change.
        java.lang.String viewmodelErrorTextGetValue = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem viewmodel = mViewmodel;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem.TipsAfterTextChanged viewmodelAfterTextChanged = null;
        java.lang.String viewmodelTipsText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisable = null;
        java.lang.Boolean viewmodelDisableGetValue = null;
        android.graphics.drawable.Drawable viewmodelDisableValueInputViewAndroidDrawableDrawableViewmodelDisableInputViewAndroidDrawableCompatAppCompatResourcesGetDrawableInputViewGetContextR_drawable_shape_remote_edit_broder_disableInputViewAndroidDrawableCompatAppCompatResourcesGetDrawableInputViewGetContextR_drawable_shape_remote_edit_broder_default = null;
        java.lang.String viewmodelLabelText = null;
        boolean viewmodelDisableValueViewmodelDisableRObject10 = false;
        int viewmodelTipsTextColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelLabelValue = null;
        java.lang.String viewmodelLabelValueGetValue = null;
        boolean viewmodelDisableGetValueViewmodelDisableRObject10 = false;
        int inputViewViewDataBindingSafeUnboxViewmodelDisableGetValueRcolorGrayBgRcolorBlackAndroidx_databinding_adapters_ViewBindingAdapterSetBackgroundGetColor = 0;
        int viewmodelInputType0 = 0;
        boolean viewmodelErrorTextGetValueIsEmpty = false;
        int labelViewAndroidDatabindingAdaptersViewBindingAdapterSetBackgroundGetColor0 = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelErrorText = null;
        int viewmodelLabelValueGetValueInputViewSetSelectionViewmodelLabelValueGetValueLengthViewmodelLabelValueGetValue0 = 0;

        // 0x37 is the union of the masks below; with none of those bits set, nothing is read.
        if ((dirtyFlags & 0x37L) != 0) {

                // Label text, input type and the afterTextChanged callback are plain fields of the
                // item, so they are reread only on a new item (0x10) or a full pass (0x20).
                if ((dirtyFlags & 0x30L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.labelText
                    viewmodelLabelText = viewmodel.getLabelText();
                    // read viewmodel.inputType
                    viewmodelInputType0 = viewmodel.getInputType();
                    // read viewmodel.afterTextChanged
                    viewmodelAfterTextChanged = viewmodel.getAfterTextChanged();
                }
                }

                // Error text is reread when its LiveData fires (0x1) or the item changes; with no
                // item the value stays null, which TextUtils.isEmpty treats as empty.
                if ((dirtyFlags & 0x31L) != 0) {
                if(viewmodel != null)
                {
                    // read viewmodel.errorText
                    viewmodelErrorText = viewmodel.getErrorText();
                }
                // Registers the error LiveData under local id 0 so its changes reach
                // onChangeViewmodelErrorText; passing null drops any earlier registration.
                updateLiveDataRegistration(0, viewmodelErrorText);

                if(viewmodelErrorText != null)
                {
                    // read viewmodel.errorText.getValue()
                    viewmodelErrorTextGetValue = viewmodelErrorText.getValue();
                }


                // read TextUtils.isEmpty(viewmodel.errorText.getValue())
                viewmodelErrorTextGetValueIsEmpty = android.text.TextUtils.isEmpty(viewmodelErrorTextGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelErrorTextGetValueIsEmpty) {
                            // An empty error text sets 0x2000, which is what later makes the plain
                            // tips text be read.
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            // A non-empty error keeps 0x2000 clear, so the tips text is never
                            // fetched; for example an error of "Wrong port" makes the tips view
                            // show that string in the red picked just below.
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read com.dallatia.camviewplus.R.color.black : com.dallatia.camviewplus.R.color.red
                    labelViewAndroidDatabindingAdaptersViewBindingAdapterSetBackgroundGetColor0 = viewmodelErrorTextGetValueIsEmpty ? androidx.databinding.ViewDataBinding.getColorFromResource(tipsView, com.dallatia.camviewplus.R.color.black) : androidx.databinding.ViewDataBinding.getColorFromResource(tipsView, com.dallatia.camviewplus.R.color.red);
                }
                // Disable is reread when its LiveData fires (0x2) or the item changes; safeUnbox
                // turns a null value into false, so a missing value leaves the input enabled with
                // the default border and black text.
                if ((dirtyFlags & 0x32L) != 0) {
                if(viewmodel != null)
                {
                    // read viewmodel.disable
                    viewmodelDisable = viewmodel.getDisable();
                }
                // Registered under local id 1, matching onChangeViewmodelDisable.
                updateLiveDataRegistration(1, viewmodelDisable);

                if(viewmodelDisable != null)
                {
                    // read viewmodel.disable.getValue()
                    viewmodelDisableGetValue = viewmodelDisable.getValue();
                }


                // read viewmodel.disable.getValue() == true
                viewmodelDisableGetValueViewmodelDisableRObject10 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisableGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    // When disabled, the chosen values below are the disable border, the graybg
                    // text color and an enabled state of false; otherwise the default border,
                    // black and true.
                    if(viewmodelDisableGetValueViewmodelDisableRObject10) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read R.drawable.shape_remote_edit_broder_disable : R.drawable.shape_remote_edit_broder_default
                    viewmodelDisableValueInputViewAndroidDrawableDrawableViewmodelDisableInputViewAndroidDrawableCompatAppCompatResourcesGetDrawableInputViewGetContextR_drawable_shape_remote_edit_broder_disableInputViewAndroidDrawableCompatAppCompatResourcesGetDrawableInputViewGetContextR_drawable_shape_remote_edit_broder_default = viewmodelDisableGetValueViewmodelDisableRObject10 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(inputView.getContext(), com.dallatia.camviewplus.R.drawable.shape_remote_edit_broder_disable) : androidx.appcompat.content.res.AppCompatResources.getDrawable(inputView.getContext(), com.dallatia.camviewplus.R.drawable.shape_remote_edit_broder_default);
                    // read R.color.graybg : R.color.black
                    inputViewViewDataBindingSafeUnboxViewmodelDisableGetValueRcolorGrayBgRcolorBlackAndroidx_databinding_adapters_ViewBindingAdapterSetBackgroundGetColor = viewmodelDisableGetValueViewmodelDisableRObject10 ? androidx.databinding.ViewDataBinding.getColorFromResource(inputView, com.dallatia.camviewplus.R.color.graybg) : androidx.databinding.ViewDataBinding.getColorFromResource(inputView, com.dallatia.camviewplus.R.color.black);

                    // read !viewmodel.disable.getValue()
                    viewmodelDisableValueViewmodelDisableRObject10 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewmodelDisableGetValueViewmodelDisableRObject10));
                }
                // Label value is reread when its LiveData fires (0x4), which includes edits
                // written back by the inverse listener; the cursor position is taken as its
                // length, or 0 when it is null.
                if ((dirtyFlags & 0x34L) != 0) {
                if(viewmodel != null)
                {
                    // read viewmodel.labelValue
                    viewmodelLabelValue = viewmodel.getLabelValue();
                }
                // Registered under local id 2, matching onChangeViewmodelLabelValue.
                updateLiveDataRegistration(2, viewmodelLabelValue);

                if(viewmodelLabelValue != null)
                {
                    // read viewmodel.labelValue.getValue()
                    viewmodelLabelValueGetValue = viewmodelLabelValue.getValue();
                }


                // read viewmodel.labelValue.getValue().length()
                viewmodelLabelValueGetValueInputViewSetSelectionViewmodelLabelValueGetValueLengthViewmodelLabelValueGetValue0 = viewmodelLabelValueGetValue != null ? viewmodelLabelValueGetValue.length() : 0;
                }
        }
        // Only reached when the error text was empty, so the tips text is fetched just when it
        // will be shown.
        if ((dirtyFlags & 0x2000L) != 0) {

                if(viewmodel != null)
                {
                    // read viewmodel.tipsText
                    viewmodelTipsText = viewmodel.getTipsText();
                }
        }

        if ((dirtyFlags & 0x31L) != 0) {

                // the error text replaces the tips text when it is not empty
                if (!viewmodelErrorTextGetValueIsEmpty) {
                    viewmodelTipsText = viewmodelErrorTextGetValue;
                }

                // Black for an empty error text and red otherwise, both resolved through
                // tipsView's resources.
                viewmodelTipsTextColor = labelViewAndroidDatabindingAdaptersViewBindingAdapterSetBackgroundGetColor0;
        }

        if ((dirtyFlags & 0x34L) != 0) {

            // Compared before setText, since afterwards the two would always match; when a user
            // edit has just been written back into labelValue the texts are equal and the cursor
            // stays where the user left it.
            boolean inputTextChanged = !android.text.TextUtils.equals(this.inputView.getText(), viewmodelLabelValueGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputView, viewmodelLabelValueGetValue);
            // When the text changes, the cursor is moved to the end, e.g. "admin" puts it at
            // index 5.
            if (inputTextChanged) {
                this.inputView.setSelection(viewmodelLabelValueGetValueInputViewSetSelectionViewmodelLabelValueGetValueLengthViewmodelLabelValueGetValue0);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                if (getBuildSdkInt() >= 3) {
                    this.inputView.setInputType(viewmodelInputType0);
                }

                // Reinstalled whenever the item changes: afterTextChanged goes to the item's
                // callback, and each edit also fires inputViewandroidTextAttrChanged, which pushes
                // the text back into labelValue.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)viewmodelAfterTextChanged, inputViewandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewmodelLabelText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Border, enabled state and text color all follow the disable value, and enabled is
            // its negation.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.inputView, viewmodelDisableValueInputViewAndroidDrawableDrawableViewmodelDisableInputViewAndroidDrawableCompatAppCompatResourcesGetDrawableInputViewGetContextR_drawable_shape_remote_edit_broder_disableInputViewAndroidDrawableCompatAppCompatResourcesGetDrawableInputViewGetContextR_drawable_shape_remote_edit_broder_default);
            this.inputView.setEnabled(viewmodelDisableValueViewmodelDisableRObject10);
            BindingAdapters.setTextColor(this.inputView, inputViewViewDataBindingSafeUnboxViewmodelDisableGetValueRcolorGrayBgRcolorBlackAndroidx_databinding_adapters_ViewBindingAdapterSetBackgroundGetColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Shows either the error text or the tips text, in the color chosen with it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsView, viewmodelTipsText);
            BindingAdapters.setTextColor(this.tipsView, viewmodelTipsTextColor);
        }
    }
    /**
     * Writes the input's current text into the item's labelValue; with no item or no labelValue
     * the edit is dropped. The write fires the LiveData, which marks flag 0x4 and rebinds the
     * input with the same text.
     */
    private androidx.databinding.InverseBindingListener inputViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.labelValue.getValue()
            java.lang.String inputViewMandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputView);
            // viewmodel
            MultiItemBase viewmodel = mViewmodel;
            // viewmodel.labelValue
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLabelValue = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull1 = false;



            // mViewmodel is read at each change, so edits go to whichever item is bound at that
            // moment.
            viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull1) {


                // read viewmodel.labelValue
                viewmodelLabelValue = viewmodel.getLabelValue();

                if (viewmodelLabelValue != null) {
                    viewmodelLabelValue.setValue(((java.lang.String) (inputViewMandroidTextAttrChanged)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.errorText
        flag 1 (0x2L): viewmodel.disable
        flag 2 (0x4L): viewmodel.labelValue
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): all bindings
        flag 6 (0x40L): viewmodel.errorText.getValue() is not empty
        flag 7 (0x80L): viewmodel.errorText.getValue() is empty
        flag 8 (0x100L): viewmodel.disable.getValue() is false
        flag 9 (0x200L): viewmodel.disable.getValue() is true
        flag 10 (0x400L): viewmodel.disable.getValue() is false
        flag 11 (0x800L): viewmodel.disable.getValue() is true
        flag 12 (0x1000L): tips view shows viewmodel.errorText.getValue()
        flag 13 (0x2000L): tips view shows viewmodel.tipsText
    flag mapping end*/
}
