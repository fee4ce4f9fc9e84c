/*
 * Binds a Level0JsonPushItemViewModel to a row: its obserSelected flag picks the ic_selected or
 * ic_unselected drawable for q's button, and its obserLevelName text goes into s. setData and the
 * observable callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the same lock and refreshes just the views whose inputs
 * changed. Each pass re-registers the observables it read, so their next set() calls come back
 * through onFieldChange as new dirty bits.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

public class LayoutJsonpushLevel0BindingImpl extends LayoutJsonpushLevel0Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // 0x1: data.obserSelected, 0x2: data.obserLevelName, 0x4: data, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public LayoutJsonpushLevel0BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array mapBindings fills; the private constructor reads slots 0, 1
        // and 2, so the count and those indexes must agree.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutJsonpushLevel0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.q.setTag(null);
        this.r.setTag(null);
        this.s.setTag(null);
        setRootTag(root);

        // Starting from bit 8 lets the first executeBindings fill every view even if setData is
        // never called; the model is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits, which is harmless because bit 8 passes
                // every mask tested in executeBindings (0xd, 0xe and 0xf).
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
        // Id 6 is the id setData announces through notifyPropertyChanged; for any other id nothing
        // is stored and false tells the caller the variable was not taken.
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel Data) {
        this.t = Data;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model refreshes the drawable and the text
            // and re-registers both of its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the observable last registered by updateRegistration(0, ...), here
        // obserSelected; id 1 is obserLevelName; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataObserLevelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSelected(androidx.databinding.ObservableBoolean DataObserSelected, int fieldId) {
        // Field id 0 is how an Observable wrapper reports that its whole value changed; other
        // field ids leave the flags alone.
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
            // Copying and clearing in one locked step means a change arriving while views are
            // updated sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel data = t;
        java.lang.String dataObserLevelNameGet = null;
        boolean dataObserSelectedGet = false;
        android.graphics.drawable.Drawable qAndroidDrawableCompatGetDrawableQContextDataObserSelectedGetIcSelectedR1DrawableIcUnselected = null;
        androidx.databinding.ObservableBoolean dataObserSelected = null;
        androidx.databinding.ObservableField<java.lang.String> dataObserLevelName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means selected changed (0x1), new model (0x4) or invalidate all (0x8). Example:
            // only obserLevelName changed gives flags 0x2, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.obserSelected
                        dataObserSelected = data.obserSelected;
                    }
                    // Registering the current model's field, or null when there is no model, keeps
                    // local id 0 in step with the bound model.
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


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(q.getContext(), dataObserSelected.get()?R.drawable.ic_selected:R.drawable.ic_unselected)
                    qAndroidDrawableCompatGetDrawableQContextDataObserSelectedGetIcSelectedR1DrawableIcUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(q.getContext(), dataObserSelectedGet ? R.drawable.ic_selected : R.drawable.ic_unselected);
            }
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

            this.q.setButtonDrawable(qAndroidDrawableCompatGetDrawableQContextDataObserSelectedGetIcSelectedR1DrawableIcUnselected);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.s, dataObserLevelNameGet);
        }
    }
}
