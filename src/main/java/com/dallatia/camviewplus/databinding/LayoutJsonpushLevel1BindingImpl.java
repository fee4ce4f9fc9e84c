/*
 * Keeps a row bound to a Level1JsonPushItemViewModel. obserSelected both picks the ic_select_on or
 * ic_select_off drawable for q's button and sets q's checked state, while obserLevelName is shown
 * in s through the app's BindingAdapters.setText. Changes enter as bits in mDirtyFlags from
 * setData or the observable callbacks, each followed by a rebind request. executeBindings consumes
 * those bits under the same lock to update only the affected views. The observables read in each
 * pass are registered under local ids 0 and 1, so their next set() marks the binding dirty again.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.dallatia.camviewplus.R;

public class LayoutJsonpushLevel1BindingImpl extends LayoutJsonpushLevel1Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // 0x1: data.obserSelected, 0x2: data.obserLevelName, 0x4: data, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public LayoutJsonpushLevel1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutJsonpushLevel1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can register, matching local ids 0
        // and 1 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.q.setTag(null);
        this.r.setTag(null);
        this.s.setTag(null);
        setRootTag(root);

        // Leaves only bit 8 pending, so the first pass runs every block and binds defaults while
        // no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until a binding pass clears the flags; a later setter or
            // observable change makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6, the one setData also notifies with, is accepted; anything else returns false
        // without touching the binding.
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel Data) {
        this.t = Data;
        synchronized(this) {
            // 0x4 passes both the 0xd and 0xe masks, so swapping models redraws the button and
            // rewrites the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataObserLevelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSelected(androidx.databinding.ObservableBoolean DataObserSelected, int fieldId) {
        // An ObservableBoolean reports set() with field id 0; the 0x1 bit then lets the next pass
        // skip the name block.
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
            // Flags are taken and zeroed together under the lock, so bits set during the pass
            // survive for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel data = t;
        java.lang.String dataObserLevelNameGet = null;
        android.graphics.drawable.Drawable qAndroidDrawableCompatGetDrawableQContextDataObserSelectedGetIcSelectOnR1DrawableIcSelectOff = null;
        boolean dataObserSelectedGet = false;
        androidx.databinding.ObservableBoolean dataObserSelected = null;
        androidx.databinding.ObservableField<java.lang.String> dataObserLevelName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Runs for a selection change (0x1), a new model (0x4) or invalidate all (0x8); a
            // name-only change, flags 0x2, skips it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.obserSelected
                        dataObserSelected = data.obserSelected;
                    }
                    // Registering even a null observable keeps local id 0 tied to the current
                    // model's field.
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
            // 0xe covers a name change (0x2), a new model or invalidate all.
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
            // Checked state and drawable come from the same value, so a null model leaves q
            // unchecked with the ic_select_off drawable.
            CompoundButtonBindingAdapter.setChecked(this.q, dataObserSelectedGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dallatia.camviewplus.base.binding.BindingAdapters.setText(this.s, dataObserLevelNameGet);
        }
    }
}
