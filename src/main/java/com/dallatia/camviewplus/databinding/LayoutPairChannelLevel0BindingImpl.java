/*
 * Keeps a channel group row in step with its ChannelGroupItem: the title and selectedChannelName
 * observables fill the two text views, and isExpanded picks the expanded or collapsed icon.
 * setData sets bit 0x4, observable changes set 0x1 or 0x2 through onFieldChange, and invalidateAll
 * sets 0x8; executeBindings then takes and clears the flags, reads only what the bits select and
 * writes the matching views. isExpanded is a plain method call, not an observable, so the icon
 * refreshes only when the item is replaced or all bindings are invalidated.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dallatia.camviewplus.R;

public class LayoutPairChannelLevel0BindingImpl extends LayoutPairChannelLevel0Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutPairChannelLevel0BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: 0 the root, 1 levelNameView, 2 levelDetailNameView, 3 expandIcon,
        // in the order passed to super below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPairChannelLevel0BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots: title at 0 and selectedChannelName at 1.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.expandIcon.setTag(null);
        this.levelDetailNameView.setTag(null);
        this.levelNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask used in executeBindings (0xd, 0xe, 0xc), so all three views
                // are redrawn.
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
            setData((com.dallatia.camviewplus.remotesetting.channelitem.ChannelGroupItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.remotesetting.channelitem.ChannelGroupItem Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 is in all three masks, so a new item refreshes both names and the icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 the title, 1 the selected channel
        // name; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserLevelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataObserLevelDetailName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserLevelName(androidx.databinding.ObservableField<java.lang.String> DataObserLevelName, int fieldId) {
        // Only fieldId 0 marks a bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserLevelDetailName(androidx.databinding.ObservableField<java.lang.String> DataObserLevelDetailName, int fieldId) {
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
            // Taking and zeroing the flags under the lock lets changes made during this pass queue
            // a new one.
            mDirtyFlags = 0;
        }
        java.lang.String dataObserLevelDetailNameGet = null;
        android.graphics.drawable.Drawable dataIsExpandedDataExpandedIconDataCollapsedIcon = null;
        com.dallatia.camviewplus.remotesetting.channelitem.ChannelGroupItem data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataObserLevelName = null;
        androidx.databinding.ObservableField<java.lang.String> dataObserLevelDetailName = null;
        java.lang.String dataObserLevelNameGet = null;
        boolean dataIsExpanded = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is the title bit, the item or a full invalidate; a change to
                // selectedChannelName alone (0x2) skips the title read and its setText.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (data != null) {
                            // read data.title
                            dataObserLevelName = data.title;
                        }

                        // Moves the slot-0 listener to the current title, or clears it when the
                        // item or its title is null.
                        updateRegistration(0, dataObserLevelName);


                        if (dataObserLevelName != null) {
                            // read data.title.get()
                            dataObserLevelNameGet = dataObserLevelName.get();
                        }
                }
                // 0xe is the selected-name bit, the item or a full invalidate.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (data != null) {
                            // read data.selectedChannelName
                            dataObserLevelDetailName = data.selectedChannelName;
                        }

                        // Moves slot 1 to the current selectedChannelName observable, or clears it
                        // when there is none.
                        updateRegistration(1, dataObserLevelDetailName);


                        if (dataObserLevelDetailName != null) {
                            // read data.selectedChannelName.get()
                            dataObserLevelDetailNameGet = dataObserLevelDetailName.get();
                        }
                }
                // 0xc has no observable bit, so changing the expansion inside an item does not
                // reach this block unless setData or invalidateAll follows.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (data != null) {
                            // read data.isExpanded
                            dataIsExpanded = data.isExpanded();
                        }
                    // Bits 0x20 and 0x10 only record the branch taken; they are not tested later.
                    if((dirtyFlags & 0xcL) != 0) {
                        if(dataIsExpanded) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read data.isExpanded ? @drawable/ic_expanded : @drawable/ic_collapsed
                        dataIsExpandedDataExpandedIconDataCollapsedIcon = ((dataIsExpanded) ? (AppCompatResources.getDrawable(expandIcon.getContext(), R.drawable.ic_expanded)) : (AppCompatResources.getDrawable(expandIcon.getContext(), R.drawable.ic_collapsed)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null item, dataIsExpanded stays false, so the collapsed icon is shown.
            ImageViewBindingAdapter.setImageDrawable(this.expandIcon, dataIsExpandedDataExpandedIconDataCollapsedIcon);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Null when the item or its observable is null, which clears the detail text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelDetailNameView, dataObserLevelDetailNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelNameView, dataObserLevelNameGet);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.selectedChannelName
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.isExpanded ? @drawable/ic_expanded : @drawable/ic_collapsed
        flag 5 (0x20L): data.isExpanded ? @drawable/ic_expanded : @drawable/ic_collapsed
    flag mapping end*/
}
