/*
 * Binds one selection-list row to a SelectionItemViewModel, showing its observable text, icon
 * resources, visibilities, checked state and left-swipe permission in the row's views, and writing
 * checkbox toggles back into the model. Setting the model, or any watched observable firing, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-reads only the observables whose bit (or the model bit 0x400, or the full-refresh bit 0x800)
 * is set, re-registers on them, and updates only the matching views. Each observable has a fixed
 * local id 0 to 9, used by updateRegistration and onFieldChange alike, and its dirty bit is 1 <<
 * id.
 */
package com.dallatia.camviewplus.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;

/**
 * Holds the per-row binding state: the current model in mData, the pending-change bit set in
 * mDirtyFlags, and an inverse listener that feeds checkbox state back into the model.
 */
public class LayoutSelectionitemBindingImpl extends LayoutSelectionitemBinding {

    /**
     * No included layouts are passed to mapBindings, so every slot in the bindings array is a
     * plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number here is the array index the constructor casts from, so a change must move
        // the matching cast too; for example contentview lands in bindings[6] and is cast to
        // ConstraintLayout.
        sViewsWithIds.put(R.id.contentview, 6);
        sViewsWithIds.put(R.id.guideline_vertical_marginleft_12, 7);
        sViewsWithIds.put(R.id.guideline_vertical_marginright_12, 8);
        sViewsWithIds.put(R.id.guideline_vertical_percent_1, 9);
        sViewsWithIds.put(R.id.guideline_vertical_percent_9, 10);
        sViewsWithIds.put(R.id.swip_delete, 11);
    }
    /**
     * The root swipe layout is kept here because the superclass constructor takes no argument for
     * slot 0, yet executeBindings must set its swipe permission.
     */
    @NonNull
    private final com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout swipeMenuLayout;

