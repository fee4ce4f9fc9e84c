/*
 * Keeps a port row in two-way sync with a PortItem whose fields are mostly LiveData. Each observed
 * LiveData has a local field id (0 external text, 1 internal-disabled, 2 internal text, 3 checked,
 * 4 external-disabled). A change sets one bit in mDirtyFlags and leads to executeBindings, which
 * re-reads only the dirty fields and writes them to the views. Three InverseBindingListeners carry
 * user edits back into the LiveData. A new PortItem sets bit 0x20 and invalidateAll sets 0x40;
 * every update mask includes both, so either one refreshes the whole row.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutRemoteItemPortBindingImpl extends LayoutRemoteItemPortBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id; mapBindings locates all five by their layout tags: slot 0 the
        // root, 1 the label, 2 the internal field, 3 the external field and 4 the check box.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener isCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = checkBox.isChecked();
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.isChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsChecked = null;
            // viewmodel.isChecked != null
            boolean viewmodelIsCheckedJavaLangObjectNull = false;
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PortItem viewmodel = LayoutRemoteItemPortBindingImpl.this.viewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodelIsChecked = viewmodel.getIsChecked();

                viewmodelIsCheckedJavaLangObjectNull = (viewmodelIsChecked) != (null);
                if (viewmodelIsCheckedJavaLangObjectNull) {




                    viewmodelIsChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fires on text changes in the internal port field and writes the text into
     * viewmodel.internalPort, under the same null rules as the check box listener. The resulting
     * LiveData change marks bit 0x4. The rebind then writes the same text back, which
     * TextViewBindingAdapter.setText skips when the contents are unchanged, so typing does not
     * loop.
     */
    private androidx.databinding.InverseBindingListener internalPortListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(internalPort);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.internalPort != null
            boolean viewmodelInternalPortJavaLangObjectNull = false;
            // viewmodel.internalPort
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelInternalPort = null;
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PortItem viewmodel = LayoutRemoteItemPortBindingImpl.this.viewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodelInternalPort = viewmodel.getInternalPort();

                viewmodelInternalPortJavaLangObjectNull = (viewmodelInternalPort) != (null);
                if (viewmodelInternalPortJavaLangObjectNull) {




                    viewmodelInternalPort.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * External port counterpart: writes the field text into viewmodel.externalPort, whose change
     * callback then sets bit 0x1 and rewrites the same text, which the adapter skips.
     */
    private androidx.databinding.InverseBindingListener externalPortListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(externalPort);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.externalPort
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelExternalPort = null;
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PortItem viewmodel = LayoutRemoteItemPortBindingImpl.this.viewmodel;
            // viewmodel.externalPort != null
            boolean viewmodelExternalPortJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodelExternalPort = viewmodel.getExternalPort();

                viewmodelExternalPortJavaLangObjectNull = (viewmodelExternalPort) != (null);
                if (viewmodelExternalPortJavaLangObjectNull) {



                    viewmodelExternalPort.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * Pending-work bitmask: 0x1 to 0x10 follow local field ids 0 to 4, 0x20 means a new viewmodel,
     * and 0x40 means a full rebind including listener setup. Starting at -1 keeps the binding
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutRemoteItemPortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemPortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per LiveData the rebind observes; these ids are the first
        // arguments to updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        // Clears the layout tags that mapBindings matched on each view, leaving only the root to
        // carry this binding through setRootTag.
        this.checkBox.setTag(null);
        this.internalPort.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.externalPort.setTag(null);
        setRootTag(root);
        // The first pass installs the listeners and reads every field; with no viewmodel yet it
        // writes empty texts, an unchecked box and both fields enabled with the _n borders.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x40 alone reaches every branch in
                // executeBindings because each update mask contains it.
                mDirtyFlags = 0x40L;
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
        // 28 is the id of the "viewmodel" binding variable
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PortItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PortItem viewmodel) {
        this.viewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Property id 28 tells observers of this binding that the viewmodel changed; the rebind
        // then moves the LiveData registrations to the new item's fields.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when an observed LiveData changes; localFieldId is the id given
        // to updateLiveDataRegistration, so each case must match the id used in executeBindings.
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelExternalPort((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsInternalPortDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelInternalPort((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsExternalPortDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelExternalPort(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelExternalPort, int fieldId) {
        // LiveData observers report fieldId 0 for a change of the whole value; any other id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsInternalPortDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsInternalPortDisable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInternalPort(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelInternalPort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsExternalPortDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsExternalPortDisable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a change arriving while the views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLabelText = null;
        boolean viewmodelIsChecked = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsChecked1 = null;
        java.lang.Boolean viewmodelIsCheckedGetValue = null;
        java.lang.String internalPortTextView = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsExternalPortDisable1 = null;
        android.graphics.drawable.Drawable viewmodelIsInternalPortDisableInternalPortAndroidDatabindingLibraryDynamicUtilGetDrawableInternalPortContextViewmodelIsInternalPortDisable = null;
        // The viewmodel is read once into a local, so every field in this pass comes from the same
        // item even if setViewmodel runs meanwhile.
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PortItem viewmodel = this.viewmodel;
        android.graphics.drawable.Drawable viewmodelIsExternalPortDisableExternalPortAndroidDatabindingLibraryDynamicUtilGetDrawableExternalPortContextViewmodelIsExternalPortDisable = null;
        java.lang.String viewmodelExternalPort = null;
        boolean viewmodelIsIsExternalPortDisable = false;
        boolean viewmodelIsAndroidDatabindingLibraryDynamicUtilSafeUnboxViewmodelIsExternalPortDisable = false;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelExternalPort2 = null;
        boolean viewmodelIsAndroidDatabindingLibraryDynamicUtilSafeUnboxViewmodelInternalPort = false;
        boolean viewmodelIsInternalPortDisable = false;
        boolean viewmodelIsExternalPortDisable = false;
        java.lang.Boolean viewmodelIsInternalPortDisableAndroidXDatabindingViewDataBindingSafeUnboxViewmodelIsInternalPortDisable = null;
        java.lang.Boolean viewmodelIsExternalPortDisableAndroidXDatabindingViewDataBindingSafeUnboxViewmodelIsExternalPortDisable = null;
        boolean viewmodelIsIsInternalPortDisable = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsInternalPortDisable1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelInternalPort2 = null;

        // Each block below reads one field when its own bit, 0x20 or 0x40 is set. For example, a
        // change to only the internal port text sets 0x4, so only the 0x64 block runs and only the
        // internal field's text is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {



                if ((dirtyFlags & 0x61L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.externalPort
                            viewmodelExternalPort2 = viewmodel.getExternalPort();
                        }
                        // Registration runs even when the LiveData is null, which drops the
                        // observer left from a previous viewmodel so old items stop triggering
                        // rebinds on this row.
                        updateLiveDataRegistration(0, viewmodelExternalPort2);


                        if (viewmodelExternalPort2 != null) {
                            // read viewmodel.externalPort.getValue()
                            viewmodelExternalPort = viewmodelExternalPort2.getValue();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.isInternalPortDisable
                            viewmodelIsInternalPortDisable1 = viewmodel.getIsInternalPortDisable();
                        }
                        updateLiveDataRegistration(1, viewmodelIsInternalPortDisable1);


                        if (viewmodelIsInternalPortDisable1 != null) {
                            // read viewmodel.isInternalPortDisable.getValue()
                            viewmodelIsInternalPortDisableAndroidXDatabindingViewDataBindingSafeUnboxViewmodelIsInternalPortDisable = viewmodelIsInternalPortDisable1.getValue();
                        }


                        // safeUnbox turns a null value into false, so a missing flag leaves the
                        // internal field enabled with the _n border.
                        viewmodelIsInternalPortDisable = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsInternalPortDisableAndroidXDatabindingViewDataBindingSafeUnboxViewmodelIsInternalPortDisable);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewmodelIsInternalPortDisable) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read !viewmodelIsInternalPortDisable
                        viewmodelIsIsInternalPortDisable = !viewmodelIsInternalPortDisable;
                        // read internalPort.getContext
                        android.content.Context internalPortContext = null;
                        // read viewmodelIsInternalPortDisable ? @drawable/shape_remote_port_broder1_s : @drawable/shape_remote_port_broder1_n
                        java.lang.Integer viewmodelIsInternalPortDisableShapeRemotePortBroder1SShapeRemotePortBroder1N = null;
                        if(viewmodelIsInternalPortDisable) {
                            internalPortContext = internalPort.getContext();
                        }
                        else {
                            internalPortContext = internalPort.getContext();
                        }
                        // Worked case: isInternalPortDisable holding true picks
                        // shape_remote_port_broder1_s and makes the negated flag false, so the
                        // field gets that border and setEnabled(false).
                        if(viewmodelIsInternalPortDisable) {
                            viewmodelIsInternalPortDisableShapeRemotePortBroder1SShapeRemotePortBroder1N = com.dallatia.camviewplus.R.drawable.shape_remote_port_broder1_s;
                        }
                        else {
                            viewmodelIsInternalPortDisableShapeRemotePortBroder1SShapeRemotePortBroder1N = com.dallatia.camviewplus.R.drawable.shape_remote_port_broder1_n;
                        }

                        viewmodelIsInternalPortDisableInternalPortAndroidDatabindingLibraryDynamicUtilGetDrawableInternalPortContextViewmodelIsInternalPortDisable = androidx.appcompat.content.res.AppCompatResources.getDrawable(internalPortContext, viewmodelIsInternalPortDisableShapeRemotePortBroder1SShapeRemotePortBroder1N);
                    // The negation of the disable flag becomes the enabled state applied to the
                    // internal field below.
                    viewmodelIsAndroidDatabindingLibraryDynamicUtilSafeUnboxViewmodelInternalPort = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewmodelIsIsInternalPortDisable));
                }
                if ((dirtyFlags & 0x60L) != 0) {



                        // labelText is read as a plain value, not observed, so it refreshes only
                        // when a viewmodel is set or the binding is fully invalidated.
                        if (viewmodel != null) {
                            // read viewmodel.labelText
                            viewmodelLabelText = viewmodel.getLabelText();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.internalPort
                            viewmodelInternalPort2 = viewmodel.getInternalPort();
                        }
                        updateLiveDataRegistration(2, viewmodelInternalPort2);


                        if (viewmodelInternalPort2 != null) {
                            // read viewmodel.internalPort.getValue()
                            internalPortTextView = viewmodelInternalPort2.getValue();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.isChecked
                            viewmodelIsChecked1 = viewmodel.getIsChecked();
                        }
                        updateLiveDataRegistration(3, viewmodelIsChecked1);


                        if (viewmodelIsChecked1 != null) {
                            // read viewmodel.isChecked.getValue()
                            viewmodelIsCheckedGetValue = viewmodelIsChecked1.getValue();
                        }


                        // A null isChecked LiveData or a null value unboxes to false, and the box
                        // is shown unchecked.
                        viewmodelIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsCheckedGetValue);
                }
                if ((dirtyFlags & 0x70L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.isExternalPortDisable
                            viewmodelIsExternalPortDisable1 = viewmodel.getIsExternalPortDisable();
                        }
                        updateLiveDataRegistration(4, viewmodelIsExternalPortDisable1);


                        if (viewmodelIsExternalPortDisable1 != null) {
                            // read viewmodel.isExternalPortDisable.getValue()
                            viewmodelIsExternalPortDisableAndroidXDatabindingViewDataBindingSafeUnboxViewmodelIsExternalPortDisable = viewmodelIsExternalPortDisable1.getValue();
                        }


                        // Same rule as the internal field: null means enabled with the _n border,
                        // while true selects shape_remote_port_broder2_s and disables the external
                        // field.
                        viewmodelIsExternalPortDisable = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsExternalPortDisableAndroidXDatabindingViewDataBindingSafeUnboxViewmodelIsExternalPortDisable);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewmodelIsExternalPortDisable) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read !viewmodelIsExternalPortDisable
                        viewmodelIsIsExternalPortDisable = !viewmodelIsExternalPortDisable;
                        // read externalPort.getContext
                        android.content.Context externalPortContext = null;
                        // read viewmodelIsExternalPortDisable ? @drawable/shape_remote_port_broder2_s : @drawable/shape_remote_port_broder2_n
                        java.lang.Integer viewmodelIsExternalPortDisableShapeRemotePortBroder2SShapeRemotePortBroder2N = null;
                        if(viewmodelIsExternalPortDisable) {
                            externalPortContext = externalPort.getContext();
                        }
                        else {
                            externalPortContext = externalPort.getContext();
                        }
                        if(viewmodelIsExternalPortDisable) {
                            viewmodelIsExternalPortDisableShapeRemotePortBroder2SShapeRemotePortBroder2N = com.dallatia.camviewplus.R.drawable.shape_remote_port_broder2_s;
                        }
                        else {
                            viewmodelIsExternalPortDisableShapeRemotePortBroder2SShapeRemotePortBroder2N = com.dallatia.camviewplus.R.drawable.shape_remote_port_broder2_n;
                        }

                        viewmodelIsExternalPortDisableExternalPortAndroidDatabindingLibraryDynamicUtilGetDrawableExternalPortContextViewmodelIsExternalPortDisable = androidx.appcompat.content.res.AppCompatResources.getDrawable(externalPortContext, viewmodelIsExternalPortDisableShapeRemotePortBroder2SShapeRemotePortBroder2N);
                    viewmodelIsAndroidDatabindingLibraryDynamicUtilSafeUnboxViewmodelIsExternalPortDisable = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewmodelIsIsExternalPortDisable));
                }
        }
        // The adapter calls setChecked only when the state differs. When it does, the inverse
        // listener writes the same value back into isChecked, and the resulting rebind finds
        // nothing to change.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewmodelIsChecked);
        }
        // Listeners are installed only on the full rebind marked by 0x40, so they are set once per
        // invalidateAll rather than on each field change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, isCheckedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.internalPort, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, internalPortListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.externalPort, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, externalPortListener);
        }
        // Background and enabled state are applied in the same step, so the field's look and
        // editability always follow the same flag value.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.internalPort, viewmodelIsInternalPortDisableInternalPortAndroidDatabindingLibraryDynamicUtilGetDrawableInternalPortContextViewmodelIsInternalPortDisable);
            this.internalPort.setEnabled(viewmodelIsAndroidDatabindingLibraryDynamicUtilSafeUnboxViewmodelInternalPort);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The adapter skips the write when the text already matches, so text the user has just
            // typed is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.internalPort, internalPortTextView);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewmodelLabelText);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.externalPort, viewmodelIsExternalPortDisableExternalPortAndroidDatabindingLibraryDynamicUtilGetDrawableExternalPortContextViewmodelIsExternalPortDisable);
            this.externalPort.setEnabled(viewmodelIsAndroidDatabindingLibraryDynamicUtilSafeUnboxViewmodelIsExternalPortDisable);
        }
        // Runs for an external text change (0x1) or a viewmodel or full rebind; a null LiveData or
        // value empties the field.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.externalPort, viewmodelExternalPort);
        }
    }
}
