/*
 * Binds a toolbar of eight image buttons to a FaceListItemViewModel, which here is one face-list
 * item: the text, the bitmap and a selection check box. The text, bitmap and check box show the
 * model's values, their visibility follows the model's view status, and taps on the item or the
 * check box go back to the model. Calling setData, or a change in any of the five observables it
 * reads from the model, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the views whose mask matches. Each
 * observable is registered under a fixed slot, 0 to 4, and onFieldChange maps that slot back to
 * the bit it sets.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel;

/**
 * Implements ClickCallback so that both click listeners created in the constructor call back into
 * _internalCallbackOnClick with their own source id.
 */
public class LayoutFacelistitemBindingImpl extends LayoutFacelistitemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    /**
     * Null because the layout includes no other binding layouts and has no extra id-only views to
     * map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The FrameLayout at binding index 4 is not passed to the base class, so it is kept here; its
     * only job is to follow the check box's visibility.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Each listener is created once in the constructor and attached once, and it reads mData at
     * click time, so replacing the model needs no new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated root and returns six views indexed by binding index 0 to 5,
     * which the private constructor casts into fields.
     */
    public LayoutFacelistitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFacelistitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding can register, matching cases 0 to 4 in
        // onFieldChange; the views at indices 5, 1, 3 and 2 become checkBox, layoutItem, imageView
        // and textView.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tag was only needed while the views were being mapped; clearing it leaves each
        // view's tag empty.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.checkBox.setTag(null);
        this.layoutItem.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to the whole item (layoutItem) and id 2 to the check box; the same
        // numbers select the branch in _internalCallbackOnClick.
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    /**
     * Replaces the pending flags with flag 6 alone instead of adding to them. That one bit still
     * refreshes every view, because every mask in executeBindings contains 0x40: for example 0x40
     * & 0x61 is nonzero, so the text is rebound. It is also the only bit that attaches the click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as a pending bind, including one set by an observable change that no pass
     * has handled yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 6 is data; any other id is ignored and reported as false so the caller knows it
     * was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setData((FaceListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 5 (0x20), which every value mask in executeBindings contains, so a new model
     * refreshes text, visibilities, check state and bitmap but leaves the listeners alone, since
     * only 0x40 attaches them. A null model is accepted: the next pass drops the old observers and
     * shows default values.
     */
    @Override
    public void setData(@Nullable FaceListItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot passed to
     * updateRegistration in executeBindings. For example, slot 3 is data.obserCheck and sets 0x8,
     * which is part of mask 0x68. A true return makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusObserVisiblityTextView((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataViewStatusObserVisiblityCheckBox((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeDataObserCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDataObserBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserText(androidx.databinding.ObservableField<java.lang.String> DataObserText, int fieldId) {
        // fieldId 0 is what an observable reports when its whole value changes; any other id is
        // not tracked and triggers no rebind. The same rule holds in the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserVisiblityTextView(androidx.databinding.ObservableInt DataViewStatusObserVisiblityTextView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserVisiblityCheckBox(androidx.databinding.ObservableInt DataViewStatusObserVisiblityCheckBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserCheck(androidx.databinding.ObservableBoolean DataObserCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserBitmap(androidx.databinding.ObservableField<android.graphics.Bitmap> DataObserBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mData once keeps the whole pass working on one model even if setData runs
        // meanwhile.
        com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel data = mData;
        androidx.databinding.ObservableInt dataViewStatusObserVisiblityTextView = null;
        android.graphics.drawable.Drawable dataSelectedViewIcSelectedViewIcUnselected = null;
        androidx.databinding.ObservableField<java.lang.String> dataObserText = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel.ViewStatus dataViewStatus = null;
        androidx.databinding.ObservableInt dataViewStatusObserVisiblityCheckBox = null;
        boolean dataObserCheckGet = false;
        androidx.databinding.ObservableBoolean dataObserCheck = null;
        android.graphics.Bitmap dataObserBitmapGet = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> dataObserBitmap = null;
        int dataViewStatusObserVisiblityTextViewGet = 0;
        int dataViewStatusObserVisiblityCheckBoxGet = 0;
        java.lang.String dataObserTextGet = null;
        int dataObserCheckGetR_drawable_ic_selectedR_drawable_ic_unselected = 0;

        // 0x7f covers flags 0 to 6; the model is read only when at least one of them is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means flag 0 (text observable changed), flag 5 (new data) or flag 6 (full
            // refresh).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read data.obserText
                        dataObserText = data.obserText;
                    }
                    // When data is null the value registered is null, which drops any observer an
                    // earlier model left on slot 0.
                    updateRegistration(0, dataObserText);


                    // With no model or no field, dataObserTextGet stays null and the text view is
                    // given null text.
                    if (dataObserText != null) {
                        // read data.obserText.get()
                        dataObserTextGet = dataObserText.get();
                    }
            }
            // viewStatus is read whenever either visibility is dirty: 0x66 is the union of 0x62
            // and 0x64.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (data != null) {
                        // read data.viewStatus
                        dataViewStatus = data.viewStatus;
                    }


                    if ((dirtyFlags & 0x62L) != 0) {

                            if (dataViewStatus != null) {
                                // read data.viewStatus.obserVisiblityTextView
                                dataViewStatusObserVisiblityTextView = dataViewStatus.obserVisiblityTextView;
                            }
                            updateRegistration(1, dataViewStatusObserVisiblityTextView);


                            // With no observable the value stays 0, which equals View.VISIBLE, so
                            // a missing model leaves the text view shown.
                            if (dataViewStatusObserVisiblityTextView != null) {
                                // read data.viewStatus.obserVisiblityTextView.get()
                                dataViewStatusObserVisiblityTextViewGet = dataViewStatusObserVisiblityTextView.get();
                            }
                    }
                    if ((dirtyFlags & 0x64L) != 0) {

                            if (dataViewStatus != null) {
                                // read data.viewStatus.obserVisiblityCheckBox
                                dataViewStatusObserVisiblityCheckBox = dataViewStatus.obserVisiblityCheckBox;
                            }
                            updateRegistration(2, dataViewStatusObserVisiblityCheckBox);


                            // Same default as above: with no model, the check box and the frame at
                            // index 4 are visible.
                            if (dataViewStatusObserVisiblityCheckBox != null) {
                                // read data.viewStatus.obserVisiblityCheckBox.get()
                                dataViewStatusObserVisiblityCheckBoxGet = dataViewStatusObserVisiblityCheckBox.get();
                            }
                    }
            }
            // 0x68 covers the check state. The check box drawable is picked from it: true gives
            // ic_selected, and false, which is also the value when obserCheck is missing, gives
            // ic_unselected. The drawable is loaded through AppCompatResources with the check
            // box's context.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (data != null) {
                        // read data.obserCheck
                        dataObserCheck = data.obserCheck;
                    }
                    updateRegistration(3, dataObserCheck);


                    if (dataObserCheck != null) {
                        // read data.obserCheck.get()
                        dataObserCheckGet = dataObserCheck.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(dataObserCheckGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read data.obserCheck.get() ? R.drawable.ic_selected : R.drawable.ic_unselected
                    dataObserCheckGetR_drawable_ic_selectedR_drawable_ic_unselected = (dataObserCheckGet) ? (R.drawable.ic_selected) : (R.drawable.ic_unselected);


                    // read AppCompatResources.getDrawable(checkBox.getContext(), data.obserCheck.get() ? R.drawable.ic_selected : R.drawable.ic_unselected)
                    dataSelectedViewIcSelectedViewIcUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkBox.getContext(), dataObserCheckGetR_drawable_ic_selectedR_drawable_ic_unselected);
            }
            // 0x70 covers the bitmap; with no model the image view is handed a null bitmap.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (data != null) {
                        // read data.obserBitmap
                        dataObserBitmap = data.obserBitmap;
                    }
                    updateRegistration(4, dataObserBitmap);


                    if (dataObserBitmap != null) {
                        // read data.obserBitmap.get()
                        dataObserBitmapGet = dataObserBitmap.get();
                    }
            }
        }
        // The check box and the frame share one visibility value, so hiding the check box hides
        // the frame too.
        if ((dirtyFlags & 0x64L) != 0) {

            this.checkBox.setVisibility(dataViewStatusObserVisiblityCheckBoxGet);
            this.mboundView4.setVisibility(dataViewStatusObserVisiblityCheckBoxGet);
        }
        // The drawable and the checked state both come from the same obserCheck value, so they
        // cannot disagree after a pass.
        if ((dirtyFlags & 0x68L) != 0) {

            this.checkBox.setButtonDrawable(dataSelectedViewIcSelectedViewIcUnselected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, dataObserCheckGet);
        }
        // Only a full refresh attaches the listeners; the listener objects never change, so
        // attaching them again on each data change would add nothing.
        if ((dirtyFlags & 0x40L) != 0) {

            this.checkBox.setOnClickListener(mCallback2);
            this.layoutItem.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.dallatia.camviewplus.base.binding.BindingAdapters.setImageBitmap(this.imageView, dataObserBitmapGet);
        }
        // Text and its visibility are separate masks, so a visibility change (0x2) does not touch
        // the text and a text change (0x1) does not touch visibility.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, dataObserTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.textView.setVisibility(dataViewStatusObserVisiblityTextViewGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was created with in the constructor; an unknown id
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel data = mData;
                // data != null
                boolean dataJavaObjectNull = false;

                // The model is copied into a local before the null check, so a concurrent
                // setData(null) cannot clear it between the check and the call; a tap while there
                // is no model does nothing.
                dataJavaObjectNull = (data) != (null);
                if (dataJavaObjectNull) {

                    data.onItemClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel data = mData;
                // data != null
                boolean dataJavaObjectNull = false;

                dataJavaObjectNull = (data) != (null);
                if (dataJavaObjectNull) {

                    // The check box's drawable and checked state are set only from obserCheck in
                    // executeBindings, so what the model does with this call decides what the next
                    // pass shows.
                    data.onCheckBoxClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserText
        flag 1 (0x2L): data.viewStatus.obserVisiblityTextView
        flag 2 (0x4L): data.viewStatus.obserVisiblityCheckBox
        flag 3 (0x8L): data.obserCheck
        flag 4 (0x10L): data.obserBitmap
        flag 5 (0x20L): data
        flag 6 (0x40L): null
        flag 7 (0x80L): data.obserCheck.get() ? R.drawable.ic_selected : R.drawable.ic_unselected
        flag 8 (0x100L): data.obserCheck.get() ? R.drawable.ic_selected : R.drawable.ic_unselected
    flag mapping end*/
}
