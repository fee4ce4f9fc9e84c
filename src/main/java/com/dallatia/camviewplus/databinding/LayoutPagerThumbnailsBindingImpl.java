/*
 * Binds a pager thumbnail card to a FaceThumbnailsPagerViewModel. One image view shows the model's
 * bitmap, a second image view and the text view show or hide together by the view status's
 * show-play flag, and the text view shows the time string. Changes arrive three ways, and each
 * requests a rebind: setPagerViewModel sets bit 0x8, the three observables set bits 0x1 to 0x4
 * through onFieldChange, and invalidateAll sets 0x10. executeBindings later takes and clears
 * mDirtyFlags under the object lock, reads only the values whose masks match, re-registers the
 * observables and writes the views. Clicks on the second image view go through mCallback1 to
 * _internalCallbackOnClick, which calls onPlay on the current model.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

/**
 * Implementing the callback Listener lets the shared OnClickListener built in the constructor hand
 * clicks back here with source id 1.
 */
public class LayoutPagerThumbnailsBindingImpl extends LayoutPagerThumbnailsBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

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
    private final android.widget.ImageView mboundView1;
    /**
     * Play view: both its visibility and its click listener are bound, and it is the only view
     * wired to onPlay.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Time text, shown and hidden together with mboundView2 from the same computed visibility
     * value.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutPagerThumbnailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views from root: index 0 is the CardView and 1 to 3 are the
        // two images and the text; with no included layouts and no id-only views, both static
        // tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPagerThumbnailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable slots, matching registrations 0, 1 and 2 in
        // executeBindings.
        super(bindingComponent, root, 3
            , (CardView) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones mDirtyFlags is replaced by 0x10 and
        // the first pass sets bitmap, visibility, text and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings (0x1c,
                // 0x10, 0x19, 0x1a) contains 0x10, so every output recomputes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a field change that has been flagged but
            // not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is taken; any other id returns false and changes nothing.
        if (19 == variableId) {
            setPagerViewModel((com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagerViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel PagerViewModel) {
        this.mPagerViewModel = PagerViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model reloads visibility, text and
            // bitmap; the click listener needs no update because it reads the model at click time.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners of variable 19, then schedules executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 the show-play flag, 1 the time,
        // 2 the bitmap; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePagerViewModelViewStatusObserveShowPlay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePagerViewModelObserTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePagerViewModelObserBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePagerViewModelViewStatusObserveShowPlay(androidx.databinding.ObservableBoolean PagerViewModelViewStatusObserveShowPlay, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePagerViewModelObserTime(androidx.databinding.ObservableField<java.lang.String> PagerViewModelObserTime, int fieldId) {
        // Same rule for the time field, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePagerViewModelObserBitmap(androidx.databinding.ObservableField<android.graphics.Bitmap> PagerViewModelObserBitmap, int fieldId) {
        // Same rule for the bitmap field, marking bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap pagerViewModelObserBitmapGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel pagerViewModel = mPagerViewModel;
        androidx.databinding.ObservableField<java.lang.String> pagerViewModelObserTime = null;
        int pagerViewModelViewStatusObserveShowPlayViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<android.graphics.Bitmap> pagerViewModelObserBitmap = null;
        androidx.databinding.ObservableBoolean pagerViewModelViewStatusObserveShowPlay = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel.ViewStatus pagerViewModelViewStatus = null;
        java.lang.String pagerViewModelObserTimeGet = null;
        boolean pagerViewModelViewStatusObserveShowPlayGet = false;

        // 0x1f covers bits 0 to 4; the derived bits 0x20 and 0x40 are set only later in this
        // method, so they never cause reads.
        if ((dirtyFlags & 0x1fL) != 0) {


                // With a null model every reference stays null, so each dirty view is reset:
                // bitmap null, visibility GONE, text null.
                if (pagerViewModel != null) {
                    // read pagerViewModel.viewStatus
                    pagerViewModelViewStatus = pagerViewModel.viewStatus;
                    // read pagerViewModel.obserTime
                    pagerViewModelObserTime = pagerViewModel.obserTime;
                    // read pagerViewModel.obserBitmap
                    pagerViewModelObserBitmap = pagerViewModel.obserBitmap;
                }


                // 0x19 is the show-play flag, the model or a full invalidate; if only obserTime
                // changed, the flags are 0x2, this block is skipped and visibility is left as it
                // was.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (pagerViewModelViewStatus != null) {
                            // read pagerViewModel.viewStatus.observeShowPlay
                            pagerViewModelViewStatusObserveShowPlay = pagerViewModelViewStatus.observeShowPlay;
                        }

                        // Re-registering slot 0 each pass moves the listener to the current
                        // observable, or drops it when that is null, so a replaced viewStatus
                        // keeps being watched.
                        updateRegistration(0, pagerViewModelViewStatusObserveShowPlay);


                        if (pagerViewModelViewStatusObserveShowPlay != null) {
                            // read pagerViewModel.viewStatus.observeShowPlay.get()
                            pagerViewModelViewStatusObserveShowPlayGet = pagerViewModelViewStatusObserveShowPlay.get();
                        }
                    // Bits 0x40 and 0x20 only record which branch was taken; nothing later in this
                    // method tests them.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(pagerViewModelViewStatusObserveShowPlayGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read pagerViewModel.viewStatus.observeShowPlay.get() ? View.VISIBLE : View.GONE
                        pagerViewModelViewStatusObserveShowPlayViewVISIBLEViewGONE = ((pagerViewModelViewStatusObserveShowPlayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1a: the time field, the model or a full invalidate.
                if ((dirtyFlags & 0x1aL) != 0) {

                        updateRegistration(1, pagerViewModelObserTime);


                        if (pagerViewModelObserTime != null) {
                            // read pagerViewModel.obserTime.get()
                            pagerViewModelObserTimeGet = pagerViewModelObserTime.get();
                        }
                }
                // 0x1c: the bitmap field, the model or a full invalidate.
                if ((dirtyFlags & 0x1cL) != 0) {

                        updateRegistration(2, pagerViewModelObserBitmap);


                        if (pagerViewModelObserBitmap != null) {
                            // read pagerViewModel.obserBitmap.get()
                            pagerViewModelObserBitmapGet = pagerViewModelObserBitmap.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Gets null when there is no model, no bitmap field or no bitmap;
            // BindingAdapters.setImageBitmap decides how that shows.
            com.dallatia.camviewplus.base.binding.BindingAdapters.setImageBitmap(this.mboundView1, pagerViewModelObserBitmapGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so it is attached only under bit 0x10, which only
            // invalidateAll sets, not on model changes.
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both views take one value: VISIBLE when observeShowPlay is true, GONE when it is
            // false or any link to it is null.
            this.mboundView2.setVisibility(pagerViewModelViewStatusObserveShowPlayViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(pagerViewModelViewStatusObserveShowPlayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pagerViewModelObserTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a click after setPagerViewModel reaches the newest
        // model; sourceId is not checked because id 1 is the only callback.
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel pagerViewModel = mPagerViewModel;
        // pagerViewModel != null
        boolean pagerViewModelJavaLangObjectNull = false;



        pagerViewModelJavaLangObjectNull = (pagerViewModel) != (null);
        // A click with no model set does nothing.
        if (pagerViewModelJavaLangObjectNull) {



            pagerViewModel.onPlay();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pagerViewModel.viewStatus.observeShowPlay
        flag 1 (0x2L): pagerViewModel.obserTime
        flag 2 (0x4L): pagerViewModel.obserBitmap
        flag 3 (0x8L): pagerViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): pagerViewModel.viewStatus.observeShowPlay.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): pagerViewModel.viewStatus.observeShowPlay.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
