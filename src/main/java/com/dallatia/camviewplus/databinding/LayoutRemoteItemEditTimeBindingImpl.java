/*
 * Keeps an hour and minute edit row in step with a TimeItem view model in both directions. Setting
 * the view model, or a change in its minute, hour or disable LiveData, sets a bit in mDirtyFlags
 * and schedules a rebind. executeBindings then takes and clears the bits and updates only the
 * views whose masks match. Typing in the hour or minute field runs an InverseBindingListener that
 * writes the text back into the matching LiveData, which marks that field dirty in turn. The label
 * is a plain value, read only when the view model is set or all bindings are invalidated.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dallatia.camviewplus.R;

/**
 * Views come from the parent's public fields plus the private rootLayout. After construction, the
 * dirty bits are touched only inside synchronized(this).
 */
public class LayoutRemoteItemEditTimeBindingImpl extends LayoutRemoteItemEditTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The colon separator is the one view located by id rather than by a binding tag. It takes
        // slot 5 of the bindings array, but executeBindings never updates it.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_separator_colon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener hourValueListener = new InverseBindingListener() {
        // Runs from the watcher installed on hourEditText and copies its current text into the
        // view model's hour LiveData. With no view model or no hour LiveData, the text is not
        // stored.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getEditHourValue().value
            //         is viewmodel.getEditHourValue().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(hourEditText);
            // localize variables for thread safety
            // viewmodel.getEditHourValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEditHourValue = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeItem viewmodel = LayoutRemoteItemEditTimeBindingImpl.this.viewmodel;
            // viewmodel.getEditHourValue() != null
            boolean viewmodelEditHourValueJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelEditHourValue = viewmodel.getEditHourValue();

                viewmodelEditHourValueJavaLangObjectNull = (viewmodelEditHourValue) != (null);
                if (viewmodelEditHourValueJavaLangObjectNull) {




                    // A delivered change reaches the observer in slot 1, so onFieldChange sets bit
                    // 0x2 and schedules a rebind that writes the same text back to hourEditText.
                    viewmodelEditHourValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener minuteValueListener = new InverseBindingListener() {
        // Same round trip for minuteEditText and the minute LiveData, which comes back as bit 0x1
        // through slot 0.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getEditMinuteValue().value
            //         is viewmodel.getEditMinuteValue().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(minuteEditText);
            // localize variables for thread safety
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeItem viewmodel = LayoutRemoteItemEditTimeBindingImpl.this.viewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getEditMinuteValue() != null
            boolean viewmodelEditMinuteValueJavaLangObjectNull = false;
            // viewmodel.getEditMinuteValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEditMinuteValue = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelEditMinuteValue = viewmodel.getEditMinuteValue();

                viewmodelEditMinuteValueJavaLangObjectNull = (viewmodelEditMinuteValue) != (null);
                if (viewmodelEditMinuteValueJavaLangObjectNull) {




                    viewmodelEditMinuteValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings fills a six-entry array: index 0 is the root ConstraintLayout, 1 to 4 are the
     * tagged views, and 5 is the separator found by id.
     */
    public LayoutRemoteItemEditTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemEditTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots observed, matching slots 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags used by mapBindings. separatorText has no such tag because it
        // was found by id.
        this.itemLayout.setTag(null);
        this.hourEditText.setTag(null);
        this.minuteEditText.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole dirty state with 0x10, which is part of every mask in
                // executeBindings (0x1f, 0x19, 0x18, 0x1a, 0x1c, 0x10). The next pass therefore
                // fills every bound view and installs both watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit still awaits executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id leaves the binding unchanged and returns false, so callers can tell the
        // variable is not part of this layout.
        boolean variableSet = true;
        // 28 is the id of the "viewmodel" variable
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeItem Viewmodel) {
        // There is no equality check: setting the same item again still marks 0x8. Masks 0x19,
        // 0x18, 0x1a and 0x1c contain it, so every view refreshes, but the watchers are not
        // reinstalled.
        this.viewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on the binding itself, which is observable, that its viewmodel
        // property changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateLiveDataRegistration in executeBindings: 0 is minute, 1
        // hour, 2 disable. An unknown slot asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEditMinuteValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelEditHourValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEditMinuteValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEditMinuteValue, int fieldId) {
        // LiveData changes arrive with fieldId 0; other ids are ignored and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEditHourValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEditHourValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps changes that arrive mid-pass as fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelEditHourValueGetValue = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeItem viewmodel = this.viewmodel;
        java.lang.String viewmodelLabelText = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValueViewR2Drawableshape_remote_edit_broder_disableViewR2Drawableshape_remote_edit_broder_default = null;
        java.lang.String viewmodelEditMinuteValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelDisable = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelEditMinuteValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEditHourValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValuetextViewRColorGrayBgtextViewRColorBlack = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValuetextViewRColorGrayBgtextViewRColorBlack1 = 0;
        java.lang.Boolean viewmodelDisableGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 means minute, view model, or full invalidate. For example, typing in the
            // minute field sets only 0x1, which is in none of 0x18, 0x1a, 0x1c or 0x10, so only
            // the minute read and the minute setText run.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.getEditMinuteValue()
                        viewmodelEditMinuteValue = viewmodel.getEditMinuteValue();
                    }
                    // Moves slot 0's observer to the current minute LiveData, or drops it when
                    // null, so a replaced item stops marking this binding dirty.
                    updateLiveDataRegistration(0, viewmodelEditMinuteValue);


                    if (viewmodelEditMinuteValue != null) {
                        // read viewmodel.getEditMinuteValue().getValue()
                        viewmodelEditMinuteValueGetValue = viewmodelEditMinuteValue.getValue();
                    }
            }
            // The label has no LiveData, so it is read only on bit 0x8 or 0x10.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getLabelText()
                        viewmodelLabelText = viewmodel.getLabelText();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getEditHourValue()
                        viewmodelEditHourValue = viewmodel.getEditHourValue();
                    }
                    updateLiveDataRegistration(1, viewmodelEditHourValue);


                    if (viewmodelEditHourValue != null) {
                        // read viewmodel.getEditHourValue().getValue()
                        viewmodelEditHourValueGetValue = viewmodelEditHourValue.getValue();
                    }
            }
            // safeUnbox turns a null Boolean into false. With no view model, LiveData or value,
            // both fields stay enabled with black text, and itemLayout gets the default drawable.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getDisable()
                        viewmodelDisable = viewmodel.getDisable();
                    }
                    updateLiveDataRegistration(2, viewmodelDisable);


                    if (viewmodelDisable != null) {
                        // read viewmodel.getDisable().getValue()
                        viewmodelDisableGetValue = viewmodelDisable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getDisable().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisableGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getDisable().getValue()) ? @drawable/shape_remote_edit_broder_disable : @drawable/shape_remote_edit_broder_default
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValueViewR2Drawableshape_remote_edit_broder_disableViewR2Drawableshape_remote_edit_broder_default = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(itemLayout.getContext(), R.drawable.shape_remote_edit_broder_disable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(itemLayout.getContext(), R.drawable.shape_remote_edit_broder_default)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getDisable().getValue()) ? @color/graybg : @color/black
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValuetextViewRColorGrayBgtextViewRColorBlack = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(hourEditText, R.color.graybg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(hourEditText, R.color.black)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getDisable().getValue()) ? @color/graybg : @color/black
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValuetextViewRColorGrayBgtextViewRColorBlack1 = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(minuteEditText, R.color.graybg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(minuteEditText, R.color.black)));
            }
        }

        // The disable or default drawable goes on itemLayout, not on the edit texts. Each edit
        // text only changes its enabled state and text color: graybg when disabled, black
        // otherwise.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValueViewR2Drawableshape_remote_edit_broder_disableViewR2Drawableshape_remote_edit_broder_default);

            this.hourEditText.setEnabled(((androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? (false) : (true)));
            com.dallatia.camviewplus.base.binding.BindingAdapters.setTextColor(this.hourEditText, androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValuetextViewRColorGrayBgtextViewRColorBlack);
            this.minuteEditText.setEnabled(((androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue) ? (false) : (true)));
            com.dallatia.camviewplus.base.binding.BindingAdapters.setTextColor(this.minuteEditText, androidxDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValuetextViewRColorGrayBgtextViewRColorBlack1);
        }
        // Refreshes the hour field on bit 0x2, 0x8 or 0x10. The value is null without a view
        // model, hour LiveData or value.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourEditText, viewmodelEditHourValueGetValue);
        }
        // Both watchers hold only the inverse listeners, which look up the view model when called.
        // They are installed once, on the invalidate bit, and stay in place across view model
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hourEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)hourValueListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.minuteEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)minuteValueListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minuteEditText, viewmodelEditMinuteValueGetValue);
        }
        // The label follows only a new view model or a full invalidate.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewmodelLabelText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.editMinuteValue
        flag 1 (0x2L): viewmodel.editHourValue
        flag 2 (0x4L): viewmodel.disable
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): inverse binding listeners
        flags 5-10 (0x20L-0x400L): chosen by viewmodel.disable
    flag mapping end*/
}
