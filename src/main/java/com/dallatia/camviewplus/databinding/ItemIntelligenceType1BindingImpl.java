/*
 * Binds a row's title and check box to an IntelligenceSubItem: observeRecordType becomes the title
 * text, observeSelected becomes the checked state, and check-box clicks go to the item's
 * onCheckBoxClick. setData and the two observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits and touches just the
 * views they cover. The item's observables are registered inside executeBindings, so their changes
 * reach onFieldChange only after the first rebind for that item has run.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemIntelligenceType1BindingImpl extends ItemIntelligenceType1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl onClickListener;

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.playback.intelligence.IntelligenceSubItem Data) {
        this.data = Data;
        synchronized(this) {
            // 0x4 records that the item was swapped; it belongs to masks 0xd, 0xe and 0xc, so all
            // three views are refreshed from the new item.
            mDirtyFlags |= 0x4L;
        }
        // Property id 6 is the same id setVariable accepts for data.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ItemIntelligenceType1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are gathered by tag index: 0 the root layout, 1 the title text, 2 the check
        // box; no includes or id-only views are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemIntelligenceType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, one for each observable the row listens to.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.selectBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // setRootTag stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending partial bits are replaced; 0x8
                // alone still triggers every branch because each mask includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including a full invalidation that has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.playback.intelligence.IntelligenceSubItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the record-type observable registered in executeBindings; id 1 is
                // the selected flag.
                return onChangeDataObserveRecordType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataObserveSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserveRecordType(androidx.databinding.ObservableField<java.lang.String> DataObserveRecordType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserveSelected(androidx.databinding.ObservableBoolean DataObserveSelected, int fieldId) {
        // fieldId 0 is the id an observable sends when its whole value changes; only that case
        // sets bit 0x2 and is reported as handled.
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
            // Snapshot and reset happen under the same lock the setters use, so a bit set during a
            // rebind survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataObserveRecordTypeGet = null;
        boolean dataObserveSelectedGet = false;
        com.dallatia.camviewplus.playback.intelligence.IntelligenceSubItem data = this.data;
        androidx.databinding.ObservableField<java.lang.String> dataObserveRecordType1 = null;
        androidx.databinding.ObservableBoolean dataObserveSelected1 = null;

        OnClickListenerImpl androidViewViewOnClickCallbackJavaLangObjectComDallatiaCamviewplusPlaybackIntelligenceIntelligenceSubItemBindingInterfaceAdapterOnClickAndroidViewView = null;

        // 0xf is the union of all four flags; with none set, the whole read phase is skipped.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (data != null) {
                    // read data.observeRecordType
                    dataObserveRecordType1 = data.observeRecordType;
                }
                // Registering again each time moves the callback from a previous item's observable
                // to the current one, or removes it when the item is null.
                updateRegistration(0, dataObserveRecordType1);


                if (dataObserveRecordType1 != null) {
                    // read data.observeRecordType.get()
                    dataObserveRecordTypeGet = dataObserveRecordType1.get();
                }
            }
            // Example: after setData, dirtyFlags holds 0x4, and 0x4 & 0xe is nonzero, so the
            // selected state is read from the new item.
            if ((dirtyFlags & 0xeL) != 0) {

                if (data != null) {
                    // read data.observeSelected
                    dataObserveSelected1 = data.observeSelected;
                }
                updateRegistration(1, dataObserveSelected1);


                // If the item or its observable is null, the check box ends up unchecked through
                // the false default.
                if (dataObserveSelected1 != null) {
                    // read data.observeSelected.get()
                    dataObserveSelectedGet = dataObserveSelected1.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                // A single listener object is kept across rebinds; setValue retargets it at the
                // current item and returns it.
                if (data != null) {
                    // read data::onCheckBoxClick
                    androidViewViewOnClickCallbackJavaLangObjectComDallatiaCamviewplusPlaybackIntelligenceIntelligenceSubItemBindingInterfaceAdapterOnClickAndroidViewView = (((onClickListener == null) ? (onClickListener = new OnClickListenerImpl()) : onClickListener).setValue(data));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectBox, dataObserveSelectedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When the item is null the local is still null here, which removes the click
            // listener.
            this.selectBox.setOnClickListener(androidViewViewOnClickCallbackJavaLangObjectComDallatiaCamviewplusPlaybackIntelligenceIntelligenceSubItemBindingInterfaceAdapterOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataObserveRecordTypeGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dallatia.camviewplus.playback.intelligence.IntelligenceSubItem value;
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.playback.intelligence.IntelligenceSubItem value) {
            this.value = value;
            // Null in, null out, so an empty item never gets a click handler attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the item's own click handler.
            this.value.onCheckBoxClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.observeRecordType
        flag 1 (0x2L): data.observeSelected
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
