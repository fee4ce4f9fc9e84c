/*
 * Concrete binding for the switch row. It shows SwitchItem.labelText, sets the switch's checked
 * state from the labelValue LiveData, and enables or greys out the switch from the disable
 * LiveData. The binding works both ways: switchListener copies the switch's checked state back
 * into labelValue when the user toggles it. Item changes, LiveData updates and invalidateAll all
 * set bits in mDirtyFlags and request a rebind. executeBindings reads those bits and updates only
 * the affected views.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public class LayoutRemoteItemSwitchBindingImpl extends LayoutRemoteItemSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // switchContainer is found by id into slot 3. Slots 1 and 2 are the label and the switch.
        sViewsWithIds.put(R.id.switch_rv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener switchListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes. It reads the item at call time and drops
        // the value without effect when the item or its labelValue is null. Toggling before
        // setViewmodel therefore changes only the view.
        @Override
        public void onChange() {
            // Writes the switch state back to viewmodel.labelValue
            boolean ViewmodelLabelValue = switchView.isChecked();
            // localize variables for thread safety
            // viewmodel.labelValue
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelLabelValue = null;
            // viewmodel != null, then viewmodel.labelValue != null
            boolean viewmodelLabelValueJavaLangObjectNull = false;
            // viewmodel
            com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase viewmodel = mViewmodel;



            viewmodelLabelValueJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelLabelValueJavaLangObjectNull) {


                viewmodelLabelValue = viewmodel.getLabelValue();

                viewmodelLabelValueJavaLangObjectNull = (viewmodelLabelValue) != (null);
                if (viewmodelLabelValueJavaLangObjectNull) {




                    // If the slot-1 observer is active, this write marks 0x2 and leads to a rebind
                    // that sets the checked state to the value just written.
                    viewmodelLabelValue.setValue(((boolean) (ViewmodelLabelValue)));
                }
            }
        }
    };

    public LayoutRemoteItemSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slot 0 for disable and slot 1 for labelValue.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.labelText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        // Runs the first full pass. Its 0x8 bit is also what installs switchListener, which only
        // rebind-all passes do.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 28, the id that setViewmodel announces, is accepted. Any other id
        // returns false.
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the disable LiveData and slot 1 is labelValue, matching the registrations made
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelLabelValue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
        // fieldId 0 means the LiveData's value changed. It marks 0x1, and returning true lets the
        // base class request the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLabelValue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelLabelValue, int fieldId) {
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
        // The flags are snapshotted and reset under the lock. Changes made during the pass set new
        // bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLabelText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelDisable = null;
        com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase viewmodel = mViewmodel;
        java.lang.Boolean viewmodelDisableGetValue = null;
        android.graphics.drawable.Drawable viewmodelDisableBooleanTrackCustomIconAndroidGraphicsDrawableNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelLabelValue = null;
        boolean viewmodelDisableBooleanValue = false;
        boolean viewmodelLabelValueGetValue = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // labelText is not observed, so it refreshes only on an item change or a full rebind
            // (0xc = 0x4 | 0x8).
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.labelText
                        viewmodelLabelText = viewmodel.getLabelText();
                    }
            }
            // The mask 0xd covers disable (0x1), item (0x4) and all (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.disable
                        viewmodelDisable = viewmodel.getDisable();
                    }
                    // Points observer slot 0 at the current disable LiveData, or drops it when the
                    // item or its disable is null.
                    updateLiveDataRegistration(0, viewmodelDisable);


                    if (viewmodelDisable != null) {
                        // read viewmodel.disable.getValue()
                        viewmodelDisableGetValue = viewmodelDisable.getValue();
                    }


                    // read !(viewmodel.disable.getValue())
                    viewmodelDisableBooleanValue = !androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisableGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelDisableBooleanValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.disable.getValue()))
                    androidDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisableBooleanValue);
                // enabled is the negation of disable, and a null value unboxes to false. Example:
                // disable holds true, so enabled is false and the background becomes
                // shape_switchtrack_disable. If disable is null or false, enabled is true and the
                // background is null, which clears any earlier background.
                if (viewmodelDisableBooleanValue) {
                    viewmodelDisableBooleanTrackCustomIconAndroidGraphicsDrawableNull = null;
                } else {
                    viewmodelDisableBooleanTrackCustomIconAndroidGraphicsDrawableNull = AppCompatResources.getDrawable(switchView.getContext(), R.drawable.shape_switchtrack_disable);
                }
            }
            // The mask 0xe covers labelValue (0x2), item (0x4) and all (0x8). A null item, a null
            // LiveData or a null value leaves checked false through safeUnbox.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.labelValue
                        viewmodelLabelValue = viewmodel.getLabelValue();
                    }
                    // Observer slot 1 follows the current labelValue. Both the toggle's write-back
                    // and outside updates therefore rebind the checked state.
                    updateLiveDataRegistration(1, viewmodelLabelValue);


                    if (viewmodelLabelValue != null) {
                        // read viewmodel.labelValue.getValue()
                        viewmodelLabelValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLabelValue.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewmodelLabelText);
        }
        // Background and enabled state are always applied together under the same mask, from the
        // same disable value, so they stay consistent within a pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.switchView, viewmodelDisableBooleanTrackCustomIconAndroidGraphicsDrawableNull);
            this.switchView.setEnabled(androidDatabindingViewDataBindingSafeUnboxViewmodelDisableGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, viewmodelLabelValueGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is installed only on rebind-all passes (0x8), meaning the constructor's
            // invalidateAll or a later one, not on each item change. The null first argument means
            // no extra checked-change listener is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchListener);
        }
    }
    // dirty flags: 0x1 viewmodel.disable, 0x2 viewmodel.labelValue, 0x4 viewmodel, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
