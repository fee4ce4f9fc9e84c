/*
 * Binds a Level2JsonPushItemViewModel to a row: obserSelected sets q's button drawable
 * (ic_select_on or ic_select_off) and its checked state, and obserLevelName is written to r
 * through the app's BindingAdapters.setText. The base class gets only q and r, so the root layout
 * is held here in mboundView0, and the model lives in s. setData and observable callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings then reads and clears them under lock and
 * updates only the views those bits cover.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.dallatia.camviewplus.R;

public class LayoutJsonpushLevel2BindingImpl extends LayoutJsonpushLevel2Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // 0x1: data.obserSelected, 0x2: data.obserLevelName, 0x4: data, 0x8: invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Holds the root layout, which is not handed to the base class; it is kept only so its tag can
     * be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutJsonpushLevel2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutJsonpushLevel2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 2 and 1 go to the base class here; slot 0, the root, is taken into
        // mboundView0 below.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.q.setTag(null);
        // Slot 0 is the root view that mapBindings placed first in the array.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.r.setTag(null);
        setRootTag(root);

        // Bit 8 alone makes the first pass run every block, binding defaults until a model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting is enough, because bit 8 satisfies every mask executeBindings tests.
                mDirtyFlags = 8L;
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
        // Id 6 is the id setData notifies with; other ids return false and change nothing.
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.notification.leveldata.Level2JsonPushItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.notification.leveldata.Level2JsonPushItemViewModel Data) {
        // The model is stored in s in this binding, while r is the text view.
        this.s = Data;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model refreshes the drawable, the checked
            // state and the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match the updateRegistration calls for obserSelected and
        // obserLevelName; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataObserLevelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSelected(androidx.databinding.ObservableBoolean DataObserSelected, int fieldId) {
        // Field id 0 means the observable's whole value changed; it marks only the selection bit
        // 0x1.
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
        // Snapshot and reset happen under one lock, so a change made mid-pass sets new bits and
        // another rebind follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.notification.leveldata.Level2JsonPushItemViewModel data = s;
        boolean dataObserSelectedGet = false;
        android.graphics.drawable.Drawable qAndroidDrawableCompatGetDrawableQContextDataObserSelectedGetIcSelectOnR1DrawableIcSelectOff = null;
        java.lang.String dataObserLevelNameGet = null;
        androidx.databinding.ObservableBoolean dataObserSelected = null;
        androidx.databinding.ObservableField<java.lang.String> dataObserLevelName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: flags 0x1 (selection changed) enter here but not the 0xe block, so r keeps
            // its text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.obserSelected
                        dataObserSelected = data.obserSelected;
                    }
                    // Registration follows the current model; with no model, null is registered
                    // and the selection reads as false.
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


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(q.getContext(), dataObserSelected.get()?R.drawable.ic_select_on:R.drawable.ic_select_off)
                    qAndroidDrawableCompatGetDrawableQContextDataObserSelectedGetIcSelectOnR1DrawableIcSelectOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(q.getContext(), dataObserSelectedGet ? R.drawable.ic_select_on : R.drawable.ic_select_off);
            }
            // Entered for a name change (0x2), a new model or invalidate all.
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
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.q.setButtonDrawable(qAndroidDrawableCompatGetDrawableQContextDataObserSelectedGetIcSelectOnR1DrawableIcSelectOff);
            // Driven by the same boolean as the drawable, so q's checked state and icon cannot
            // disagree after a pass.
            CompoundButtonBindingAdapter.setChecked(this.q, dataObserSelectedGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dallatia.camviewplus.base.binding.BindingAdapters.setText(this.r, dataObserLevelNameGet);
        }
    }
}
