/*
 * Keeps a pan-tilt-zoom tool panel's views in step with a PtzToolViewModel. Each ObservableBoolean
 * the panel reads sets one bit in a dirty mask when it changes and asks for a rebind.
 * executeBindings then snapshots the mask and refreshes only the views whose inputs are marked.
 * Those refreshes cover visibility, on/off icons, the speed seek bar range and the press-and-hold
 * listeners. Taps on the six toolbar icons pass through one numbered callback that looks up the
 * view model at click time. Taps on the auto-cruise check box go through a small listener object
 * that holds the view model.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dallatia.camviewplus.base.binding.BindingAdapters;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.ptz.RepeatImageView;

/**
 * Implements ClickCallback so each numbered OnClickListener built in the constructor reports back
 * to _internalCallbackOnClick with its own source id.
 */
public class LivePtzToolBindingLdrtlImpl extends LivePtzToolBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    /**
     * No included layouts are bound, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 44 to 51 of the bindings array. These views have no binding
     * expressions, so mapBindings finds them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must match the indexes read in the private constructor. For example,
        // slot 44 is the LinearLayout passed to the superclass from bindings[44], and slot 49 is
        // the RelativeLayout from bindings[49].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.ll_pzt_tool, 44);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.view, 45);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_zoom, 46);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_focus, 47);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_iris, 48);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.rl_direct_and_adjust, 49);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_speedup_text, 50);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_speedup, 51);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Layout containers that have no id of their own but whose visibility is bound. They are kept
     * here because the superclass gets no field for them. mboundView1, 3, 5 and 7 follow the four
     * "Iv" flags in viewStatus. mboundView14, 17 and 20 follow the zoom, focus and iris flags.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    /**
     * Each of the six click callbacks carries one source id from 1 to 6. The field name's number
     * is not that id: mCallback82 carries id 1, and mCallback84 carries id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    // listeners
    private OnClickListenerImpl mViewModelOnCheckBoxClickAndroidViewViewOnClickListener;

    /**
     * Public entry point. It walks the inflated view tree once into an array of 52 slots, enough
     * for indexes 0 to 51, then passes that array to the private constructor.
     */
    public LivePtzToolBindingLdrtlImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the view array filled by mapBindings. Every cast below depends on the layout putting
     * the matching view type at that index, and a mismatch fails here with a ClassCastException.
     */
    private LivePtzToolBindingLdrtlImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 tells the superclass how many observable fields this binding can watch. It
        // matches localFieldId 0 to 14 in onFieldChange and the registration ids used in
        // executeBindings.
        super(bindingComponent, root, 15
            , (com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar) bindings[43]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[38]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[41]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[35]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[36]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[39]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[31]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[29]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[32]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[26]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[18]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[21]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[15]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[19]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[22]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.CheckBox) bindings[28]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[27]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[30]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[45]
            );
        // Clears the tags mapBindings used to find bound views, so the views carry no binding
        // marker once they are wired.
        this.repeatIntervalSeek.setTag(null);
        this.focusAdd.setTag(null);
        this.irisAdd.setTag(null);
        this.zoomAdd.setTag(null);
        this.focusReduce.setTag(null);
        this.irisReduce.setTag(null);
        this.zoomReduce.setTag(null);
        this.ivAdjust.setTag(null);
        this.ivClose.setTag(null);
        this.ivCruise.setTag(null);
        this.ivPtzControl.setTag(null);
        this.ptzBottom.setTag(null);
        this.ptzRight.setTag(null);
        this.ptzBottomRight.setTag(null);
        this.ptzTopRight.setTag(null);
        this.popupFocusAdd.setTag(null);
        this.popupIrisAdd.setTag(null);
        this.popupZoomAdd.setTag(null);
        this.popupFocusReduce.setTag(null);
        this.popupIrisReduce.setTag(null);
        this.popupZoomReduce.setTag(null);
        this.ivPreset.setTag(null);
        this.cbAutoCruise.setTag(null);
        this.ptzLeft.setTag(null);
        this.ptzBottomLeft.setTag(null);
        this.ptzTopLeft.setTag(null);
        this.ivSpeedup.setTag(null);
        this.ptzTop.setTag(null);
        this.llAdjust.setTag(null);
        this.llSpeed.setTag(null);
        // Views that have no superclass field are cast and stored here from their fixed slots,
        // then have their tags cleared like the rest.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.cruiseRecycler.setTag(null);
        this.presetRecycler.setTag(null);
        this.rlPtzControl.setTag(null);
        this.tvFocusTitle.setTag(null);
        this.tvIrisTitle.setTag(null);
        this.tvZoomTitle.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up again from the
        // root.
        setRootTag(root);
        // listeners
        mCallback84 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id switched on in _internalCallbackOnClick.
        // ivPtzControl gets id 1 for onDirect and ivCruise gets 2. ivPreset gets 3, ivAdjust 4,
        // ivSpeedup 5 and ivClose 6.
        mCallback82 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback88 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback86 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback83 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback87 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting mask with just the full-refresh bit and schedules the
        // first bind. This must come after the listeners exist, because that bind installs them.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10000. Every block mask in executeBindings includes that bit, so one full
     * pass recomputes every value. It is also the only bit that re-installs the six toolbar click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a rebind is still owed. The check holds the same lock the setters use to
     * write the mask.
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
     * Only variable id 27, the view model, is accepted. Any other id leaves the binding unchanged
     * and returns false so the caller can tell the variable was not used here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for id 27 fails the cast in setViewModel with a
        // ClassCastException. A null value is accepted.
        if (27 == variableId) {
            setViewModel((com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 0x8000. Every block mask includes that bit, so the
     * next pass re-reads every observable and re-registers against the new model's fields. The
     * click callbacks need no rebind because they read mViewModel when tapped.
     */
    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The mask is written under the lock because observable changes can arrive from other
            // threads while executeBindings is taking its snapshot.
            mDirtyFlags |= 0x8000L;
        }
        // Tells anything observing this binding that property 27 changed, then schedules the
        // rebind that applies the new model.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Called when a watched observable fires. localFieldId is the registration slot given to
     * updateRegistration, and each slot's handler marks its own dirty bit. For example, slot 7
     * (viewStatus.autoCruise) sets 0x80. Unknown slots return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatusShowAdjust((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusShowPresetRecycler((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowSpeedup((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelViewStatusShowCruise((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelViewStatusShowCruiseIv((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowPtzControlView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowZoomView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelViewStatusAutoCruise((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelViewStatusShowPtzControlIv((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowFocusView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelViewStatusShowSpeedup((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelIsShowIrisView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelViewStatusShowAdjustIv((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelViewStatusShowPresetRecyclerIv((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelViewStatusShowPtzControl((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object change an ObservableBoolean reports from set(). Only that id
     * marks bit 0x1 and returns true, which makes the base class schedule a rebind. The thirteen
     * handlers below follow the same pattern, each with its own bit from 0x2 to 0x4000.
     */
    private boolean onChangeViewModelViewStatusShowAdjust(androidx.databinding.ObservableBoolean ViewModelViewStatusShowAdjust, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowPresetRecycler(androidx.databinding.ObservableBoolean ViewModelViewStatusShowPresetRecycler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSpeedup(androidx.databinding.ObservableBoolean ViewModelIsShowSpeedup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowCruise(androidx.databinding.ObservableBoolean ViewModelViewStatusShowCruise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowCruiseIv(androidx.databinding.ObservableBoolean ViewModelViewStatusShowCruiseIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPtzControlView(androidx.databinding.ObservableBoolean ViewModelIsShowPtzControlView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowZoomView(androidx.databinding.ObservableBoolean ViewModelIsShowZoomView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusAutoCruise(androidx.databinding.ObservableBoolean ViewModelViewStatusAutoCruise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowPtzControlIv(androidx.databinding.ObservableBoolean ViewModelViewStatusShowPtzControlIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowFocusView(androidx.databinding.ObservableBoolean ViewModelIsShowFocusView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowSpeedup(androidx.databinding.ObservableBoolean ViewModelViewStatusShowSpeedup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowIrisView(androidx.databinding.ObservableBoolean ViewModelIsShowIrisView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowAdjustIv(androidx.databinding.ObservableBoolean ViewModelViewStatusShowAdjustIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowPresetRecyclerIv(androidx.databinding.ObservableBoolean ViewModelViewStatusShowPresetRecyclerIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler sets the last per-field bit, 0x4000. Bits 0x8000 and 0x10000 above it are
     * reserved for the view model and full refresh.
     */
    private boolean onChangeViewModelViewStatusShowPtzControl(androidx.databinding.ObservableBoolean ViewModelViewStatusShowPtzControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on a rebind. It takes a copy of the dirty bits and clears the shared mask, computes new
     * values only for marked inputs, and then writes to only the views those inputs drive.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that lands during this pass sets a
        // fresh bit in mDirtyFlags and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once so every computation in this pass uses the same instance, even
        // if setViewModel runs meanwhile. Every local below keeps its default of 0, false or null
        // when its block is skipped or the model is null.
        PtzToolViewModel viewModel = mViewModel;
        int viewModelViewStatusShowCruiseVisibility = 0;
        int viewModelViewStatusShowAdjustVisibility = 0;
        int viewModelIsShowFocusViewVisibility = 0;
        Drawable viewModelViewStatusShowPresetRecyclerDrawable = null;
        Drawable viewModelViewStatusShowCruiseDrawable = null;
        int viewModelViewStatusShowCruiseIvVisibility = 0;
        int viewModelViewStatusShowAdjustIvVisibility = 0;
        int viewModelIsShowIrisViewVisibility = 0;
        RepeatImageView.RepeatListener viewModelRepeatListener = null;
        Drawable viewModelViewStatusShowSpeedupDrawable = null;
        int viewModelViewStatusShowPtzControlIvVisibility = 0;
        int viewModelGetSpeedMin = 0;
        Drawable viewModelViewStatusAutoCruiseDrawable = null;
        int viewModelGetSpeedMax = 0;
        OnClickListenerImpl viewModelOnCheckBoxClickListener = null;
        int viewModelViewStatusShowPresetRecyclerIvVisibility = 0;
        int viewModelIsShowSpeedupVisibility = 0;
        int viewModelViewStatusShowPtzControlVisibility = 0;
        int viewModelViewStatusShowPresetRecyclerVisibility = 0;
        int viewModelIsShowZoomViewVisibility = 0;
        Drawable viewModelViewStatusShowAdjustDrawable = null;
        Drawable viewModelViewStatusShowPtzControlDrawable = null;
        int viewModelIsShowPtzControlViewVisibility = 0;

        // 0x1ffff covers bits 0 through 16: the fifteen field bits, the view model bit and the
        // full-refresh bit. If none is set, no value is recomputed.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // 0x1f59b is the union of the ten viewStatus field bits (0, 1, 3, 4, 7, 8, 10, 12, 13,
            // 14) with 0x8000 and 0x10000. viewStatus is only read when one of those is dirty.
            if ((dirtyFlags & 0x1f59bL) != 0) {
                PtzToolViewModel.ViewStatus viewModelViewStatus = null;
                // With a null view model, viewStatus stays null. Every flag below then reads as
                // false, which hides the sections and shows the plain icons.
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }
                // 0x18001 is the view model bit, the full-refresh bit and showAdjust's own bit.
                // Trace: after showAdjust.set(true), only 0x1 is set, so this block runs. ivAdjust
                // then gets ic_adjustment_on and llAdjust becomes VISIBLE, while blocks such as
                // 0x18002 are skipped.
                if ((dirtyFlags & 0x18001L) != 0) {
                    ObservableBoolean viewModelViewStatusShowAdjust = null;
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.showAdjust
                        viewModelViewStatusShowAdjust = viewModelViewStatus.showAdjust;
                    }
                    // Registers slot 0 against whichever ObservableBoolean is current, so later
                    // changes reach onFieldChange case 0. Passing null drops any earlier
                    // registration, as happens when the view model or its viewStatus is gone.
                    updateRegistration(0, viewModelViewStatusShowAdjust);

                    // A missing observable counts as false, so the section is hidden rather than
                    // failing on a null.
                    boolean viewModelViewStatusShowAdjustGet = false;
                    if (viewModelViewStatusShowAdjust != null) {
                        // read viewModel.viewStatus.showAdjust.get()
                        viewModelViewStatusShowAdjustGet = viewModelViewStatusShowAdjust.get();
                    }
                    if((dirtyFlags & 0x18001L) != 0) {
                        if(viewModelViewStatusShowAdjustGet) {
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                    // The drawable is resolved with the ImageView's own context, so the icon
                    // follows that view's theme. The true value picks the highlighted variant.
                    viewModelViewStatusShowAdjustDrawable = AppCompatResources.getDrawable(this.ivAdjust.getContext(),
                            viewModelViewStatusShowAdjustGet ? com.dallatia.camviewplus.R.drawable.ic_adjustment_on
                            : com.dallatia.camviewplus.R.drawable.ic_adjustment);
                    // GONE rather than INVISIBLE, so the hidden section takes no layout space.
                    viewModelViewStatusShowAdjustVisibility = ((viewModelViewStatusShowAdjustGet) ? (View.VISIBLE) : (View.GONE));
                }
                // Same pattern for showPresetRecycler under 0x18002. It sets ivPreset's icon and
                // the preset list's visibility together, so the button and its list never
                // disagree.
                if ((dirtyFlags & 0x18002L) != 0) {
                    ObservableBoolean viewModelViewStatusShowPresetRecycler = null;
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.showPresetRecycler
                        viewModelViewStatusShowPresetRecycler = viewModelViewStatus.showPresetRecycler;
                    }
                    updateRegistration(1, viewModelViewStatusShowPresetRecycler);

                    boolean viewModelViewStatusShowPresetRecyclerGet = false;
                    if (viewModelViewStatusShowPresetRecycler != null) {
                        // read viewModel.viewStatus.showPresetRecycler.get()
                        viewModelViewStatusShowPresetRecyclerGet = viewModelViewStatusShowPresetRecycler.get();
                    }
                    if((dirtyFlags & 0x18002L) != 0) {
                        if(viewModelViewStatusShowPresetRecyclerGet) {
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x10000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x8000000000000L;
                        }
                    }
                    viewModelViewStatusShowPresetRecyclerDrawable = AppCompatResources.getDrawable(this.ivPreset.getContext(),
                            viewModelViewStatusShowPresetRecyclerGet ? com.dallatia.camviewplus.R.drawable.ic_preset_on
                            : com.dallatia.camviewplus.R.drawable.ic_preset);
                    viewModelViewStatusShowPresetRecyclerVisibility = ((viewModelViewStatusShowPresetRecyclerGet) ? (View.VISIBLE) : (View.GONE));
                }
                // showCruise drives both the cruise icon and cruiseRecycler's visibility, marked
                // by bit 0x8 plus the shared bits.
                if ((dirtyFlags & 0x18008L) != 0) {
                    ObservableBoolean viewModelViewStatusShowCruise = null;
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.showCruise
                        viewModelViewStatusShowCruise = viewModelViewStatus.showCruise;
                    }
                    updateRegistration(3, viewModelViewStatusShowCruise);

                    boolean viewModelViewStatusShowCruiseGet = false;
                    if (viewModelViewStatusShowCruise != null) {
                        // read viewModel.viewStatus.showCruise.get()
                        viewModelViewStatusShowCruiseGet = viewModelViewStatusShowCruise.get();
                    }
                    if((dirtyFlags & 0x18008L) != 0) {
                        if(viewModelViewStatusShowCruiseGet) {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x200000000000L;
                        }
                    }
                    viewModelViewStatusShowCruiseVisibility = ((viewModelViewStatusShowCruiseGet) ? (View.VISIBLE) : (View.GONE));
                    viewModelViewStatusShowCruiseDrawable = AppCompatResources.getDrawable(this.ivCruise.getContext(),
                            viewModelViewStatusShowCruiseGet ? com.dallatia.camviewplus.R.drawable.ic_cruise_on
                            : com.dallatia.camviewplus.R.drawable.ic_cruise);
                }
                // showCruiseIv only decides whether the container mboundView3 shows. It has no
                // icon of its own.
                if ((dirtyFlags & 0x18010L) != 0) {
                    ObservableBoolean viewModelViewStatusShowCruiseIv = null;
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.showCruiseIv
                        viewModelViewStatusShowCruiseIv = viewModelViewStatus.showCruiseIv;
                    }
                    updateRegistration(4, viewModelViewStatusShowCruiseIv);

                    boolean viewModelViewStatusShowCruiseIvGet = false;
                    if (viewModelViewStatusShowCruiseIv != null) {
                        // read viewModel.viewStatus.showCruiseIv.get()
                        viewModelViewStatusShowCruiseIvGet = viewModelViewStatusShowCruiseIv.get();
                    }
                    if((dirtyFlags & 0x18010L) != 0) {
                        if(viewModelViewStatusShowCruiseIvGet) {
                                dirtyFlags |= 0x4000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000000L;
                        }
                    }
                    viewModelViewStatusShowCruiseIvVisibility = ((viewModelViewStatusShowCruiseIvGet) ? (View.VISIBLE) : (View.GONE));
                }
                // autoCruise sets no visibility. Its only effect is the background of the
                // auto-cruise check box.
                if ((dirtyFlags & 0x18080L) != 0) {
                    ObservableBoolean viewModelViewStatusAutoCruise = null;
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.autoCruise
                        viewModelViewStatusAutoCruise = viewModelViewStatus.autoCruise;
                    }
                    updateRegistration(7, viewModelViewStatusAutoCruise);

                    boolean viewModelViewStatusAutoCruiseGet = false;
                    if (viewModelViewStatusAutoCruise != null) {
                        // read viewModel.viewStatus.autoCruise.get()
                        viewModelViewStatusAutoCruiseGet = viewModelViewStatusAutoCruise.get();
                    }
                    if((dirtyFlags & 0x18080L) != 0) {
                        if(viewModelViewStatusAutoCruiseGet) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                    // This drawable is applied as the check box's background in the view pass
                    // below, not as an image source.
                    viewModelViewStatusAutoCruiseDrawable = AppCompatResources.getDrawable(this.cbAutoCruise.getContext(),
                            viewModelViewStatusAutoCruiseGet ? com.dallatia.camviewplus.R.drawable.ic_ptz_refresh_on
                            : com.dallatia.camviewplus.R.drawable.ic_ptz_refresh);
                }
                // showPtzControlIv decides the visibility of mboundView1, the container around the
                // PTZ control icon.
                if ((dirtyFlags & 0x18100L) != 0) {
                    ObservableBoolean viewModelViewStatusShowPtzControlIv = null;
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.showPtzControlIv
                        viewModelViewStatusShowPtzControlIv = viewModelViewStatus.showPtzControlIv;
                    }
                    updateRegistration(8, viewModelViewStatusShowPtzControlIv);

                    boolean viewModelViewStatusShowPtzControlIvGet = false;
                    if (viewModelViewStatusShowPtzControlIv != null) {
                        // read viewModel.viewStatus.showPtzControlIv.get()
                        viewModelViewStatusShowPtzControlIvGet = viewModelViewStatusShowPtzControlIv.get();
                    }
                    if((dirtyFlags & 0x18100L) != 0) {
                        if(viewModelViewStatusShowPtzControlIvGet) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    viewModelViewStatusShowPtzControlIvVisibility = ((viewModelViewStatusShowPtzControlIvGet) ? (View.VISIBLE) : (View.GONE));
                }
                // showSpeedup only switches ivSpeedup's icon. Whether the speed controls
                // themselves show is driven by viewModel.isShowSpeedup further down.
                if ((dirtyFlags & 0x18400L) != 0) {
                    ObservableBoolean viewModelViewStatusShowSpeedup = null;
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.showSpeedup
                        viewModelViewStatusShowSpeedup = viewModelViewStatus.showSpeedup;
                    }
                    updateRegistration(10, viewModelViewStatusShowSpeedup);

                    boolean viewModelViewStatusShowSpeedupGet = false;
                    if (viewModelViewStatusShowSpeedup != null) {
                        // read viewModel.viewStatus.showSpeedup.get()
                        viewModelViewStatusShowSpeedupGet = viewModelViewStatusShowSpeedup.get();
                    }
                    if((dirtyFlags & 0x18400L) != 0) {
                        if(viewModelViewStatusShowSpeedupGet) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                    viewModelViewStatusShowSpeedupDrawable = AppCompatResources.getDrawable(this.ivSpeedup.getContext(),
                            viewModelViewStatusShowSpeedupGet ? com.dallatia.camviewplus.R.drawable.ic_speedup_on
                            : com.dallatia.camviewplus.R.drawable.ic_speedup);
                }
                // 0x19000 is showAdjustIv's bit 0x1000 plus the shared bits. It decides
                // mboundView7's visibility.
                if ((dirtyFlags & 0x19000L) != 0) {
                    ObservableBoolean viewModelViewStatusShowAdjustIv = null;
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.showAdjustIv
                        viewModelViewStatusShowAdjustIv = viewModelViewStatus.showAdjustIv;
                    }
                    updateRegistration(12, viewModelViewStatusShowAdjustIv);

                    boolean viewModelViewStatusShowAdjustIvGet = false;
                    if (viewModelViewStatusShowAdjustIv != null) {
                        // read viewModel.viewStatus.showAdjustIv.get()
                        viewModelViewStatusShowAdjustIvGet = viewModelViewStatusShowAdjustIv.get();
                    }
                    if((dirtyFlags & 0x19000L) != 0) {
                        if(viewModelViewStatusShowAdjustIvGet) {
                                dirtyFlags |= 0x1000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000L;
                        }
                    }
                    viewModelViewStatusShowAdjustIvVisibility = ((viewModelViewStatusShowAdjustIvGet) ? (View.VISIBLE) : (View.GONE));
                }
                // 0x1a000 is bit 0x2000 plus the shared bits. It decides mboundView5's visibility.
                if ((dirtyFlags & 0x1a000L) != 0) {
                    ObservableBoolean viewModelViewStatusShowPresetRecyclerIv = null;
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.showPresetRecyclerIv
                        viewModelViewStatusShowPresetRecyclerIv = viewModelViewStatus.showPresetRecyclerIv;
                    }
                    updateRegistration(13, viewModelViewStatusShowPresetRecyclerIv);

                    boolean viewModelViewStatusShowPresetRecyclerIvGet = false;
                    if (viewModelViewStatusShowPresetRecyclerIv != null) {
                        // read viewModel.viewStatus.showPresetRecyclerIv.get()
                        viewModelViewStatusShowPresetRecyclerIvGet = viewModelViewStatusShowPresetRecyclerIv.get();
                    }
                    if((dirtyFlags & 0x1a000L) != 0) {
                        if(viewModelViewStatusShowPresetRecyclerIvGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    viewModelViewStatusShowPresetRecyclerIvVisibility = ((viewModelViewStatusShowPresetRecyclerIvGet) ? (View.VISIBLE) : (View.GONE));
                }
                // 0x1c000 is bit 0x4000 plus the shared bits. showPtzControl sets ivPtzControl's
                // icon and rlPtzControl's visibility together.
                if ((dirtyFlags & 0x1c000L) != 0) {
                    ObservableBoolean viewModelViewStatusShowPtzControl = null;
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.showPtzControl
                        viewModelViewStatusShowPtzControl = viewModelViewStatus.showPtzControl;
                    }
                    updateRegistration(14, viewModelViewStatusShowPtzControl);

                    boolean viewModelViewStatusShowPtzControlGet = false;
                    if (viewModelViewStatusShowPtzControl != null) {
                        // read viewModel.viewStatus.showPtzControl.get()
                        viewModelViewStatusShowPtzControlGet = viewModelViewStatusShowPtzControl.get();
                    }
                    if((dirtyFlags & 0x1c000L) != 0) {
                        if(viewModelViewStatusShowPtzControlGet) {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    viewModelViewStatusShowPtzControlDrawable = AppCompatResources.getDrawable(this.ivPtzControl.getContext(),
                            viewModelViewStatusShowPtzControlGet ? com.dallatia.camviewplus.R.drawable.ic_ptzctrl_on
                            : com.dallatia.camviewplus.R.drawable.ic_ptzctrl);
                    viewModelViewStatusShowPtzControlVisibility = ((viewModelViewStatusShowPtzControlGet) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // The speed range, the check box listener and the repeat listener are plain reads, not
            // observables. They refresh only when the view model is set or everything is
            // invalidated. With a null model they stay 0 and null, and those zeros and nulls are
            // pushed to the views.
            if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
                viewModelGetSpeedMin = viewModel.getSpeedMin();
                viewModelGetSpeedMax = viewModel.getSpeedMax();
                // Reuses one listener object across passes and only swaps the model it forwards
                // to. This avoids allocating a new listener on every rebind.
                OnClickListenerImpl checkBoxClickListener = mViewModelOnCheckBoxClickAndroidViewViewOnClickListener;
                if (checkBoxClickListener == null) {
                    checkBoxClickListener = new OnClickListenerImpl();
                    mViewModelOnCheckBoxClickAndroidViewViewOnClickListener = checkBoxClickListener;
                }
                // setValue returns the listener itself here because the model is non-null inside
                // this guard.
                viewModelOnCheckBoxClickListener = checkBoxClickListener.setValue(viewModel);
                // read viewModel.repeatListener
                viewModelRepeatListener = viewModel.repeatListener;
            }
            // The four flags from here on live directly on the view model, not inside viewStatus.
            // They are read only when the model is non-null, and each uses its own slot: 2, 5, 6,
            // 9 and 11.
            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableBoolean viewModelIsShowSpeedup = null;
                if (viewModel != null) {
                    // read viewModel.isShowSpeedup
                    viewModelIsShowSpeedup = viewModel.isShowSpeedup;
                }
                // Slot 2 watches isShowSpeedup. Swapping to a new model moves the registration to
                // the new model's observable.
                updateRegistration(2, viewModelIsShowSpeedup);

                boolean viewModelIsShowSpeedupGet = false;
                if (viewModelIsShowSpeedup != null) {
                    // read viewModel.isShowSpeedup.get()
                    viewModelIsShowSpeedupGet = viewModelIsShowSpeedup.get();
                }
                if((dirtyFlags & 0x18004L) != 0) {
                    if(viewModelIsShowSpeedupGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                viewModelIsShowSpeedupVisibility = ((viewModelIsShowSpeedupGet) ? (View.VISIBLE) : (View.GONE));
            }
            // isShowPtzControlView controls all eight direction buttons and the auto-cruise check
            // box at once, through the view pass under 0x18020.
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableBoolean viewModelIsShowPtzControlView = null;
                if (viewModel != null) {
                    // read viewModel.isShowPtzControlView
                    viewModelIsShowPtzControlView = viewModel.isShowPtzControlView;
                }
                updateRegistration(5, viewModelIsShowPtzControlView);

                boolean viewModelIsShowPtzControlViewGet = false;
                if (viewModelIsShowPtzControlView != null) {
                    // read viewModel.isShowPtzControlView.get()
                    viewModelIsShowPtzControlViewGet = viewModelIsShowPtzControlView.get();
                }
                if((dirtyFlags & 0x18020L) != 0) {
                    if(viewModelIsShowPtzControlViewGet) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                viewModelIsShowPtzControlViewVisibility = ((viewModelIsShowPtzControlViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableBoolean viewModelIsShowZoomView = null;
                if (viewModel != null) {
                    // read viewModel.isShowZoomView
                    viewModelIsShowZoomView = viewModel.isShowZoomView;
                }
                updateRegistration(6, viewModelIsShowZoomView);

                boolean viewModelIsShowZoomViewGet = false;
                if (viewModelIsShowZoomView != null) {
                    // read viewModel.isShowZoomView.get()
                    viewModelIsShowZoomViewGet = viewModelIsShowZoomView.get();
                }
                if((dirtyFlags & 0x18040L) != 0) {
                    if(viewModelIsShowZoomViewGet) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }
                viewModelIsShowZoomViewVisibility = ((viewModelIsShowZoomViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableBoolean viewModelIsShowFocusView = null;
                if (viewModel != null) {
                    // read viewModel.isShowFocusView
                    viewModelIsShowFocusView = viewModel.isShowFocusView;
                }
                updateRegistration(9, viewModelIsShowFocusView);

                boolean viewModelIsShowFocusViewGet = false;
                if (viewModelIsShowFocusView != null) {
                    // read viewModel.isShowFocusView.get()
                    viewModelIsShowFocusViewGet = viewModelIsShowFocusView.get();
                }
                if((dirtyFlags & 0x18200L) != 0) {
                    if(viewModelIsShowFocusViewGet) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                viewModelIsShowFocusViewVisibility = ((viewModelIsShowFocusViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                ObservableBoolean viewModelIsShowIrisView = null;
                if (viewModel != null) {
                    // read viewModel.isShowIrisView
                    viewModelIsShowIrisView = viewModel.isShowIrisView;
                }
                updateRegistration(11, viewModelIsShowIrisView);

                boolean viewModelIsShowIrisViewGet = false;
                if (viewModelIsShowIrisView != null) {
                    // read viewModel.isShowIrisView.get()
                    viewModelIsShowIrisViewGet = viewModelIsShowIrisView.get();
                }
                if((dirtyFlags & 0x18800L) != 0) {
                    if(viewModelIsShowIrisViewGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                viewModelIsShowIrisViewVisibility = ((viewModelIsShowIrisViewGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The view pass writes only where the matching mask bit is set. It reuses the same masks
        // as the computations above, so a view is never set from a default that was not
        // recomputed.
        if ((dirtyFlags & 0x18004L) != 0) {
            this.repeatIntervalSeek.setVisibility(viewModelIsShowSpeedupVisibility);
            this.llSpeed.setVisibility(viewModelIsShowSpeedupVisibility);
        }
        // This runs on a model change or full refresh even if the model is null. In that case the
        // seek bar gets 0 and 0, and every repeat button gets a null listener.
        if ((dirtyFlags & 0x18000L) != 0) {
            // Max is set before min using the app's own BindingAdapters helpers. Their handling of
            // a range where min is greater than max is not shown here.
            BindingAdapters.setMax(this.repeatIntervalSeek, viewModelGetSpeedMax);
            BindingAdapters.setMin(this.repeatIntervalSeek, viewModelGetSpeedMin);
            // Routes every press-and-hold button, both the inline zoom/focus/iris buttons and the
            // popup ones and the eight direction arrows, to the single repeat listener held by the
            // view model.
            PtzToolViewModel.setRepeatListener(this.focusAdd, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.irisAdd, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.zoomAdd, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.focusReduce, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.irisReduce, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.zoomReduce, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ptzBottom, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ptzRight, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ptzBottomRight, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ptzTopRight, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.popupFocusAdd, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.popupIrisAdd, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.popupZoomAdd, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.popupFocusReduce, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.popupIrisReduce, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.popupZoomReduce, viewModelRepeatListener);
            // Null when there is no model, which removes any earlier check box click handler.
            this.cbAutoCruise.setOnClickListener(viewModelOnCheckBoxClickListener);
            PtzToolViewModel.setRepeatListener(this.ptzLeft, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ptzBottomLeft, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ptzTopLeft, viewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ptzTop, viewModelRepeatListener);
        }
        // Focus, iris and zoom each toggle their plus and minus buttons, their container and their
        // title as one group, so the parts of a section show or hide together.
        if ((dirtyFlags & 0x18200L) != 0) {
            this.focusAdd.setVisibility(viewModelIsShowFocusViewVisibility);
            this.focusReduce.setVisibility(viewModelIsShowFocusViewVisibility);
            this.mboundView17.setVisibility(viewModelIsShowFocusViewVisibility);
            this.tvFocusTitle.setVisibility(viewModelIsShowFocusViewVisibility);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            this.irisAdd.setVisibility(viewModelIsShowIrisViewVisibility);
            this.irisReduce.setVisibility(viewModelIsShowIrisViewVisibility);
            this.mboundView20.setVisibility(viewModelIsShowIrisViewVisibility);
            this.tvIrisTitle.setVisibility(viewModelIsShowIrisViewVisibility);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            this.zoomAdd.setVisibility(viewModelIsShowZoomViewVisibility);
            this.zoomReduce.setVisibility(viewModelIsShowZoomViewVisibility);
            this.mboundView14.setVisibility(viewModelIsShowZoomViewVisibility);
            this.tvZoomTitle.setVisibility(viewModelIsShowZoomViewVisibility);
        }
        // Runs only on a full refresh such as the one the constructor triggers. The callbacks read
        // the model when tapped, so later setViewModel calls do not need to re-install them.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.ivAdjust.setOnClickListener(mCallback83);
            this.ivClose.setOnClickListener(mCallback88);
            this.ivCruise.setOnClickListener(mCallback84);
            this.ivPtzControl.setOnClickListener(mCallback82);
            this.ivPreset.setOnClickListener(mCallback87);
            this.ivSpeedup.setOnClickListener(mCallback86);
        }
        // The image and visibility pairs below apply the values worked out in the matching
        // computation block, under the identical mask.
        if ((dirtyFlags & 0x18001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivAdjust, viewModelViewStatusShowAdjustDrawable);
            this.llAdjust.setVisibility(viewModelViewStatusShowAdjustVisibility);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCruise, viewModelViewStatusShowCruiseDrawable);
            this.cruiseRecycler.setVisibility(viewModelViewStatusShowCruiseVisibility);
        }
        // The 0x1c000 mask here equals the one used to compute showPtzControl's icon and
        // visibility, so both writes see fresh values.
        if ((dirtyFlags & 0x1c000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPtzControl, viewModelViewStatusShowPtzControlDrawable);
            this.rlPtzControl.setVisibility(viewModelViewStatusShowPtzControlVisibility);
        }
        // One visibility value is applied to the eight direction buttons and to cbAutoCruise,
        // which sits with them in the control pad.
        if ((dirtyFlags & 0x18020L) != 0) {
            this.ptzBottom.setVisibility(viewModelIsShowPtzControlViewVisibility);
            this.ptzRight.setVisibility(viewModelIsShowPtzControlViewVisibility);
            this.ptzBottomRight.setVisibility(viewModelIsShowPtzControlViewVisibility);
            this.ptzTopRight.setVisibility(viewModelIsShowPtzControlViewVisibility);
            this.cbAutoCruise.setVisibility(viewModelIsShowPtzControlViewVisibility);
            this.ptzLeft.setVisibility(viewModelIsShowPtzControlViewVisibility);
            this.ptzBottomLeft.setVisibility(viewModelIsShowPtzControlViewVisibility);
            this.ptzTopLeft.setVisibility(viewModelIsShowPtzControlViewVisibility);
            this.ptzTop.setVisibility(viewModelIsShowPtzControlViewVisibility);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPreset, viewModelViewStatusShowPresetRecyclerDrawable);
            this.presetRecycler.setVisibility(viewModelViewStatusShowPresetRecyclerVisibility);
        }
        // ViewBindingAdapter.setBackground applies the autoCruise drawable as the check box's
        // background.
        if ((dirtyFlags & 0x18080L) != 0) {
            ViewBindingAdapter.setBackground(this.cbAutoCruise, viewModelViewStatusAutoCruiseDrawable);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivSpeedup, viewModelViewStatusShowSpeedupDrawable);
        }
        // The four "Iv" flags each drive one container by itself: mboundView1, 3, 5 and 7, in that
        // order.
        if ((dirtyFlags & 0x18100L) != 0) {
            this.mboundView1.setVisibility(viewModelViewStatusShowPtzControlIvVisibility);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            this.mboundView3.setVisibility(viewModelViewStatusShowCruiseIvVisibility);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            this.mboundView5.setVisibility(viewModelViewStatusShowPresetRecyclerIvVisibility);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            this.mboundView7.setVisibility(viewModelViewStatusShowAdjustIvVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. executeBindings only installs this listener
         * after setValue has stored a non-null model.
         */
        private com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel value;
        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener and clear the handler in that case.
         */
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the tapped view to the model's onCheckBoxClick. The handler is bound through
         * this object and not through a numbered callback, and it is replaced on each model
         * change.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCheckBoxClick(arg0); 
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Shared entry for the six numbered callbacks. It reads mViewModel when the tap happens,
        // so it always uses the current model, and it does nothing if none is set.
        boolean viewModelJavaLangObjectNull = false;
        com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull1 = false;
        boolean viewModelJavaLangObjectNull2 = false;
        boolean viewModelJavaLangObjectNull3 = false;
        boolean viewModelJavaLangObjectNull4 = false;
        boolean viewModelJavaLangObjectNull5 = false;

        // The source ids map to toolbar icons: 1 is ivPtzControl, 2 ivCruise, 3 ivPreset, 4
        // ivAdjust, 5 ivSpeedup and 6 ivClose. The ids come from the constructor, and the icon
        // pairing from the full-refresh block.
        switch(sourceId) {
            // Id 1 comes from ivPtzControl but calls onDirect, not a method named after the icon.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDirect();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.onCruise();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {
                    viewModel.onPreset();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel.onAdjust();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onSpeedup();
                }
                break;
            }
            // Id 6 is the close icon. Like the others, it is skipped silently while no model is
            // set.
            case 6: {
                viewModelJavaLangObjectNull5 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull5) {
                    viewModel.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
