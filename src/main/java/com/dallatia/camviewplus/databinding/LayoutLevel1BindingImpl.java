/*
 * Keeps one list row in step with a Level1ItemViewModel. A check box shows the item's selected
 * state with an on or off drawable and passes clicks to the model, and a text view shows the level
 * name. Changes arrive through setData or through the two observables registered as local fields 0
 * and 1. Each change sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the object lock and updates only the views whose mask overlaps them.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public class LayoutLevel1BindingImpl extends LayoutLevel1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // listeners
    private OnClickListenerImpl mDataOnCheckBoxClickAndroidViewViewOnClickListener;

    public LayoutLevel1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views of the layout into an array: index 0 is the
        // root ConstraintLayout, 1 the name TextView and 2 the CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLevel1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching cases 0 and 1 in onFieldChange and the ids
        // passed to updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were needed only for mapBindings to find these views, so they are cleared once
        // the views are held in fields.
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.levelNameView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x8, which every mask in executeBindings
        // contains, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x8 on its own already matches every mask, so
                // earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change was recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled and is cast and passed to setData; any other id returns
        // false and changes nothing, and a value of the wrong type fails at the cast.
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.notification.leveldata.Level1ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.notification.leveldata.Level1ItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 marks the model itself as replaced; it is in all three masks, so a new model
            // rebinds the check box, the name and the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids follow the updateRegistration calls: 0 is obserSelected, 1 is
                // obserLevelName.
                return onChangeDataObserSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataObserLevelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSelected(androidx.databinding.ObservableBoolean DataObserSelected, int fieldId) {
        // Only a change reported with field id 0 dirties the binding; returning true asks for a
        // rebind, false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserLevelName(androidx.databinding.ObservableField<java.lang.String> DataObserLevelName, int fieldId) {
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
            // Reading the bits and zeroing them in one locked step means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataObserLevelNameGet = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableCheckBo = null;
        com.dallatia.camviewplus.notification.leveldata.Level1ItemViewModel data = mData;
        boolean dataObserSelectedGet = false;
        androidx.databinding.ObservableField<java.lang.String> dataObserLevelName = null;
        OnClickListenerImpl dataOnCheckBoxClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean dataObserSelected = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 (selected changed), 0x4 (new model) and 0x8 (full invalidate). Example: a
            // change to only obserLevelName gives dirty 0x2, which misses this mask, so the
            // drawable is not reloaded.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (data != null) {
                        // read data.obserSelected
                        dataObserSelected = data.obserSelected;
                    }
                // Moves the slot-0 listener to the current observable and drops any earlier one;
                // with a null model it passes null and nothing is watched.
                updateRegistration(0, dataObserSelected);


                if (dataObserSelected != null) {
                    // read data.obserSelected.get()
                    dataObserSelectedGet = dataObserSelected.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(dataObserSelectedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(checkBox.getContext(), dataObserSelectedGet ? R.drawable.ic_select_on : R.drawable.ic_select_off)
                androidxAppcompatResourcesGetDrawableCheckBo = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkBox.getContext(), dataObserSelectedGet ? R.drawable.ic_select_on : R.drawable.ic_select_off);
            }
            // 0xe is the name observable, a new model or a full invalidate; with a null model or
            // observable the name stays null and setText receives null.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (data != null) {
                        // read data.obserLevelName
                        dataObserLevelName = data.obserLevelName;
                    }
                updateRegistration(1, dataObserLevelName);


                if (dataObserLevelName != null) {
                    // read data.obserLevelName.get()
                    dataObserLevelNameGet = dataObserLevelName.get();
                }
            }
            // The click listener depends only on the model, so it is rebuilt only on 0x4 or 0x8.
            // With a null model it stays null, and the check box loses its listener below.
            if ((dirtyFlags & 0xcL) != 0 && data != null) {



                        // read (data::onCheckBoxClick)
                        dataOnCheckBoxClickAndroidViewViewOnClickListener = (((mDataOnCheckBoxClickAndroidViewViewOnClickListener == null) ? (mDataOnCheckBoxClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnCheckBoxClickAndroidViewViewOnClickListener).setValue(data));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.checkBox.setButtonDrawable(androidxAppcompatResourcesGetDrawableCheckBo);
            // The drawable and the checked state come from the same value; with no model or
            // observable both fall back to false, giving the off drawable and an unchecked box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, dataObserSelectedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.checkBox.setOnClickListener(dataOnCheckBoxClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dallatia.camviewplus.base.binding.BindingAdapters.setText(this.levelNameView, dataObserLevelNameGet);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private com.dallatia.camviewplus.notification.leveldata.Level1ItemViewModel value;
            /**
             * Returns itself so the caller can assign the result inline, or null when given no
             * model so the view gets no listener.
             */
            public OnClickListenerImpl setValue(com.dallatia.camviewplus.notification.leveldata.Level1ItemViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the click and the clicked view to whichever model the last setValue
                // stored.
                this.value.onCheckBoxClick(arg0); 
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
