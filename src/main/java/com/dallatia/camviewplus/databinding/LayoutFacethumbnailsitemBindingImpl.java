/*
 * Binds a FaceThumbnailsItemViewModel to a thumbnail item. Its text, bitmap and check state, plus
 * two visibility ints from its viewStatus, drive a text view, an image view, a checkbox with its
 * button drawable, and a frame layout. Setting the data object, calling invalidateAll, or a change
 * in any of the five observed fields sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and reads only the values whose bits are set.
 * It re-registers observers on the observables it reads, then writes each view whose mask matched.
 * Bits 0 to 4 stand for the five fields, 0x20 for the data object and 0x40 for a full refresh.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutFacethumbnailsitemBindingImpl extends LayoutFacethumbnailsitemBinding {

    /**
     * Both tables are null: the layout has no included layouts and no views looked up by id, so
     * mapBindings finds every bound view through its tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public LayoutFacethumbnailsitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array: slots 0 to 4 hold the card, image, text view,
        // frame layout and checkbox, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFacethumbnailsitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 5 is the number of observable slots, matching the slot ids 0 to 4 used by
        // updateRegistration in executeBindings and by onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Each bound view's tag is cleared once mapBindings has used it to locate the view.
        this.checkBox.setTag(null);
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every view field already assigned and binds all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x40 alone. That is
                // enough because every mask tested in executeBindings, from 0x61 to 0x70, includes
                // 0x40, so every view is rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with every writer of mDirtyFlags, so a bit set on another thread is seen;
        // any nonzero value, including the initial all-ones, counts as pending.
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
        // Only variable id 6 is accepted, the same id setData reports to notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel Data) {
        // Bit 0x20 is part of every mask, so a new object, or null, makes the next pass re-read
        // all five fields. That pass also moves each observer registration off the old object's
        // fields.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 text, 1 text view visibility, 2
        // checkbox visibility, 3 check state, 4 bitmap. Returning true asks the base class to
        // schedule a rebind.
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
        // Field id 0 means the observable's whole value changed; any other id leaves the flags
        // alone and returns false, so no rebind follows.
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
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that lands while views are
        // being written sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataViewStatusObserVisiblityTextViewGetCom = 0;
        int viewStatusVisiblityCheckBox = 0;
        boolean dataObserCheckGet = false;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableCheckBoxContextDataObserCheckGetIdrawableIcSelectedIdrawableIcUnselected = null;
        androidx.databinding.ObservableField<java.lang.String> dataObserText = null;
        java.lang.String dataObserTextGet = null;
        androidx.databinding.ObservableInt dataViewStatusObserVisiblityTextView = null;
        androidx.databinding.ObservableInt dataViewStatusObserVisiblityCheckBox = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel.ViewStatus viewStatus = null;
        androidx.databinding.ObservableBoolean dataObserCheck = null;
        android.graphics.Bitmap dataObserBitmapGet = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> dataObserBitmap = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel data = mData;

        // 0x7f covers bits 0 to 6, every bit that a field change, setData or invalidateAll can
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the text bit plus the data and full-refresh bits.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read Data.obserText
                        dataObserText = data.obserText;
                    }
                    // Registration runs even when dataObserText is null, which clears slot 0 so an
                    // old data object's field stops triggering rebinds.
                    updateRegistration(0, dataObserText);


                    if (dataObserText != null) {
                        // read Data.obserText.get()
                        dataObserTextGet = dataObserText.get();
                    }
            }
            // 0x66 is the union of the two visibility masks below, so viewStatus is read once when
            // either of its fields, the data object or a full refresh is dirty.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (data != null) {
                        // read Data.viewStatus
                        viewStatus = data.viewStatus;
                    }


                    if ((dirtyFlags & 0x62L) != 0) {

                            if (viewStatus != null) {
                                // read Data.viewStatus.obserVisiblityTextView
                                dataViewStatusObserVisiblityTextView = viewStatus.obserVisiblityTextView;
                            }
                            updateRegistration(1, dataViewStatusObserVisiblityTextView);


                            if (dataViewStatusObserVisiblityTextView != null) {
                                // read Data.viewStatus.obserVisiblityTextView.get()
                                dataViewStatusObserVisiblityTextViewGetCom = dataViewStatusObserVisiblityTextView.get();
                            }
                    }
                    if ((dirtyFlags & 0x64L) != 0) {

                            if (viewStatus != null) {
                                // read Data.viewStatus.obserVisiblityCheckBox
                                dataViewStatusObserVisiblityCheckBox = viewStatus.obserVisiblityCheckBox;
                            }
                            updateRegistration(2, dataViewStatusObserVisiblityCheckBox);


                            if (dataViewStatusObserVisiblityCheckBox != null) {
                                // read Data.viewStatus.obserVisiblityCheckBox.get()
                                viewStatusVisiblityCheckBox = dataViewStatusObserVisiblityCheckBox.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (data != null) {
                        // read Data.obserCheck
                        dataObserCheck = data.obserCheck;
                    }
                    updateRegistration(3, dataObserCheck);


                    if (dataObserCheck != null) {
                        // read Data.obserCheck.get()
                        dataObserCheckGet = dataObserCheck.get();
                    }
                // Records the chosen drawable in the local copy's bits 0x100 or 0x80. Example:
                // obserCheck true gives ic_selected, while false, or a null data object or
                // obserCheck, gives ic_unselected, loaded with the checkbox's context.
                if((dirtyFlags & 0x68L) != 0) {
                    if(dataObserCheckGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read Data.obserCheck.get() ? @drawable/ic_selected : @drawable/ic_unselected
                    androidxAppcompatResourcesGetDrawableCheckBoxContextDataObserCheckGetIdrawableIcSelectedIdrawableIcUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.checkBox.getContext(), dataObserCheckGet ? com.dallatia.camviewplus.R.drawable.ic_selected : com.dallatia.camviewplus.R.drawable.ic_unselected);
            }
            // 0x70 pairs the bitmap bit with the data and full-refresh bits.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (data != null) {
                        // read Data.obserBitmap
                        dataObserBitmap = data.obserBitmap;
                    }
                    updateRegistration(4, dataObserBitmap);


                    if (dataObserBitmap != null) {
                        // read Data.obserBitmap.get()
                        dataObserBitmapGet = dataObserBitmap.get();
                    }
            }
        }
        // All view writes come after all reads. Example: if only obserCheck changed, dirtyFlags is
        // 0x8, so only the 0x68 block runs and the text, image and visibilities keep their current
        // values.
        if ((dirtyFlags & 0x70L) != 0) {
            com.dallatia.camviewplus.base.binding.BindingAdapters.setImageBitmap(this.imageView, dataObserBitmapGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The button drawable is set before the checked state; with no data both fall back to
            // ic_unselected and unchecked.
            this.checkBox.setButtonDrawable(androidxAppcompatResourcesGetDrawableCheckBoxContextDataObserCheckGetIdrawableIcSelectedIdrawableIcUnselected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, dataObserCheckGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A null data object or obserText yields null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataObserTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The int goes straight to setVisibility; with no data or viewStatus it stays 0, which
            // is View.VISIBLE.
            this.mboundView2.setVisibility(dataViewStatusObserVisiblityTextViewGetCom);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The checkbox and the frame layout always share one visibility value, read from
            // obserVisiblityCheckBox.
            this.checkBox.setVisibility(viewStatusVisiblityCheckBox);
            this.mboundView3.setVisibility(viewStatusVisiblityCheckBox);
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
        flag 7 (0x80L): @drawable/ic_unselected
        flag 8 (0x100L): @drawable/ic_selected
    flag mapping end*/
}
