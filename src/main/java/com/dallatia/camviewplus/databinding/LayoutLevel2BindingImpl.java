/*
 * Binds a Level2ItemViewModel to a row made of a check box and a name text, by the same scheme as
 * the level-1 binding. setData and two observables each set bits in mDirtyFlags, and
 * executeBindings consumes the bits under the lock and touches only the views whose mask matches.
 * The selected observable drives both the check box drawable and its checked state, and the name
 * observable drives the text. The model supplies the click handler through a reused listener
 * object. The root layout is kept in a private field rather than passed to the base class.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public class LayoutLevel2BindingImpl extends LayoutLevel2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private OnClickListenerImpl mDataOnCheckBoxClickAndroidViewViewOnClickListener;

    public LayoutLevel2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root, 1 the name text and 2 the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLevel2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are reserved; the base class receives only the check box and
        // the text view.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.checkBox.setTag(null);
        // The tag served only to locate the view in mapBindings, so it is cleared here as for the
        // other two views.
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.levelNameView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x8, which all masks below include, so the first
        // executeBindings binds every view.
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
            // True while any recorded change is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the only one handled; it is cast and passed to setData, and any other
        // id returns false without touching the binding.
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.notification.leveldata.Level2ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.notification.leveldata.Level2ItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 flags the model as replaced and lies in masks 0xd, 0xe and 0xc, so every view is
            // rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        // The rebind is only requested here; executeBindings runs later and picks up every bit set
        // by then, so several changes in a row cost one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selected observable and slot 1 the level name, as registered in
                // executeBindings.
                return onChangeDataObserSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataObserLevelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSelected(androidx.databinding.ObservableBoolean DataObserSelected, int fieldId) {
        // A change with field id 0 sets the bit and returns true to request a rebind; other ids
        // are ignored.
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
            // The snapshot and reset happen under one lock, so bits set by callbacks during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataObserLevelNameGet = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableCheckBo = null;
        com.dallatia.camviewplus.notification.leveldata.Level2ItemViewModel data = mData;
        boolean dataObserSelectedGet = false;
        androidx.databinding.ObservableBoolean dataObserSelected = null;
        androidx.databinding.ObservableField<java.lang.String> dataObserLevelName = null;
        OnClickListenerImpl dataOnCheckBoxClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines the selected bit 0x1, a new model 0x4 and a full invalidate 0x8.
            // Example: setData gives 0x4, which matches here, in 0xe and in 0xc, so the drawable,
            // the text and the listener are all refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (data != null) {
                        // read data.obserSelected
                        dataObserSelected = data.obserSelected;
                    }
                // Re-points slot 0 at the current observable and drops any earlier registration;
                // null clears the slot.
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
            // Runs for the name bit 0x2, a new model or a full invalidate; a missing model or
            // observable leaves the text null.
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
            // The listener depends only on the model, so it is refreshed only for 0x4 or 0x8 and
            // stays null when there is no model.
            if ((dirtyFlags & 0xcL) != 0 && data != null) {



                        // read (data::onCheckBoxClick)
                        dataOnCheckBoxClickAndroidViewViewOnClickListener = (((mDataOnCheckBoxClickAndroidViewViewOnClickListener == null) ? (mDataOnCheckBoxClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnCheckBoxClickAndroidViewViewOnClickListener).setValue(data));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.checkBox.setButtonDrawable(androidxAppcompatResourcesGetDrawableCheckBo);
            // With no model or observable the value stays false: off drawable and unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, dataObserSelectedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null listener here removes the one set for an earlier model.
            this.checkBox.setOnClickListener(dataOnCheckBoxClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dallatia.camviewplus.base.binding.BindingAdapters.setText(this.levelNameView, dataObserLevelNameGet);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private com.dallatia.camviewplus.notification.leveldata.Level2ItemViewModel value;
            /**
             * Stores the model and returns itself, or null when the model is null so no listener
             * is attached.
             */
            public OnClickListenerImpl setValue(com.dallatia.camviewplus.notification.leveldata.Level2ItemViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Calls onCheckBoxClick on the model last given to setValue.
                this.value.onCheckBoxClick(arg0); 
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
