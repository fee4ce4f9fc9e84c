/*
 * Binds a Level0ItemViewModel to a row: the integer obserLevelSelectedType chooses q's button
 * drawable, obserLevelName fills s, and clicks on q are forwarded to the model's onCheckBoxClick.
 * Types 2 and 1 both show ic_selected and every other value shows ic_unselected; the type-1 test
 * runs only when the type is not 2, which the local bit 0x10 records. setData and observable
 * callbacks set bits in mDirtyFlags, and executeBindings clears them under lock, updates only the
 * views whose inputs changed, and re-registers the observables it read.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

public class LayoutLevel0BindingImpl extends LayoutLevel0Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Created once and reused across models; each pass only points it at the current model through
     * setValue.
     */
    private OnClickListenerImpl mDataOnCheckBoxClickListener;
    // 0x1: data.obserLevelSelectedType, 0x2: data.obserLevelName, 0x4: data, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public LayoutLevel0BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutLevel0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, used as local ids 0 (obserLevelSelectedType)
        // and 1 (obserLevelName).
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.q.setTag(null);
        this.r.setTag(null);
        this.s.setTag(null);
        setRootTag(root);

        // Only bit 8 is pending at first, so the first pass runs every block, including the
        // click-listener one.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the id setData announces; any other id is refused with false.
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.notification.leveldata.Level0ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.notification.leveldata.Level0ItemViewModel Data) {
        this.t = Data;
        synchronized(this) {
            // 0x4 falls in 0xd, 0xe and 0xc, so a new model refreshes the drawable, the text and
            // the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserLevelSelectedType((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDataObserLevelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserLevelSelectedType(androidx.databinding.ObservableInt DataObserLevelSelectedType, int fieldId) {
        // An ObservableInt reports set() with field id 0; the bit 0x1 then triggers only the
        // drawable work, not the text or listener.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock means a change arriving during the pass
            // schedules another rather than being lost.
            mDirtyFlags = 0;
        }
        int dataObserLevelSelectedType1 = 0;
        com.dallatia.camviewplus.notification.leveldata.Level0ItemViewModel data = t;
        java.lang.String dataObserLevelNameGet = null;
        android.graphics.drawable.Drawable qAndroidDrawableCompatGetDrawableQContextDataObserLevelSelectedType1ValueIcSelectedR4BooleanTrueDrawableIcUnselected = null;
        android.graphics.drawable.Drawable dataObserLevelSelectedTypeOneDrawable = null;
        androidx.databinding.ObservableInt dataObserLevelSelectedType = null;
        boolean dataObserLevelSelectedType1Value = false;
        boolean dataObserLevelSelectedTypeIsOne = false;
        androidx.databinding.ObservableField<java.lang.String> dataObserLevelName = null;
        OnClickListenerImpl dataOnCheckBoxClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a type change (0x1), a new model (0x4) or invalidate all (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.obserLevelSelectedType
                        dataObserLevelSelectedType = data.obserLevelSelectedType;
                    }
                    // Passing null when there is no model still updates slot 0, keeping it in step
                    // with the bound model.
                    updateRegistration(0, dataObserLevelSelectedType);


                    // Without a model or observable the type stays 0, which later yields
                    // ic_unselected.
                    if (dataObserLevelSelectedType != null) {
                        // read data.obserLevelSelectedType.get()
                        dataObserLevelSelectedType1 = dataObserLevelSelectedType.get();
                    }


                    // read (data.obserLevelSelectedType.get())==(2)
                    dataObserLevelSelectedType1Value = (dataObserLevelSelectedType1) == (2);
                // Bit 0x10 marks a type other than 2, the only case where the type-1 check below
                // is needed. Example: type 2 sets 0x20 and skips it; type 1 sets 0x10.
                if((dirtyFlags & 0xdL) != 0) {
                    if(dataObserLevelSelectedType1Value) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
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
            // 0xc is a new model or invalidate all; the listener depends only on the model, so
            // changes to its observables leave it alone.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (data != null) {
                        // read data::onCheckBoxClick
                        if (mDataOnCheckBoxClickListener == null) {
                            // Built lazily on the first non-null model, then reused.
                            mDataOnCheckBoxClickListener = new OnClickListenerImpl();
                        }
                        dataOnCheckBoxClickListener = mDataOnCheckBoxClickListener.setValue(data);
                    }
            }
        }
        // only needed when the selected type is not 2
        if ((dirtyFlags & 0x10L) != 0) {

                // read (data.obserLevelSelectedType.get())==(1)
                dataObserLevelSelectedTypeIsOne = (dataObserLevelSelectedType1) == (1);
            if((dirtyFlags & 0x10L) != 0) {
                if(dataObserLevelSelectedTypeIsOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (data.obserLevelSelectedType.get())==(1) ? R.drawable.ic_selected : R.drawable.ic_unselected
                dataObserLevelSelectedTypeOneDrawable = ((dataObserLevelSelectedTypeIsOne) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(q.getContext(), R.drawable.ic_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(q.getContext(), R.drawable.ic_unselected)));
        }
        // Worked cases: type 2 gives ic_selected directly; type 1 goes through the 0x10 block and
        // also gives ic_selected; type 0, or no model, gives ic_unselected.
        if ((dirtyFlags & 0xdL) != 0) {

                // read (data.obserLevelSelectedType.get())==(2) ? R.drawable.ic_selected : the type-1 drawable
                qAndroidDrawableCompatGetDrawableQContextDataObserLevelSelectedType1ValueIcSelectedR4BooleanTrueDrawableIcUnselected = ((dataObserLevelSelectedType1Value) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(q.getContext(), R.drawable.ic_selected)) : (dataObserLevelSelectedTypeOneDrawable));
        }
        // With no model the listener is null, which removes any handler a previous model had
        // installed on q.
        if ((dirtyFlags & 0xcL) != 0) {

            this.q.setOnClickListener(dataOnCheckBoxClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.q.setButtonDrawable(qAndroidDrawableCompatGetDrawableQContextDataObserLevelSelectedType1ValueIcSelectedR4BooleanTrueDrawableIcUnselected);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dallatia.camviewplus.base.binding.BindingAdapters.setText(this.s, dataObserLevelNameGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The model whose onCheckBoxClick receives the clicks; replaced on each pass that rebinds
         * the listener.
         */
        private com.dallatia.camviewplus.notification.leveldata.Level0ItemViewModel value;

        @Override
        public void onClick(View view) {
            // Forwards the click to whichever model setValue last stored.
            this.value.onCheckBoxClick(view);
        }

        public OnClickListenerImpl setValue(com.dallatia.camviewplus.notification.leveldata.Level0ItemViewModel value) {
            this.value = value;
            // Returning null for a null model makes the binding clear q's click listener instead
            // of installing one with no model behind it.
            return value == null ? null : this;
        }
    }
}
