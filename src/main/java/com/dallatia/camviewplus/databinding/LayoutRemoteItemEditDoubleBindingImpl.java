/*
 * Keeps a two-field edit row in step with a DoubleEditItem view model in both directions. Setting
 * the view model, or a change in any of its four LiveData values (second value, first value, error
 * text, disable), sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views whose masks match. Typing in either edit text
 * fires an InverseBindingListener that writes the text back into the matching LiveData, which
 * marks that field dirty again. Until setViewmodel is called, every text reads as null and disable
 * reads as false.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dallatia.camviewplus.R;

/**
 * Views come from the parent's public fields plus the private rootLayout. After construction, the
 * dirty bits are read and written only inside synchronized(this).
 */
public class LayoutRemoteItemEditDoubleBindingImpl extends LayoutRemoteItemEditDoubleBinding {

    /**
     * Both tables are null because the layout has no included layouts and every bound view is
     * found by its binding tag, so mapBindings needs no id lookup.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener firstValueListener = new InverseBindingListener() {
        // Called by the text watcher that executeBindings installs on firstEditText. It reads the
        // field's current text and stores it in the view model's first-value LiveData.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getEditValueFirst().value
            //         is viewmodel.getEditValueFirst().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEditText);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getEditValueFirst()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEditValueFirst = null;
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DoubleEditItem viewmodel = LayoutRemoteItemEditDoubleBindingImpl.this.viewmodel;
            // viewmodel.getEditValueFirst() != null
            boolean viewmodelEditValueFirstJavaLangObjectNull = false;



            // With no view model or no first-value LiveData, the typed text is not stored anywhere
            // and the method just returns.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelEditValueFirst = viewmodel.getEditValueFirst();

                viewmodelEditValueFirstJavaLangObjectNull = (viewmodelEditValueFirst) != (null);
                if (viewmodelEditValueFirstJavaLangObjectNull) {




                    // A delivered change reaches the observer in slot 1, so onFieldChange sets bit
                    // 0x2 and schedules a rebind. That rebind finds the field already holding this
                    // text, so firstTextChanged is false and the cursor stays where the user left
                    // it.
                    viewmodelEditValueFirst.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener secondValueListener = new InverseBindingListener() {
        // Same round trip as the first listener, for secondEditText and the second-value LiveData.
        // Its change comes back as bit 0x1 through slot 0.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getEditValueSecond().value
            //         is viewmodel.getEditValueSecond().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEditText);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getEditValueSecond()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEditValueSecond = null;
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DoubleEditItem viewmodel = LayoutRemoteItemEditDoubleBindingImpl.this.viewmodel;
            // viewmodel.getEditValueSecond() != null
            boolean viewmodelEditValueSecondJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelEditValueSecond = viewmodel.getEditValueSecond();

                viewmodelEditValueSecondJavaLangObjectNull = (viewmodelEditValueSecond) != (null);
                if (viewmodelEditValueSecondJavaLangObjectNull) {




                    viewmodelEditValueSecond.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Resolves the five bound views of the inflated root into an array, with index 0 being the
     * root ConstraintLayout, and hands it to the private constructor.
     */
    public LayoutRemoteItemEditDoubleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemEditDoubleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding observes, matching slots 0 to 3 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The binding tags were only needed by mapBindings to locate these views, so each is
        // cleared once the references are held.
        this.firstEditText.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondEditText.setTag(null);
        this.errorText.setTag(null);
        // Stores this binding on the root view so the static bind and getBinding lookups can
        // return it later.
        setRootTag(root);
        // Runs last so that every view reference exists before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs because 0x20 appears in every mask executeBindings tests (0x3f,
        // 0x31, 0x32, 0x30, 0x34, 0x38 and 0x20). This one bit alone refreshes every view and
        // installs both text watchers.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Only schedules the pass; executePendingBindings can force it to run at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A remaining dirty bit means executeBindings has not yet consumed a change. This layout
        // has no child bindings that would also need asking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets code that knows only the variable id set the view model. Any other id leaves the
        // binding unchanged and returns false, so callers can tell the variable is not part of
        // this layout.
        boolean variableSet = true;
        // 28 is the id of the "viewmodel" variable
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DoubleEditItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DoubleEditItem Viewmodel) {
        // The field is written before the dirty bit so the scheduled pass reads the new object.
        // There is no equality check: passing the same item again still sets 0x10. Every mask
        // except 0x20 contains that bit, so all views rebind, but the second field's watcher is
        // not reinstalled.
        this.viewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // The binding is itself observable, so this tells its own listeners that the viewmodel
        // property changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // second value, 1 first value, 2 error text, 3 disable. The result says whether a rebind
        // is needed, and an unknown slot yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEditValueSecond((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelEditValueFirst((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEditValueSecond(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEditValueSecond, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEditValueFirst(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEditValueFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The disable value only sets bit 0x8. Turning it into enabled state, text color and
     * background happens in executeBindings.
     */
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change arriving while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelEditValueFirstGetValue = null;
        java.lang.String viewmodelEditValueSecondGetValue = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DoubleEditItem viewmodel = this.viewmodel;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelErrorText = null;
        java.lang.Boolean viewmodelDisableGetValue = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValueViewR2Drawableshape_remote_edit_broder_disableViewR2Drawableshape_remote_edit_broder_default = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDisable = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValueViewR2Drawableshape_remote_edit_broder_disableViewR2Drawableshape_remote_edit_broder_default1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValuetextViewRColorGrayBgtextViewRColorBlack1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValuetextViewRColorGrayBgtextViewRColorBlack = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEditValueFirst = null;
        java.lang.String viewmodelErrorTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEditValueSecond = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem.TipsAfterTextChanged propertyChangedViewmodelAfterTextChanged = null;
        java.lang.String viewmodelLabelText = null;

        // 0x3f covers bits 0 to 5, every bit that can be set after construction.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 means second value, view model, or full invalidate. For example, typing in
            // the second field sets only 0x1: of the reads only this one runs, and of the view
            // updates only the second setText (mask 0x31) runs.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.getEditValueSecond()
                        viewmodelEditValueSecond = viewmodel.getEditValueSecond();
                    }
                    // Moves slot 0's observer to the current LiveData, or drops it when that is
                    // null. Once the view model is replaced, changes in the old item no longer
                    // mark this binding dirty.
                    updateLiveDataRegistration(0, viewmodelEditValueSecond);


                    if (viewmodelEditValueSecond != null) {
                        // read viewmodel.getEditValueSecond().getValue()
                        viewmodelEditValueSecondGetValue = viewmodelEditValueSecond.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.getEditValueFirst()
                        viewmodelEditValueFirst = viewmodel.getEditValueFirst();
                    }
                    updateLiveDataRegistration(1, viewmodelEditValueFirst);


                    if (viewmodelEditValueFirst != null) {
                        // read viewmodel.getEditValueFirst().getValue()
                        viewmodelEditValueFirstGetValue = viewmodelEditValueFirst.getValue();
                    }
            }
            // The label and the after-text-changed callback are plain values, not LiveData. They
            // are reread only when the view model is set or everything is invalidated, so changing
            // them inside the same item does not refresh the views.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getLabelText()
                        viewmodelLabelText = viewmodel.getLabelText();
                        // read viewmodel.getAfterTextChanged()
                        propertyChangedViewmodelAfterTextChanged = viewmodel.getAfterTextChanged();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getErrorText()
                        viewmodelErrorText = viewmodel.getErrorText();
                    }
                    updateLiveDataRegistration(2, viewmodelErrorText);


                    if (viewmodelErrorText != null) {
                        // read viewmodel.getErrorText().getValue()
                        viewmodelErrorTextGetValue = viewmodelErrorText.getValue();
                    }
            }
            // safeUnbox turns a null Boolean (from a missing view model, LiveData or value) into
            // false. Both fields then show as enabled, with black text and the default drawable.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getDisable()
                        viewmodelDisable = viewmodel.getDisable();
                    }
                    updateLiveDataRegistration(3, viewmodelDisable);


                    if (viewmodelDisable != null) {
                        // read viewmodel.getDisable().getValue()
                        viewmodelDisableGetValue = viewmodelDisable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getDisable().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisableGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getDisable().getValue()) ? @drawable/shape_remote_edit_broder_disable : @drawable/shape_remote_edit_broder_default
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValueViewR2Drawableshape_remote_edit_broder_disableViewR2Drawableshape_remote_edit_broder_default = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(secondEditText.getContext(), R.drawable.shape_remote_edit_broder_disable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(secondEditText.getContext(), R.drawable.shape_remote_edit_broder_default)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getDisable().getValue()) ? @drawable/shape_remote_edit_broder_disable : @drawable/shape_remote_edit_broder_default
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValueViewR2Drawableshape_remote_edit_broder_disableViewR2Drawableshape_remote_edit_broder_default1 = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(firstEditText.getContext(), R.drawable.shape_remote_edit_broder_disable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(firstEditText.getContext(), R.drawable.shape_remote_edit_broder_default)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getDisable().getValue()) ? @color/graybg : @color/black
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValuetextViewRColorGrayBgtextViewRColorBlack = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(secondEditText, R.color.graybg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(secondEditText, R.color.black)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getDisable().getValue()) ? @color/graybg : @color/black
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValuetextViewRColorGrayBgtextViewRColorBlack1 = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(firstEditText, R.color.graybg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(firstEditText, R.color.black)));
            }
        }

        // Runs on a first-value change, a new view model or full invalidate. The comparison is
        // taken before setText because afterwards the field would always match.
        if ((dirtyFlags & 0x32L) != 0) {
            boolean firstTextChanged = !android.text.TextUtils.equals(this.firstEditText.getText(), viewmodelEditValueFirstGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEditText, viewmodelEditValueFirstGetValue);
            // When the text changes, the cursor is placed after it. Null text puts it at 0, so
            // setSelection never gets an index past the end.
            if (firstTextChanged) {
                this.firstEditText.setSelection(((viewmodelEditValueFirstGetValue) == null) ? (0) : viewmodelEditValueFirstGetValue.length());
            }
        }
        // A true disable value turns both fields off and gives them the graybg text color and the
        // disable drawable as background. False restores enabled fields, black text and the
        // default drawable.
        if ((dirtyFlags & 0x38L) != 0) {
            this.firstEditText.setEnabled(((androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? (false) : (true)));
            com.dallatia.camviewplus.base.binding.BindingAdapters.setTextColor(this.firstEditText, androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValuetextViewRColorGrayBgtextViewRColorBlack1);
            com.dallatia.camviewplus.base.binding.BindingAdapters.setTextColor(this.secondEditText, androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValuetextViewRColorGrayBgtextViewRColorBlack);

            this.secondEditText.setEnabled(((androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? (false) : (true)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstEditText, androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValueViewR2Drawableshape_remote_edit_broder_disableViewR2Drawableshape_remote_edit_broder_default1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondEditText, androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValueViewR2Drawableshape_remote_edit_broder_disableViewR2Drawableshape_remote_edit_broder_default);
        }
        // The first field's watcher carries both the view model's after-text-changed callback and
        // firstValueListener. It is reinstalled whenever the view model changes so it picks up the
        // new callback.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)propertyChangedViewmodelAfterTextChanged, (androidx.databinding.InverseBindingListener)firstValueListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewmodelLabelText);
        }
        // The value here is null when there is no view model, no second-value LiveData or no value
        // yet.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEditText, viewmodelEditValueSecondGetValue);
        }
        // The second field's watcher holds only secondValueListener, which reads the view model at
        // call time. It is installed once, on the 0x20 invalidate, and a new view model does not
        // reinstall it.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)secondValueListener);
        }
        // The error text follows bit 0x4 or a new view model. It is null when the item has no
        // error LiveData or value.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewmodelErrorTextGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.editValueSecond
        flag 1 (0x2L): viewmodel.editValueFirst
        flag 2 (0x4L): viewmodel.errorText
        flag 3 (0x8L): viewmodel.disable
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): inverse binding listeners
        flags 6-11 (0x40L-0x800L): chosen by viewmodel.disable
    flag mapping end*/
}
