/*
 * Binds a panel of split-count buttons to a SplitViewModel: twelve image buttons, six plain and
 * six with a Land suffix, show an on or off icon driven by seven ObservableBoolean flags in the
 * model's viewStatus, and a click on any of them calls changeWindowMode with 1, 4, 6, 8, 9 or 16.
 * Changes reach the views through a bit mask: setViewmodel and the per-flag change handlers set
 * bits in mDirtyFlags, requestRebind schedules executeBindings, and that method snapshots and
 * clears the mask, then recomputes and applies only the groups whose bits are set. The isLand flag
 * decides which of the two containers, llSplit or llSplitLand, is visible. Click listeners are
 * attached on passes that follow invalidateAll, and every click is routed through
 * _internalCallbackOnClick by a source number.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.split.SplitViewModel;

/**
 * Holds the twelve click listeners and the dirty mask, and implements the Listener callback so
 * that a single method handles every button click.
 */
public class LayoutSplitBindingImpl extends LayoutSplitBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array that mapBindings fills; the table
     * covers slots 15 to 34, and the remaining slots 0 to 14 are the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 15 to 24 are containers and spacer views for the plain set; slots 25 to 34 are
        // their Land counterparts, and the private constructor passes each slot to the superclass
        // by this index.
        sViewsWithIds.put(R.id.ll_split_1, 15);
        sViewsWithIds.put(R.id.layout_split_1, 16);
        sViewsWithIds.put(R.id.layout_split_4, 17);
        sViewsWithIds.put(R.id.layout_split_9, 18);
        sViewsWithIds.put(R.id.layout_split_16, 19);
        sViewsWithIds.put(R.id.ll_split_2, 20);
        sViewsWithIds.put(R.id.view1, 21);
        sViewsWithIds.put(R.id.layout_split_6, 22);
        sViewsWithIds.put(R.id.layout_split_8, 23);
        sViewsWithIds.put(R.id.view3, 24);
        sViewsWithIds.put(R.id.ll_split_land1, 25);
        sViewsWithIds.put(R.id.layout_split_1_land, 26);
        sViewsWithIds.put(R.id.layout_split_4_land, 27);
        sViewsWithIds.put(R.id.layout_split_9_land, 28);
        sViewsWithIds.put(R.id.layout_split_16_land, 29);
        sViewsWithIds.put(R.id.ll_split_land2, 30);
        sViewsWithIds.put(R.id.view5, 31);
        sViewsWithIds.put(R.id.layout_split_6_land, 32);
        sViewsWithIds.put(R.id.layout_split_8_land, 33);
        sViewsWithIds.put(R.id.view6, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each listener is final and created once in the constructor, so the same instances are
     * reattached on any full rebind rather than new ones being allocated.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Passes 35 as the bindings array size, one slot more than the highest index (34) in
     * sViewsWithIds, so that slots 0 through 34 exist.
     */
    public LayoutSplitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Runs the superclass constructor with the views cast out of the bindings array, then clears
     * tags, creates the listeners and marks everything dirty; a view moved to another slot in the
     * layout would change these indices and the casts.
     */
    private LayoutSplitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots this binding can register, and it matches
        // localFieldId 0 to 6 in onFieldChange and the ids passed to updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[34]
            );
        // These views were located through their tags by mapBindings; clearing the tags afterwards
        // leaves them free for other use.
        this.ivSplit1.setTag(null);
        this.ivSplit16.setTag(null);
        this.ivSplit16Land.setTag(null);
        this.ivSplit1Land.setTag(null);
        this.ivSplit4.setTag(null);
        this.ivSplit4Land.setTag(null);
        this.ivSplit6.setTag(null);
        this.ivSplit6Land.setTag(null);
        this.ivSplit8.setTag(null);
        this.ivSplit8Land.setTag(null);
        this.ivSplit9.setTag(null);
        this.ivSplit9Land.setTag(null);
        this.llSplit.setTag(null);
        this.llSplitLand.setTag(null);
        // Slot 0 is the root RelativeLayout; it is kept here because the superclass constructor
        // call does not receive it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 12);
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 9);
        mCallback6 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 10);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 8);
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // Called last, after every listener exists, because the first binding pass attaches
        // mCallback1 to mCallback12 to the buttons and would otherwise attach nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only 0x100 is set, but it is enough: every group mask tested in executeBindings includes
        // 0x100, so a full pass recomputes every icon and the visibility and also reaches the
        // listener block, which checks 0x100 alone.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts, including the all-ones starting value and 0x100 from invalidateAll, so
        // this returns true until executeBindings has snapshotted and cleared the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the viewmodel's, telling the caller the variable
        // does not belong to this layout; a non-SplitViewModel object passed with id 28 throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 28: id of the "viewmodel" binding variable
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.customwidget.split.SplitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.split.SplitViewModel Viewmodel) {
        // The field is written before the lock is taken, and executeBindings reads it later
        // without the lock into a local, so each pass works from one consistent reference.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x80 is part of all seven group masks (0x181 through 0x1c0), so a new viewmodel
            // forces every observable to be read again and re-registered from the new model's
            // viewStatus.
            mDirtyFlags |= 0x80L;
        }
        // Lets anything observing this binding's own property 28 know the viewmodel changed,
        // separately from scheduling the view update below.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so slot 0 is isSplit1, 1
        // isSplit6, 2 isLand, 3 isSplit8, 4 isSplit4, 5 isSplit9 and 6 isSplit16; each handler
        // sets the bit 1 shifted by its slot, and returning true asks the library to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelViewStatusIsSplit1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelViewStatusIsSplit6((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelViewStatusIsLand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelViewStatusIsSplit8((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelViewStatusIsSplit4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelViewStatusIsSplit9((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelViewStatusIsSplit16((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot is ignored and no rebind is requested.
        return false;
    }
    // fieldId 0 means that the whole observable changed
    private boolean onChangeViewmodelViewStatusIsSplit1(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsSplit1, int fieldId) {
        // Only a change with fieldId 0 marks work; any other fieldId returns false and leaves the
        // mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsSplit6(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsSplit6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0x184 group, which recomputes only the two container visibilities and
     * touches no icons.
     */
    private boolean onChangeViewmodelViewStatusIsLand(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsLand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsSplit8(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsSplit8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsSplit4(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsSplit4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsSplit9(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsSplit9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 selects the 0x1c0 group, the last one in executeBindings, which updates ivSplit16
     * and ivSplit16Land.
     */
    private boolean onChangeViewmodelViewStatusIsSplit16(androidx.databinding.ObservableBoolean ViewmodelViewStatusIsSplit16, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works in two stages: first it reads the model and computes icons and visibility for each
        // dirty group, then it pushes those values into the views, so the views are only touched
        // for groups that were recomputed.
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a flag change arriving during this
        // pass sets a fresh bit that triggers the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The viewStatus object itself is read here, not observed; only a new viewmodel or a
        // change inside one of the seven ObservableBoolean fields leads back into this method.
        SplitViewModel viewmodel = mViewmodel;
        SplitViewModel.ViewStatus viewmodelViewStatus = null;
        ObservableBoolean viewmodelViewStatusIsSplit1 = null;
        boolean viewmodelViewStatusIsSplit1Get = false;
        Drawable viewmodelViewStatusIsSplit1IvSplit1 = null;
        Drawable viewmodelViewStatusIsSplit1IvSplit1Land = null;
        ObservableBoolean viewmodelViewStatusIsSplit6 = null;
        boolean viewmodelViewStatusIsSplit6Get = false;
        Drawable viewmodelViewStatusIsSplit6IvSplit6 = null;
        Drawable viewmodelViewStatusIsSplit6IvSplit6Land = null;
        ObservableBoolean viewmodelViewStatusIsLand = null;
        boolean viewmodelViewStatusIsLandGet = false;
        boolean viewmodelViewStatusIsLandGetNot = false;
        int viewmodelViewStatusIsLandViewVISIBLEViewGONE = 0;
        int viewmodelViewStatusIsLandNotViewVISIBLEViewGONE = 0;
        ObservableBoolean viewmodelViewStatusIsSplit8 = null;
        boolean viewmodelViewStatusIsSplit8Get = false;
        Drawable viewmodelViewStatusIsSplit8IvSplit8 = null;
        Drawable viewmodelViewStatusIsSplit8IvSplit8Land = null;
        ObservableBoolean viewmodelViewStatusIsSplit4 = null;
        boolean viewmodelViewStatusIsSplit4Get = false;
        Drawable viewmodelViewStatusIsSplit4IvSplit4 = null;
        Drawable viewmodelViewStatusIsSplit4IvSplit4Land = null;
        ObservableBoolean viewmodelViewStatusIsSplit9 = null;
        boolean viewmodelViewStatusIsSplit9Get = false;
        Drawable viewmodelViewStatusIsSplit9IvSplit9 = null;
        Drawable viewmodelViewStatusIsSplit9IvSplit9Land = null;
        ObservableBoolean viewmodelViewStatusIsSplit16 = null;
        boolean viewmodelViewStatusIsSplit16Get = false;
        Drawable viewmodelViewStatusIsSplit16IvSplit16 = null;
        Drawable viewmodelViewStatusIsSplit16IvSplit16Land = null;

        // 0x1ff covers bits 0 to 8, the seven flags plus 0x80 (viewmodel) and 0x100 (full rebind);
        // if none is set the computing stage is skipped entirely.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // With a null viewmodel, viewStatus stays null, so every flag reads as false: all
            // icons show their off drawable, llSplit becomes visible and llSplitLand gone.
            if (viewmodel != null) {
                // read viewmodel.viewStatus
                viewmodelViewStatus = viewmodel.viewStatus;
            }

            // Each group mask is its flag bit plus 0x80 and 0x100; for example, a change to
            // isSplit1 alone gives a mask of 0x1, so 0x1 & 0x181 is nonzero while 0x1 & 0x182 is
            // zero and the isSplit6 group is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isSplit1
                        viewmodelViewStatusIsSplit1 = viewmodelViewStatus.isSplit1;
                    }
                // Registering the current observable here (or null) moves the change listener to
                // the new object when the viewmodel or viewStatus has changed, which is why this
                // call sits inside the group's branch and runs on every recompute.
                updateRegistration(0, viewmodelViewStatusIsSplit1);

                // A missing observable leaves the value at its default of false, so that button
                // shows its off icon.
                if (viewmodelViewStatusIsSplit1 != null) {
                    // read viewmodel.viewStatus.isSplit1.get()
                    viewmodelViewStatusIsSplit1Get = viewmodelViewStatusIsSplit1.get();
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewmodelViewStatusIsSplit1Get) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewmodel.viewStatus.isSplit1.get() ? @drawable/ic_split1_on : @drawable/ic_split1
                    viewmodelViewStatusIsSplit1IvSplit1 = viewmodelViewStatusIsSplit1Get ? AppCompatResources.getDrawable(ivSplit1.getContext(), R.drawable.ic_split1_on) : AppCompatResources.getDrawable(ivSplit1.getContext(), R.drawable.ic_split1);
                    // read viewmodel.viewStatus.isSplit1.get() ? @drawable/ic_split1_on : @drawable/ic_split1
                    viewmodelViewStatusIsSplit1IvSplit1Land = viewmodelViewStatusIsSplit1Get ? AppCompatResources.getDrawable(ivSplit1Land.getContext(), R.drawable.ic_split1_on) : AppCompatResources.getDrawable(ivSplit1Land.getContext(), R.drawable.ic_split1);
            }
            // Same pattern as the isSplit1 group, for isSplit6 with slot 1 and bit 0x2; its result
            // feeds ivSplit6 and ivSplit6Land.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isSplit6
                        viewmodelViewStatusIsSplit6 = viewmodelViewStatus.isSplit6;
                    }
                updateRegistration(1, viewmodelViewStatusIsSplit6);

                if (viewmodelViewStatusIsSplit6 != null) {
                    // read viewmodel.viewStatus.isSplit6.get()
                    viewmodelViewStatusIsSplit6Get = viewmodelViewStatusIsSplit6.get();
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewmodelViewStatusIsSplit6Get) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // read viewmodel.viewStatus.isSplit6.get() ? @drawable/ic_split6_on : @drawable/ic_split6
                    viewmodelViewStatusIsSplit6IvSplit6Land = viewmodelViewStatusIsSplit6Get ? AppCompatResources.getDrawable(ivSplit6Land.getContext(), R.drawable.ic_split6_on) : AppCompatResources.getDrawable(ivSplit6Land.getContext(), R.drawable.ic_split6);
                    // read viewmodel.viewStatus.isSplit6.get() ? @drawable/ic_split6_on : @drawable/ic_split6
                    viewmodelViewStatusIsSplit6IvSplit6 = viewmodelViewStatusIsSplit6Get ? AppCompatResources.getDrawable(ivSplit6.getContext(), R.drawable.ic_split6_on) : AppCompatResources.getDrawable(ivSplit6.getContext(), R.drawable.ic_split6);
            }
            // Both visibilities come from the one isLand value so exactly one container is
            // visible: true gives llSplitLand the value 0 (View.VISIBLE) and llSplit 8
            // (View.GONE), and false gives the opposite.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isLand
                        viewmodelViewStatusIsLand = viewmodelViewStatus.isLand;
                    }
                updateRegistration(2, viewmodelViewStatusIsLand);

                if (viewmodelViewStatusIsLand != null) {
                    // read viewmodel.viewStatus.isLand.get()
                    viewmodelViewStatusIsLandGet = viewmodelViewStatusIsLand.get();
                }
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewmodelViewStatusIsLandGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read !viewmodel.viewStatus.isLand.get()
                    viewmodelViewStatusIsLandGetNot = !viewmodelViewStatusIsLandGet;
                    // read viewmodel.viewStatus.isLand.get() ? View.VISIBLE : View.GONE
                    viewmodelViewStatusIsLandViewVISIBLEViewGONE = viewmodelViewStatusIsLandGet ? ((int)(0)) : ((int)(0x8));
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewmodelViewStatusIsLandGetNot) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read !viewmodel.viewStatus.isLand.get() ? View.VISIBLE : View.GONE
                    viewmodelViewStatusIsLandNotViewVISIBLEViewGONE = viewmodelViewStatusIsLandGetNot ? ((int)(0)) : ((int)(0x8));
            }
            // isSplit8 group, slot 3 and bit 0x8, producing the icons for ivSplit8 and
            // ivSplit8Land.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isSplit8
                        viewmodelViewStatusIsSplit8 = viewmodelViewStatus.isSplit8;
                    }
                updateRegistration(3, viewmodelViewStatusIsSplit8);

                if (viewmodelViewStatusIsSplit8 != null) {
                    // read viewmodel.viewStatus.isSplit8.get()
                    viewmodelViewStatusIsSplit8Get = viewmodelViewStatusIsSplit8.get();
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewmodelViewStatusIsSplit8Get) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read viewmodel.viewStatus.isSplit8.get() ? @drawable/ic_split8_on : @drawable/ic_split8
                    viewmodelViewStatusIsSplit8IvSplit8 = viewmodelViewStatusIsSplit8Get ? AppCompatResources.getDrawable(ivSplit8.getContext(), R.drawable.ic_split8_on) : AppCompatResources.getDrawable(ivSplit8.getContext(), R.drawable.ic_split8);
                    // read viewmodel.viewStatus.isSplit8.get() ? @drawable/ic_split8_on : @drawable/ic_split8
                    viewmodelViewStatusIsSplit8IvSplit8Land = viewmodelViewStatusIsSplit8Get ? AppCompatResources.getDrawable(ivSplit8Land.getContext(), R.drawable.ic_split8_on) : AppCompatResources.getDrawable(ivSplit8Land.getContext(), R.drawable.ic_split8);
            }
            // isSplit4 group, slot 4 and bit 0x10. For example, when isSplit4 turns true the mask
            // is 0x10, only this group is computed, both ivSplit4 icons become ic_split4_on, and
            // only the 0x190 apply block below runs.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isSplit4
                        viewmodelViewStatusIsSplit4 = viewmodelViewStatus.isSplit4;
                    }
                updateRegistration(4, viewmodelViewStatusIsSplit4);

                if (viewmodelViewStatusIsSplit4 != null) {
                    // read viewmodel.viewStatus.isSplit4.get()
                    viewmodelViewStatusIsSplit4Get = viewmodelViewStatusIsSplit4.get();
                }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewmodelViewStatusIsSplit4Get) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // read viewmodel.viewStatus.isSplit4.get() ? @drawable/ic_split4_on : @drawable/ic_split4
                    viewmodelViewStatusIsSplit4IvSplit4Land = viewmodelViewStatusIsSplit4Get ? AppCompatResources.getDrawable(ivSplit4Land.getContext(), R.drawable.ic_split4_on) : AppCompatResources.getDrawable(ivSplit4Land.getContext(), R.drawable.ic_split4);
                    // read viewmodel.viewStatus.isSplit4.get() ? @drawable/ic_split4_on : @drawable/ic_split4
                    viewmodelViewStatusIsSplit4IvSplit4 = viewmodelViewStatusIsSplit4Get ? AppCompatResources.getDrawable(ivSplit4.getContext(), R.drawable.ic_split4_on) : AppCompatResources.getDrawable(ivSplit4.getContext(), R.drawable.ic_split4);
            }
            // isSplit9 group, slot 5 and bit 0x20, producing the icons for ivSplit9 and
            // ivSplit9Land.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isSplit9
                        viewmodelViewStatusIsSplit9 = viewmodelViewStatus.isSplit9;
                    }
                updateRegistration(5, viewmodelViewStatusIsSplit9);

                if (viewmodelViewStatusIsSplit9 != null) {
                    // read viewmodel.viewStatus.isSplit9.get()
                    viewmodelViewStatusIsSplit9Get = viewmodelViewStatusIsSplit9.get();
                }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewmodelViewStatusIsSplit9Get) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read viewmodel.viewStatus.isSplit9.get() ? @drawable/ic_split9_on : @drawable/ic_split9
                    viewmodelViewStatusIsSplit9IvSplit9 = viewmodelViewStatusIsSplit9Get ? AppCompatResources.getDrawable(ivSplit9.getContext(), R.drawable.ic_split9_on) : AppCompatResources.getDrawable(ivSplit9.getContext(), R.drawable.ic_split9);
                    // read viewmodel.viewStatus.isSplit9.get() ? @drawable/ic_split9_on : @drawable/ic_split9
                    viewmodelViewStatusIsSplit9IvSplit9Land = viewmodelViewStatusIsSplit9Get ? AppCompatResources.getDrawable(ivSplit9Land.getContext(), R.drawable.ic_split9_on) : AppCompatResources.getDrawable(ivSplit9Land.getContext(), R.drawable.ic_split9);
            }
            // isSplit16 group, slot 6 and bit 0x40, producing the icons for ivSplit16 and
            // ivSplit16Land.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isSplit16
                        viewmodelViewStatusIsSplit16 = viewmodelViewStatus.isSplit16;
                    }
                updateRegistration(6, viewmodelViewStatusIsSplit16);

                if (viewmodelViewStatusIsSplit16 != null) {
                    // read viewmodel.viewStatus.isSplit16.get()
                    viewmodelViewStatusIsSplit16Get = viewmodelViewStatusIsSplit16.get();
                }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewmodelViewStatusIsSplit16Get) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read viewmodel.viewStatus.isSplit16.get() ? @drawable/ic_split16_on : @drawable/ic_split16
                    viewmodelViewStatusIsSplit16IvSplit16Land = viewmodelViewStatusIsSplit16Get ? AppCompatResources.getDrawable(ivSplit16Land.getContext(), R.drawable.ic_split16_on) : AppCompatResources.getDrawable(ivSplit16Land.getContext(), R.drawable.ic_split16);
                    // read viewmodel.viewStatus.isSplit16.get() ? @drawable/ic_split16_on : @drawable/ic_split16
                    viewmodelViewStatusIsSplit16IvSplit16 = viewmodelViewStatusIsSplit16Get ? AppCompatResources.getDrawable(ivSplit16.getContext(), R.drawable.ic_split16_on) : AppCompatResources.getDrawable(ivSplit16.getContext(), R.drawable.ic_split16);
            }
        }
        // Each apply block repeats its group's mask, so a button's drawable is set only in passes
        // where its value was just computed; otherwise the local would still be null and would
        // blank the image.
        if ((dirtyFlags & 0x181L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivSplit1, viewmodelViewStatusIsSplit1IvSplit1);
            ImageViewBindingAdapter.setImageDrawable(this.ivSplit1Land, viewmodelViewStatusIsSplit1IvSplit1Land);
        }
        // Listeners depend on no model value, so they are attached only on a pass carrying 0x100,
        // which invalidateAll sets; a flag change or a new viewmodel does not reattach them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivSplit1.setOnClickListener(mCallback1);
            this.ivSplit16.setOnClickListener(mCallback4);
            this.ivSplit16Land.setOnClickListener(mCallback10);
            this.ivSplit1Land.setOnClickListener(mCallback7);
            this.ivSplit4.setOnClickListener(mCallback2);
            this.ivSplit4Land.setOnClickListener(mCallback8);
            this.ivSplit6.setOnClickListener(mCallback5);
            this.ivSplit6Land.setOnClickListener(mCallback11);
            this.ivSplit8.setOnClickListener(mCallback6);
            this.ivSplit8Land.setOnClickListener(mCallback12);
            this.ivSplit9.setOnClickListener(mCallback3);
            this.ivSplit9Land.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivSplit16, viewmodelViewStatusIsSplit16IvSplit16);
            ImageViewBindingAdapter.setImageDrawable(this.ivSplit16Land, viewmodelViewStatusIsSplit16IvSplit16Land);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivSplit4, viewmodelViewStatusIsSplit4IvSplit4);
            ImageViewBindingAdapter.setImageDrawable(this.ivSplit4Land, viewmodelViewStatusIsSplit4IvSplit4Land);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivSplit6, viewmodelViewStatusIsSplit6IvSplit6);
            ImageViewBindingAdapter.setImageDrawable(this.ivSplit6Land, viewmodelViewStatusIsSplit6IvSplit6Land);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivSplit8, viewmodelViewStatusIsSplit8IvSplit8);
            ImageViewBindingAdapter.setImageDrawable(this.ivSplit8Land, viewmodelViewStatusIsSplit8IvSplit8Land);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivSplit9, viewmodelViewStatusIsSplit9IvSplit9);
            ImageViewBindingAdapter.setImageDrawable(this.ivSplit9Land, viewmodelViewStatusIsSplit9IvSplit9Land);
        }
        // Uses the pair computed in the isLand group; 0 and 8 are the platform values of
        // View.VISIBLE and View.GONE.
        if ((dirtyFlags & 0x184L) != 0) {

            this.llSplit.setVisibility(((int)(viewmodelViewStatusIsLandNotViewVISIBLEViewGONE)));
            this.llSplitLand.setVisibility(((int)(viewmodelViewStatusIsLandViewVISIBLEViewGONE)));
        }
    }
    // callbacks 1-6 belong to the portrait buttons, 7-12 to the landscape ones
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mViewmodel into a local once and calls it only when non-null, so a
        // click before setViewmodel, or after the model is cleared to null, does nothing.
        switch(sourceId) {
            // Source 11 is ivSplit6Land's listener and asks for mode 6, the same mode as source 5.
            case 11: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(6);
                }
                break;
            }
            // Source 12 is ivSplit8Land's listener and asks for mode 8, matching source 6.
            case 12: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(8);
                }
                break;
            }
            // Source 5 is ivSplit6's listener; the argument is the split count shown by that
            // button's icon name.
            case 5: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(6);
                }
                break;
            }
            // Source 9 is ivSplit9Land's listener and asks for mode 9, as source 3 does.
            case 9: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(9);
                }
                break;
            }
            // Source 6 is ivSplit8's listener and asks for mode 8.
            case 6: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(8);
                }
                break;
            }
            // Source 10 is ivSplit16Land's listener and asks for mode 16, matching source 4.
            case 10: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(16);
                }
                break;
            }
            // Source 3 is ivSplit9's listener and asks for mode 9.
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(9);
                }
                break;
            }
            // Source 7 is ivSplit1Land's listener and asks for mode 1, the same as source 1.
            case 7: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(1);
                }
                break;
            }
            // Source 4 is ivSplit16's listener and asks for mode 16.
            case 4: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(16);
                }
                break;
            }
            // Source 8 is ivSplit4Land's listener and asks for mode 4, matching source 2.
            case 8: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(4);
                }
                break;
            }
            // Source 1 is ivSplit1's listener and asks for mode 1; the view argument is not used
            // in any case.
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(1);
                }
                break;
            }
            // Source 2 is ivSplit4's listener and asks for mode 4; a source number with no case,
            // which none of the twelve listeners uses, falls through the switch and does nothing.
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.changeWindowMode(4);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.viewStatus.isSplit1
        flag 1 (0x2L): viewmodel.viewStatus.isSplit6
        flag 2 (0x4L): viewmodel.viewStatus.isLand
        flag 3 (0x8L): viewmodel.viewStatus.isSplit8
        flag 4 (0x10L): viewmodel.viewStatus.isSplit4
        flag 5 (0x20L): viewmodel.viewStatus.isSplit9
        flag 6 (0x40L): viewmodel.viewStatus.isSplit16
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewmodel.viewStatus.isSplit4 ? @drawable/ic_split4_on : @drawable/ic_split4
        flag 10 (0x400L): viewmodel.viewStatus.isSplit4 ? @drawable/ic_split4_on : @drawable/ic_split4
        flag 11 (0x800L): viewmodel.viewStatus.isSplit9 ? @drawable/ic_split9_on : @drawable/ic_split9
        flag 12 (0x1000L): viewmodel.viewStatus.isSplit9 ? @drawable/ic_split9_on : @drawable/ic_split9
        flag 13 (0x2000L): viewmodel.viewStatus.isSplit1 ? @drawable/ic_split1_on : @drawable/ic_split1
        flag 14 (0x4000L): viewmodel.viewStatus.isSplit1 ? @drawable/ic_split1_on : @drawable/ic_split1
        flag 15 (0x8000L): viewmodel.viewStatus.isSplit8 ? @drawable/ic_split8_on : @drawable/ic_split8
        flag 16 (0x10000L): viewmodel.viewStatus.isSplit8 ? @drawable/ic_split8_on : @drawable/ic_split8
        flag 17 (0x20000L): viewmodel.viewStatus.isSplit1 ? @drawable/ic_split1_on : @drawable/ic_split1
        flag 18 (0x40000L): viewmodel.viewStatus.isSplit1 ? @drawable/ic_split1_on : @drawable/ic_split1
        flag 19 (0x80000L): viewmodel.viewStatus.isLand
        flag 20 (0x100000L): viewmodel.viewStatus.isLand
        flag 21 (0x200000L): viewmodel.viewStatus.isSplit9
        flag 22 (0x400000L): viewmodel.viewStatus.isSplit9
        flag 23 (0x800000L): viewmodel.viewStatus.isSplit6
        flag 24 (0x1000000L): viewmodel.viewStatus.isSplit6
        flag 25 (0x2000000L): viewmodel.viewStatus.isSplit16
        flag 26 (0x4000000L): viewmodel.viewStatus.isSplit16
        flag 27 (0x8000000L): viewmodel.viewStatus.isSplit16
        flag 28 (0x10000000L): viewmodel.viewStatus.isSplit16
        flag 29 (0x20000000L): viewmodel.viewStatus.isLand
        flag 30 (0x40000000L): viewmodel.viewStatus.isLand
        flag 31 (0x80000000L): viewmodel.viewStatus.isSplit8
        flag 32 (0x100000000L): viewmodel.viewStatus.isSplit8
        flag 33 (0x200000000L): viewmodel.viewStatus.isSplit6
        flag 34 (0x400000000L): viewmodel.viewStatus.isSplit6
        flag 35 (0x800000000L): viewmodel.viewStatus.isSplit4
        flag 36 (0x1000000000L): viewmodel.viewStatus.isSplit4
    flag mapping end*/
}
