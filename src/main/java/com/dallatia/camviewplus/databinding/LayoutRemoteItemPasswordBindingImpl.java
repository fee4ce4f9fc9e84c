/*
 * Binds a password row, made of a label and a PasswordView, to a PasswordEditItem through two
 * LiveData values, disable and labelValue, plus the item's plain label text. Setters and LiveData
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, rereads only the values whose masks match, and then writes the label, the password text,
 * and the enabled state and border. Edits typed into the PasswordView go back into labelValue
 * through the inverse listener, whose own change rebinds the same text.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

/**
 * Local field ids 0 and 1 stand for disable and labelValue; the same ids link
 * updateLiveDataRegistration to the onFieldChange cases.
 */
public class LayoutRemoteItemPasswordBindingImpl extends LayoutRemoteItemPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRemoteItemPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root at 0, the label at 1 and the PasswordView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData fields this binding can observe.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[2]
            );
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that installs the text watcher, and it also lies in every
                // other mask (0xc, 0xd, 0xe), so a full pass redoes all reads and writes.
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
        // Only the viewmodel id is recognised; any other id returns false.
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordEditItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordEditItem Viewmodel) {
        // Flag 0x4 falls in the label, disable and label value masks but not the watcher's 0x8, so
        // a new item is shown without reinstalling the watcher.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is disable and 1 is label value, matching the registrations in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive with field id 0; a disable change marks 0x1, and other ids
            // cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLabelValue, int fieldId) {
        switch (fieldId) {
            // A label value change marks 0x2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets new bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLabelText = null;
        boolean viewmodelDisableValueViewmodelDisableRObject10 = false;
        com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordEditItem viewmodel = mViewmodel;
        android.graphics.drawable.Drawable viewmodelDisableValueViewmodelDisablePasswordViewContextR_drawable_shape_remote_edit_broder_disablePasswordViewContextR_drawable_shape_remote_edit_broder_default = null;
        boolean viewmodelDisableValueViewDataBindingSafeUnboxViewmodelDisableGetValueDecide = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisable = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelLabelValue = null;
        java.lang.String viewmodelLabelValueGetValue = null;
        java.lang.Boolean viewmodelDisableGetValue = null;

        // 0xf is the union of the masks below.
        if ((dirtyFlags & 0xfL) != 0) {

                // Label text is a plain field of the item, so it is reread only on a new item
                // (0x4) or a full pass (0x8).
                if ((dirtyFlags & 0xcL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.labelText
                    viewmodelLabelText = viewmodel.getLabelText();
                }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                if(viewmodel != null)
                {
                    // read viewmodel.disable
                    viewmodelDisable = viewmodel.getDisable();
                }
                // Registered under local id 0; passing null, as happens with no item, drops the
                // earlier registration.
                updateLiveDataRegistration(0, viewmodelDisable);

                if(viewmodelDisable != null)
                {
                    // read viewmodel.disable.getValue()
                    viewmodelDisableGetValue = viewmodelDisable.getValue();
                }


                // read viewmodel.disable.getValue() == true
                viewmodelDisableValueViewmodelDisableRObject10 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisableGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    // A null or false disable value becomes false through safeUnbox, selecting the
                    // default border and an enabled view; true selects the disable border and a
                    // disabled view.
                    if(viewmodelDisableValueViewmodelDisableRObject10) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read R.drawable.shape_remote_edit_broder_disable : R.drawable.shape_remote_edit_broder_default
                    viewmodelDisableValueViewmodelDisablePasswordViewContextR_drawable_shape_remote_edit_broder_disablePasswordViewContextR_drawable_shape_remote_edit_broder_default = viewmodelDisableValueViewmodelDisableRObject10 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(passwordView.getContext(), com.dallatia.camviewplus.R.drawable.shape_remote_edit_broder_disable) : androidx.appcompat.content.res.AppCompatResources.getDrawable(passwordView.getContext(), com.dallatia.camviewplus.R.drawable.shape_remote_edit_broder_default);
                    // read !viewmodel.disable.getValue()
                    viewmodelDisableValueViewDataBindingSafeUnboxViewmodelDisableGetValueDecide = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewmodelDisableValueViewmodelDisableRObject10));
                }
                if ((dirtyFlags & 0xeL) != 0) {
                if(viewmodel != null)
                {
                    // read viewmodel.labelValue
                    viewmodelLabelValue = viewmodel.getLabelValue();
                }
                // Registered under local id 1, matching onChangeViewmodelLabelValue.
                updateLiveDataRegistration(1, viewmodelLabelValue);

                if(viewmodelLabelValue != null)
                {
                    // read viewmodel.labelValue.getValue()
                    viewmodelLabelValueGetValue = viewmodelLabelValue.getValue();
                }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewmodelLabelText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.passwordView, viewmodelDisableValueViewmodelDisablePasswordViewContextR_drawable_shape_remote_edit_broder_disablePasswordViewContextR_drawable_shape_remote_edit_broder_default);
            // The enabled state is the negation of the disable value.
            this.passwordView.setEnabled(viewmodelDisableValueViewDataBindingSafeUnboxViewmodelDisableGetValueDecide);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Text written back by the inverse listener returns here unchanged, and
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so the cursor is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordView, viewmodelLabelValueGetValue);
        }
        // The watcher carries no item callback, only the inverse listener, so it is installed only
        // on a full pass; the listener reads mViewmodel at each edit and follows item swaps
        // without being reinstalled.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordViewandroidTextAttrChanged);
        }
    }
    /**
     * Copies the PasswordView's text into the item's labelValue; with no item or no labelValue the
     * edit is dropped.
     */
    private androidx.databinding.InverseBindingListener inputPasswordViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.labelValue.getValue()
            java.lang.String inputPasswordViewMandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordView);
            // viewmodel
            MultiItemBase viewmodel = mViewmodel;
            // viewmodel.labelValue
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLabelValue = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull1 = false;



            // mViewmodel is read at each change, so edits always reach the item bound at that
            // moment.
            viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull1) {


                // read viewmodel.labelValue
                viewmodelLabelValue = viewmodel.getLabelValue();

                if (viewmodelLabelValue != null) {
                    viewmodelLabelValue.setValue(((java.lang.String) (inputPasswordViewMandroidTextAttrChanged)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.disable
        flag 1 (0x2L): viewmodel.labelValue
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): all bindings
        flag 4 (0x10L): viewmodel.disable.getValue() is false
        flag 5 (0x20L): viewmodel.disable.getValue() is true
    flag mapping end*/
}
