/*
 * Each view is updated only when its dirty bits are set: setData sets 0x4, the checked and name
 * observables set 0x1 and 0x2 through onFieldChange, invalidateAll sets 0x8, and executeBindings
 * clears them and refreshes only the matching views. The checkbox drawable and checked state come
 * from one read of checked in the same pass, so they agree afterwards. Clicks use one reusable
 * OnClickListenerImpl that holds the current item; it is re-pointed when the item changes and
 * removed from the checkbox when the item is null.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.channelitem.ChannelItem;

/**
 * Channel-row binding: checkbox icon and state follow data.checked, the label follows
 * observeLevelName, and clicks go to data.onCheckBoxClick.
 */
public class LayoutPairChannelLevel1BindingImpl extends LayoutPairChannelLevel1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private OnClickListenerImpl mDataOnCheckBoxClickAndroidViewViewOnClickListener;

    public LayoutPairChannelLevel1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: 0 the root, 1 levelNameView, 2 checkBox, in the order given to
        // super below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPairChannelLevel1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots: checked at 0 and name at 1.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.levelNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask used in executeBindings (0xd, 0xe, 0xc), so the first pass
                // sets all views and the listener.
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
        // Only variable id 6 is taken; others return false.
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.remotesetting.channelitem.ChannelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.remotesetting.channelitem.ChannelItem Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 is in all three masks, so a new item refreshes the icon, checked state, label
            // and listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration: 0 checked, 1 name; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataObserLevelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSelected(androidx.databinding.ObservableBoolean DataObserSelected, int fieldId) {
        // Only fieldId 0 marks a bit; other ids return false and queue nothing.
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
            // Taking and zeroing the flags under the lock lets changes during this pass queue
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable dataObserSelectedIcSelectOnIcSelectOff = null;
        boolean dataObserSelectedGet = false;
        ChannelItem data = mData;
        OnClickListenerImpl dataOnCheckBoxClickAndroidViewViewOnClickListener = null;
        ObservableBoolean dataObserSelected = null;
        ObservableField<String> dataObserLevelName = null;
        String dataObserLevelNameGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is the checked bit, the item or a full invalidate; toggling checked gives
                // 0x1, which redraws the icon and checked state but leaves the label alone.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (data != null) {
                            // read data.checked
                            dataObserSelected = data.checked;
                        }

                        // Moves slot 0 to the current checked observable, or clears it when the
                        // item is null.
                        updateRegistration(0, dataObserSelected);


                        if (dataObserSelected != null) {
                            // read data.checked.get()
                            dataObserSelectedGet = dataObserSelected.get();
                        }
                    // Bits 0x20 and 0x10 only record the branch taken; they are not tested later.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(dataObserSelectedGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read data.checked.get() ? @drawable/ic_select_on : @drawable/ic_select_off
                        dataObserSelectedIcSelectOnIcSelectOff = ((dataObserSelectedGet) ? (AppCompatResources.getDrawable(checkBox.getContext(), R.drawable.ic_select_on)) : (AppCompatResources.getDrawable(checkBox.getContext(), R.drawable.ic_select_off)));
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (data != null) {
                            // read data.name
                            dataObserLevelName = data.name;
                        }

                        // Moves slot 1 to the current name observable, or clears it when there is
                        // none.
                        updateRegistration(1, dataObserLevelName);


                        if (dataObserLevelName != null) {
                            // read data.name.get()
                            dataObserLevelNameGet = dataObserLevelName.get();
                        }
                }
                // The listener is rebuilt only under 0xc (a new item or invalidate); checked or
                // name changes leave it as it is.
                if ((dirtyFlags & 0xcL) != 0) {



                        // The listener is created once, lazily, and reused; setValue re-points it
                        // at the item.
                        if (data != null) {
                            // read data::onCheckBoxClick
                            dataOnCheckBoxClickAndroidViewViewOnClickListener = (((mDataOnCheckBoxClickAndroidViewViewOnClickListener == null) ? (mDataOnCheckBoxClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnCheckBoxClickAndroidViewViewOnClickListener).setValue(data));
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null item or no checked observable, the value read is false: off icon and
            // unchecked.
            this.checkBox.setButtonDrawable(dataObserSelectedIcSelectOnIcSelectOff);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, dataObserSelectedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Null here leaves the checkbox with no click listener.
            this.checkBox.setOnClickListener(dataOnCheckBoxClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelNameView, dataObserLevelNameGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item whose onCheckBoxClick receives clicks; replaced on each rebind under 0xc.
         */
        private com.dallatia.camviewplus.remotesetting.channelitem.ChannelItem value;
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.remotesetting.channelitem.ChannelItem value) {
            this.value = value;
            // Returning this only for a non-null item lets the caller use the result directly as
            // either the listener or null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so the item from the latest setValue gets the click.
            this.value.onCheckBoxClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.checked
        flag 1 (0x2L): data.name
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.checked.get() ? @drawable/ic_select_on : @drawable/ic_select_off
        flag 5 (0x20L): data.checked.get() ? @drawable/ic_select_on : @drawable/ic_select_off
    flag mapping end*/
}
