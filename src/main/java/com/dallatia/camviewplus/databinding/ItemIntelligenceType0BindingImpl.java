/*
 * Keeps a list row's title text and check box in step with an IntelligenceGroupItem held in data.
 * Setting the item, or a change in either of its two observables, ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits in one locked step and
 * refreshes only the views whose bits are set. The title shows observeRecordType, the check box
 * shows observeSelected, and a check-box click goes to the item's onCheckBoxClick through one
 * reused OnClickListenerImpl. Both observables are registered again on each rebind that touches
 * them, so replacing data moves the change callbacks onto the new item's fields.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemIntelligenceType0BindingImpl extends ItemIntelligenceType0Binding  {

    /**
     * No included layouts and no views looked up by id, so mapBindings finds the row's views by
     * their binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl onClickListener;

    public ItemIntelligenceType0BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views into an array indexed by tag: 0 is the root layout, 1
        // the title and 2 the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemIntelligenceType0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is how many observables this binding can listen to, matching local field ids 0 and
        // 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.selectBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // A full invalidation at the end of construction makes the first executeBindings fill
        // every view, even before data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full refresh, because every mask tested in
                // executeBindings (0xd, 0xe and 0xc) contains it.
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
        // Variable id 6 is the one that maps to data; any other id is left unhandled and reported
        // as false.
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.playback.intelligence.IntelligenceGroupItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.playback.intelligence.IntelligenceGroupItem Data) {
        this.data = Data;
        synchronized(this) {
            // Bit 0x4 marks the item itself as replaced; it lies in all three masks, so a new item
            // refreshes the title, the check state and the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserveRecordType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataObserveSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserveRecordType(androidx.databinding.ObservableField<java.lang.String> DataObserveRecordType, int fieldId) {
        // Only property id 0, which an observable reports when its whole value is set, marks the
        // title dirty; any other id is ignored and false is returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserveSelected(androidx.databinding.ObservableBoolean DataObserveSelected, int fieldId) {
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
            // Reading and zeroing the flags under one lock means a change that arrives during the
            // rebind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataObserveRecordTypeGet = null;
        boolean dataObserveSelectedGet = false;
        com.dallatia.camviewplus.playback.intelligence.IntelligenceGroupItem data = this.data;
        androidx.databinding.ObservableField<java.lang.String> dataObserveRecordType1 = null;
        androidx.databinding.ObservableBoolean dataObserveSelected1 = null;

        OnClickListenerImpl androidViewViewOnClickCallbackJavaLangObjectComDallatiaCamviewplusPlaybackIntelligenceIntelligenceGroupItemBindingInterfaceAdapterOnClickAndroidViewView = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: if only observeSelected changed, dirtyFlags is 0x2; 0x2 & 0xd is 0, so this
            // title branch is skipped, while 0x2 & 0xe is nonzero and the check box is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                if (data != null) {
                    // read data.observeRecordType
                    dataObserveRecordType1 = data.observeRecordType;
                }
                // Registering under local id 0 routes this observable's changes to onFieldChange
                // case 0; passing null when data is null drops the earlier registration.
                updateRegistration(0, dataObserveRecordType1);


                if (dataObserveRecordType1 != null) {
                    // read data.observeRecordType.get()
                    dataObserveRecordTypeGet = dataObserveRecordType1.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (data != null) {
                    // read data.observeSelected
                    dataObserveSelected1 = data.observeSelected;
                }
                updateRegistration(1, dataObserveSelected1);


                if (dataObserveSelected1 != null) {
                    // read data.observeSelected.get()
                    dataObserveSelectedGet = dataObserveSelected1.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                // One listener instance is created lazily and reused, and setValue points it at
                // the current item. When data is null this branch is not taken, the local stays
                // null, and the check box loses its click listener below.
                if (data != null) {
                    // read data::onCheckBoxClick
                    androidViewViewOnClickCallbackJavaLangObjectComDallatiaCamviewplusPlaybackIntelligenceIntelligenceGroupItemBindingInterfaceAdapterOnClickAndroidViewView = (((onClickListener == null) ? (onClickListener = new OnClickListenerImpl()) : onClickListener).setValue(data));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // With no item or no observable, the check box is set to the default false, unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectBox, dataObserveSelectedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.selectBox.setOnClickListener(androidViewViewOnClickCallbackJavaLangObjectComDallatiaCamviewplusPlaybackIntelligenceIntelligenceGroupItemBindingInterfaceAdapterOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null item or null observable leaves the title text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataObserveRecordTypeGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dallatia.camviewplus.playback.intelligence.IntelligenceGroupItem value;
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.playback.intelligence.IntelligenceGroupItem value) {
            this.value = value;
            // Returning null for a null item lets the caller clear the click listener, so no
            // listener is attached without an item to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance is attached, because setValue only returns
            // the listener for a non-null item.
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