    public LayoutSelectionitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 12-slot array, one entry per index 0 to
        // 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutSelectionitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observables this binding can watch, matching local ids 0 to 9 in
        // onFieldChange; the casts must follow the superclass parameter order exactly or a
        // ClassCastException is thrown at inflation.
        super(bindingComponent, root, 10
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Tags that marked bound views for mapBindings are cleared once the views are found,
        // leaving them free for other use.
        this.checkboxRight.setTag(null);
        this.ivLeftIcon.setTag(null);
        this.ivRightIcon.setTag(null);
        // Slot 0 is the root view itself, so the swipe layout is the same object as root.
        this.swipeMenuLayout = (com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout) bindings[0];
        this.swipeMenuLayout.setTag(null);
        this.swipDeletedLayout.setTag(null);
        this.tvCenterContent.setTag(null);
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Forces a full first bind so every view shows the model state even before setData is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Dirty bits are written by observable callbacks and setData and read in executeBindings,
        // so every access goes through this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps bits already pending from observables that fired before the rebind ran.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that its model property (id 6) changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by the local id given at updateRegistration time; a true return
        // tells the base class a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserTvCenterContent((ObservableField<SpannableStringBuilder>) object, fieldId);
            case 1 :
                return onChangeDataObserIvRightIconRes((ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataObserIvLeftIconRes((ObservableInt) object, fieldId);
            case 3 :
                return onChangeDataViewStatusObserCheckboxRightChecked((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDataViewStatusObserCheckboxRightIconVisiblity((ObservableInt) object, fieldId);
            case 5 :
                return onChangeDataViewStatusObserIvRightIconVisiblity((ObservableInt) object, fieldId);
            case 6 :
                return onChangeDataViewStatusObserIvLeftIconVisiblity((ObservableInt) object, fieldId);
            case 7 :
                return onChangeDataViewStatusObserTvCenterContentVisiblity((ObservableInt) object, fieldId);
            case 8 :
                return onChangeDataViewStatusObserVisiblitySwipDeleted((ObservableInt) object, fieldId);
            case 9 :
                return onChangeDataViewStatusObserCanLeftSwip((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only callbacks reporting BR._all set a dirty bit; any other field id is ignored and returns
     * false, so no rebind follows.
     */
    private boolean onChangeDataObserTvCenterContent(ObservableField<SpannableStringBuilder> DataObserTvCenterContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 gates the right icon resource, read under mask 0xc02.
     */
    private boolean onChangeDataObserIvRightIconRes(ObservableInt DataObserIvRightIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserIvLeftIconRes(ObservableInt DataObserIvLeftIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 covers both the checked state and the checkbox drawable, because both are chosen
     * from the same boolean.
     */
    private boolean onChangeDataViewStatusObserCheckboxRightChecked(ObservableBoolean DataViewStatusObserCheckboxRightChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserCheckboxRightIconVisiblity(ObservableInt DataViewStatusObserCheckboxRightIconVisiblity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserIvRightIconVisiblity(ObservableInt DataViewStatusObserIvRightIconVisiblity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserIvLeftIconVisiblity(ObservableInt DataViewStatusObserIvLeftIconVisiblity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserTvCenterContentVisiblity(ObservableInt DataViewStatusObserTvCenterContentVisiblity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserVisiblitySwipDeleted(ObservableInt DataViewStatusObserVisiblitySwipDeleted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is the highest observable bit; bits 0x400 and 0x800 belong to the model and to
     * full refresh.
     */
    private boolean onChangeDataViewStatusObserCanLeftSwip(ObservableBoolean DataViewStatusObserCanLeftSwip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means a change arriving mid-bind sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what views receive when the model or an observable is null; for
        // example a null model leaves each visibility at 0, which is View.VISIBLE, and the
        // checkbox unchecked.
        int dataObserIvRightIconResGet = 0;
        android.graphics.drawable.Drawable checkboxRightDrawable = null;
        int viewStatusObserCheckboxRightIconVisiblityGet = 0;
        int viewStatusObserIvRightIconVisiblityGet = 0;
        int viewStatusObserIvLeftIconVisiblityGet = 0;
        int viewStatusObserVisiblitySwipDeletedGet = 0;
        android.text.SpannableStringBuilder dataObserTvCenterContentGet1 = null;
        com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel data = mData;
        com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel.ViewStatus viewStatus = null;
        int viewStatusObserTvCenterContentVisiblityGet = 0;
        int dataObserIvLeftIconResGet = 0;
        boolean viewStatusObserCheckboxRightCheckedBooleanGet = false;
        boolean viewStatusObserCanLeftSwipBooleanGet = false;

        // 0xfff covers bits 0 to 11, so any pending change enters the read block.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Mask 0xc01 is 0x1 | 0x400 | 0x800, so the text is re-read when its observable fires,
            // the model is replaced, or everything is invalidated.
            if ((dirtyFlags & 0xc01L) != 0) {
                    ObservableField<SpannableStringBuilder> dataObserTvCenterContent = null;
                    if (data != null) {
                        // read Data.obserTvCenterContent
                        dataObserTvCenterContent = data.obserTvCenterContent;
                    }
                    // Moves the id-0 listener onto the current observable, or drops it when that
                    // is null, so after a model swap the old model's text no longer triggers
                    // rebinds.
                    updateRegistration(0, dataObserTvCenterContent);
                    if (dataObserTvCenterContent != null) {
                        dataObserTvCenterContentGet1 = dataObserTvCenterContent.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    ObservableInt dataObserIvRightIconRes = null;
                    if (data != null) {
                        // read Data.obserIvRightIconRes
                        dataObserIvRightIconRes = data.obserIvRightIconRes;
                    }
                    updateRegistration(1, dataObserIvRightIconRes);
                    if (dataObserIvRightIconRes != null) {
                        dataObserIvRightIconResGet = dataObserIvRightIconRes.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    ObservableInt dataObserIvLeftIconRes = null;
                    if (data != null) {
                        // read Data.obserIvLeftIconRes
                        dataObserIvLeftIconRes = data.obserIvLeftIconRes;
                    }
                    updateRegistration(2, dataObserIvLeftIconRes);
                    if (dataObserIvLeftIconRes != null) {
                        dataObserIvLeftIconResGet = dataObserIvLeftIconRes.get();
                    }
            }
            // 0xff8 covers bits 3 to 11, every flag that depends on viewStatus, so viewStatus is
            // read once and shared; the viewStatus field itself is not watched, so replacing it
            // only shows after setData or invalidateAll.
            if ((dirtyFlags & 0xff8L) != 0) {

                    // read Data.viewStatus
                    viewStatus = data != null ? data.viewStatus : null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    ObservableBoolean viewStatusObserCheckboxRightChecked = null;
                    if (viewStatus != null) {
                        // read Data.viewStatus.obserCheckboxRightChecked
                        viewStatusObserCheckboxRightChecked = viewStatus.obserCheckboxRightChecked;
                    }
                    updateRegistration(3, viewStatusObserCheckboxRightChecked);
                    if (viewStatusObserCheckboxRightChecked != null) {
                        viewStatusObserCheckboxRightCheckedBooleanGet = viewStatusObserCheckboxRightChecked.get();
                    }
                // Records which drawable branch was taken in the local copy of the flags, 0x2000
                // for checked and 0x1000 for unchecked; mDirtyFlags is not touched.
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewStatusObserCheckboxRightCheckedBooleanGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read AppCompatResources.getDrawable(Data.viewStatus.obserCheckboxRightChecked ? R.drawable.ic_select_on : R.drawable.ic_select_off)
                    checkboxRightDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkboxRight.getContext(), viewStatusObserCheckboxRightCheckedBooleanGet ? R.drawable.ic_select_on : R.drawable.ic_select_off);
            }
            // Mask 0xc10 is 0x10 | 0x400 | 0x800 for the checkbox visibility; each later block
            // follows the same pattern with its own bit.
            if ((dirtyFlags & 0xc10L) != 0) {
                    ObservableInt viewStatusObserCheckboxRightIconVisiblity = null;
                    if (viewStatus != null) {
                        // read Data.viewStatus.obserCheckboxRightIconVisiblity
                        viewStatusObserCheckboxRightIconVisiblity = viewStatus.obserCheckboxRightIconVisiblity;
                    }
                    updateRegistration(4, viewStatusObserCheckboxRightIconVisiblity);
                    if (viewStatusObserCheckboxRightIconVisiblity != null) {
                        viewStatusObserCheckboxRightIconVisiblityGet = viewStatusObserCheckboxRightIconVisiblity.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    ObservableInt viewStatusObserIvRightIconVisiblity = null;
                    if (viewStatus != null) {
                        // read Data.viewStatus.obserIvRightIconVisiblity
                        viewStatusObserIvRightIconVisiblity = viewStatus.obserIvRightIconVisiblity;
                    }
                    updateRegistration(5, viewStatusObserIvRightIconVisiblity);
                    if (viewStatusObserIvRightIconVisiblity != null) {
                        viewStatusObserIvRightIconVisiblityGet = viewStatusObserIvRightIconVisiblity.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    ObservableInt viewStatusObserIvLeftIconVisiblity = null;
                    if (viewStatus != null) {
                        // read Data.viewStatus.obserIvLeftIconVisiblity
                        viewStatusObserIvLeftIconVisiblity = viewStatus.obserIvLeftIconVisiblity;
                    }
                    updateRegistration(6, viewStatusObserIvLeftIconVisiblity);
                    if (viewStatusObserIvLeftIconVisiblity != null) {
                        viewStatusObserIvLeftIconVisiblityGet = viewStatusObserIvLeftIconVisiblity.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    ObservableInt viewStatusObserTvCenterContentVisiblity = null;
                    if (viewStatus != null) {
                        // read Data.viewStatus.obserTvCenterContentVisiblity
                        viewStatusObserTvCenterContentVisiblity = viewStatus.obserTvCenterContentVisiblity;
                    }
                    updateRegistration(7, viewStatusObserTvCenterContentVisiblity);
                    if (viewStatusObserTvCenterContentVisiblity != null) {
                        viewStatusObserTvCenterContentVisiblityGet = viewStatusObserTvCenterContentVisiblity.get();
                    }
            }
            // Mask 0xd00 is 0x100 | 0x400 | 0x800, so it fires for the swipe-delete visibility bit
            // and for model or full refresh.
            if ((dirtyFlags & 0xd00L) != 0) {
                    ObservableInt viewStatusObserVisiblitySwipDeleted = null;
                    if (viewStatus != null) {
                        // read Data.viewStatus.obserVisiblitySwipDeleted
                        viewStatusObserVisiblitySwipDeleted = viewStatus.obserVisiblitySwipDeleted;
                    }
                    updateRegistration(8, viewStatusObserVisiblitySwipDeleted);
                    if (viewStatusObserVisiblitySwipDeleted != null) {
                        viewStatusObserVisiblitySwipDeletedGet = viewStatusObserVisiblitySwipDeleted.get();
                    }
            }
            // Mask 0xe00 is 0x200 | 0x400 | 0x800 for the left-swipe permission.
            if ((dirtyFlags & 0xe00L) != 0) {
                    ObservableBoolean viewStatusObserCanLeftSwip = null;
                    if (viewStatus != null) {
                        // read Data.viewStatus.obserCanLeftSwip
                        viewStatusObserCanLeftSwip = viewStatus.obserCanLeftSwip;
                    }
                    updateRegistration(9, viewStatusObserCanLeftSwip);
                    if (viewStatusObserCanLeftSwip != null) {
                        viewStatusObserCanLeftSwipBooleanGet = viewStatusObserCanLeftSwip.get();
                    }
            }
        }
        // The drawable is set before the checked state, and both share mask 0xc08, so the icon and
        // the checked flag are always updated in the same pass.
        if ((dirtyFlags & 0xc08L) != 0) {

                this.checkboxRight.setButtonDrawable(checkboxRightDrawable);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxRight, viewStatusObserCheckboxRightCheckedBooleanGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

                this.checkboxRight.setVisibility(viewStatusObserCheckboxRightIconVisiblityGet);
        }
        // The inverse listener is attached only when bit 0x800 is set, which happens at
        // construction and on invalidateAll, not on setData; the null first argument means no
        // plain change listener is installed alongside it.
        if ((dirtyFlags & 0x800L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxRight, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedChangeListener);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                // Passes the left icon resource id read under mask 0xc04 to the app's own image
                // adapter.
                com.dallatia.camviewplus.base.binding.BindingAdapters.setImageViewResource(this.ivLeftIcon, dataObserIvLeftIconResGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                this.ivLeftIcon.setVisibility(viewStatusObserIvLeftIconVisiblityGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

                com.dallatia.camviewplus.base.binding.BindingAdapters.setImageViewResource(this.ivRightIcon, dataObserIvRightIconResGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

                this.ivRightIcon.setVisibility(viewStatusObserIvRightIconVisiblityGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

                // Enables or disables left swiping on the root layout; with a null model or status
                // this receives false.
                this.swipeMenuLayout.setCanLeftSwipe(viewStatusObserCanLeftSwipBooleanGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

                // The swipe-delete container shares bit 0x100 with no other view.
                this.swipDeletedLayout.setVisibility(viewStatusObserVisiblitySwipDeletedGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

                this.tvCenterContent.setVisibility(viewStatusObserTvCenterContentVisiblityGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

                // Text is applied last under mask 0xc01; with a null model or observable the
                // adapter receives null.
                com.dallatia.camviewplus.base.binding.BindingAdapters.setText(this.tvCenterContent, dataObserTvCenterContentGet1);
        }
    }

    /**
     * Runs when the user toggles the checkbox and copies isChecked into the model's
     * ObservableBoolean, the reverse of the binding above; that write fires local id 3, sets bit
     * 0x8, and the next pass swaps in the matching drawable.
     */
    private androidx.databinding.InverseBindingListener checkedChangeListener = new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of Data.viewStatus.obserCheckboxRightChecked
                    //         is Data.viewStatus.obserCheckboxRightChecked = checked
                    boolean checked = checkboxRight.isChecked();
                    // Data != null
                    boolean dataJavaLangObjectNull = false;
                    // Data.viewStatus
                    com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel.ViewStatus viewStatus = null;
                    // Data.viewStatus != null
                    boolean viewStatusJavaLangObjectNull = false;
                    // Data.viewStatus.obserCheckboxRightChecked
                    androidx.databinding.ObservableBoolean viewStatusObserCheckboxRightChecked = null;
                    // Data.viewStatus.obserCheckboxRightChecked != null
                    boolean viewStatusObserCheckboxRightCheckedJavaLangObjectNull = false;



                    // Each link of model, viewStatus and observable is checked in turn, and if any
                    // is null the new checked value is dropped without error.
                    dataJavaLangObjectNull = (mData) != (null);
                    if (dataJavaLangObjectNull) {


                        viewStatus = mData.viewStatus;

                        viewStatusJavaLangObjectNull = (viewStatus) != (null);
                        if (viewStatusJavaLangObjectNull) {


                            viewStatusObserCheckboxRightChecked = viewStatus.obserCheckboxRightChecked;

                            viewStatusObserCheckboxRightCheckedJavaLangObjectNull = (viewStatusObserCheckboxRightChecked) != (null);
                            if (viewStatusObserCheckboxRightCheckedJavaLangObjectNull) {




                                // ObservableBoolean.set only notifies when the value actually
                                // changes, so the rebind it causes, which sets the same checked
                                // state back on the view, ends there instead of looping.
                                viewStatusObserCheckboxRightChecked.set(checked);
                            }
                        }
                    }
                }
            };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data.obserTvCenterContent
        flag 1 (0x2L): Data.obserIvRightIconRes
        flag 2 (0x4L): Data.obserIvLeftIconRes
        flag 3 (0x8L): Data.viewStatus.obserCheckboxRightChecked
        flag 4 (0x10L): Data.viewStatus.obserCheckboxRightIconVisiblity
        flag 5 (0x20L): Data.viewStatus.obserIvRightIconVisiblity
        flag 6 (0x40L): Data.viewStatus.obserIvLeftIconVisiblity
        flag 7 (0x80L): Data.viewStatus.obserTvCenterContentVisiblity
        flag 8 (0x100L): Data.viewStatus.obserVisiblitySwipDeleted
        flag 9 (0x200L): Data.viewStatus.obserCanLeftSwip
        flag 10 (0x400L): Data
        flag 11 (0x800L): null
        flag 12 (0x1000L): Data.viewStatus.obserCheckboxRightChecked ? @androidx.annotation.DrawableRes R.drawable.ic_select_on : @androidx.annotation.DrawableRes R.drawable.ic_select_off
        flag 13 (0x2000L): Data.viewStatus.obserCheckboxRightChecked ? @androidx.annotation.DrawableRes R.drawable.ic_select_on : @androidx.annotation.DrawableRes R.drawable.ic_select_off
    flag mapping end*/
}
