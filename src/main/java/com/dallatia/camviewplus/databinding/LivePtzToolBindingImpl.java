/*
 * Binds a panel of views (direction buttons, zoom, focus and iris buttons, a speed seek bar,
 * preset and cruise lists, and their toggle icons) to a PtzToolViewModel. Each observed
 * ObservableBoolean owns one bit in a long dirty mask. A change sets that bit through
 * onFieldChange, setViewModel sets bit 15 and invalidateAll sets bit 16, and each of these ends in
 * a rebind request. executeBindings then copies and clears the mask under the instance lock,
 * recomputes only the values whose bits are set, re-registers their observers, and writes only the
 * views those values feed. Clicks on six icons arrive in _internalCallbackOnClick with a small
 * source id and are forwarded to whichever view model is current at click time.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.binding.BindingAdapters;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.ptz.RepeatImageView;

/**
 * Holds the layout's bound views, handed over by mapBindings, and keeps the containers that have
 * no id in its own mboundView fields. It implements the callback package's
 * OnClickListener.Listener so that six plain click listeners can route back here by id, without
 * each one capturing the view model.
 */
public class LivePtzToolBindingImpl extends LivePtzToolBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so there are no child bindings to execute, and
     * hasPendingBindings only has to look at this binding's own mask.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have ids but no binding expressions to slots in the bindings
     * array; the views with expressions take slots 0 to 43.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 44 to 51 are the last eight of the 52 entries the public constructor asks
        // mapBindings to fill, so a new entry here must also raise that count.
        sViewsWithIds.put(R.id.ll_pzt_tool, 44);
        sViewsWithIds.put(R.id.view, 45);
        sViewsWithIds.put(R.id.tv_zoom, 46);
        sViewsWithIds.put(R.id.tv_focus, 47);
        sViewsWithIds.put(R.id.tv_iris, 48);
        sViewsWithIds.put(R.id.rl_direct_and_adjust, 49);
        sViewsWithIds.put(R.id.tv_speedup_text, 50);
        sViewsWithIds.put(R.id.tv_speedup, 51);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These fields, together with mboundView0 (the root, slot 0), hold containers that are bound
     * but have no layout id; the number in each name is the slot it is taken from. mboundView1, 3,
     * 5 and 7 follow showPtzControlIv, showCruiseIv, showPresetRecyclerIv and showAdjustIv, and
     * mboundView14, 17 and 20 follow the zoom, focus and iris flags.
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
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Each mCallback field wraps this binding with a fixed source id; mCallback126 through
     * mCallback131 carry ids 1 through 6. They hold no view model reference, so they are attached
     * once and never need replacing when the view model changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    // listeners
    private OnClickListenerImpl mViewModelCheckBoxClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root and fills a 52-slot array: slots 0 to 43 hold the views
     * that carry binding expressions, and slots 44 to 51 are filled through the id table above.
     */
    public LivePtzToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private LivePtzToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observable slots this binding can register, matching the local
        // field ids 0 to 14 used by updateRegistration and onFieldChange. Each cast picks the
        // array slot for one named view, and the argument order has to match the base
        // constructor's parameter order.
        super(bindingComponent, root, 15
            , (com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar) bindings[43]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[36]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[39]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[33]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[38]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[41]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[35]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[31]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[27]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[30]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[24]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[18]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[21]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[15]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[19]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[22]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.CheckBox) bindings[28]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[29]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[32]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[26]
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
        // Clears the layout tags on every view that carries a binding expression; the id-only
        // views in slots 44 to 51 are not touched here.
        this.speedSeekBar.setTag(null);
        this.ptzFocusPlus.setTag(null);
        this.ptzIrisPlus.setTag(null);
        this.ptzZoomPlus.setTag(null);
        this.ptzFocusMinus.setTag(null);
        this.ptzIrisMinus.setTag(null);
        this.ptzZoomMinus.setTag(null);
        this.ivAdjust.setTag(null);
        this.ivClose.setTag(null);
        this.ivCruise.setTag(null);
        this.ivPtzControl.setTag(null);
        this.ivDown.setTag(null);
        this.ivLeft.setTag(null);
        this.ivLeftDown.setTag(null);
        this.ivLeftUp.setTag(null);
        this.adjustFocusPlus.setTag(null);
        this.adjustIrisPlus.setTag(null);
        this.adjustZoomPlus.setTag(null);
        this.adjustFocusMinus.setTag(null);
        this.adjustIrisMinus.setTag(null);
        this.adjustZoomMinus.setTag(null);
        this.ivPreset.setTag(null);
        this.cbAutoCruise.setTag(null);
        this.ivRight.setTag(null);
        this.ivRightDown.setTag(null);
        this.ivRightUp.setTag(null);
        this.ivSpeedup.setTag(null);
        this.ivUp.setTag(null);
        this.llAdjust.setTag(null);
        this.llSpeed.setTag(null);
        // The containers without ids are taken straight from their slots here, because the base
        // class has no fields for them.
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
        this.rvCruise.setTag(null);
        this.rvPreset.setTag(null);
        this.rlPtzControl.setTag(null);
        this.tvPtzFocus.setTag(null);
        this.tvPtzIris.setTag(null);
        this.tvPtzZoom.setTag(null);
        // Stores this binding on the root view so that the root can later be mapped back to its
        // binding.
        setRootTag(root);
        // listeners
        mCallback128 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 6 are the case labels in _internalCallbackOnClick. The listeners go to
        // ivPtzControl (1), ivCruise (2), ivPreset (3), ivAdjust (4), ivSpeedup (5) and ivClose
        // (6), and they are attached only on a pass that has bit 16 set.
        mCallback126 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback131 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback129 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback127 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback130 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        // Called last so that every field, including the click callbacks, exists before the first
        // pass is scheduled. It replaces the all-ones initial mask with just the invalidateAll
        // bit.
        invalidateAll();
    }

    /**
     * Sets only bit 16, which is part of every mask tested in executeBindings, so the next pass
     * recomputes every value and rewrites every view, including the one-time click listeners.
     * Plain assignment is enough, because bit 16 already selects every block the other bits would.
     */
    @Override
    public void invalidateAll() {
        // The mask is shared between observer callbacks, setViewModel and the binding pass, so
        // every read and write of it takes this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings instead of running it here, so several changes made in a row
        // are merged into one pass.
        requestRebind();
    }

    /**
     * Returns true from the moment any bit is set until the next executeBindings starts and zeroes
     * the mask. For example, right after setViewModel it returns true because of bit 15.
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
     * Generic setter for callers that only know a variable id. Id 27 is the only one accepted and
     * goes to setViewModel; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An object of the wrong type passed with id 27 fails with a ClassCastException at the
        // cast inside this branch.
        if (27 == variableId) {
            setViewModel((com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, which makes the next pass fall back to defaults: every flagged view GONE, the
     * non-"on" icons, a speed range of 0 to 0, and no repeat or checkbox listener.
     */
    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel ViewModel) {
        // The field is written before the lock is taken; the pass reads it into a local, so it
        // sees either the old or the new object, never a mix.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 15 is part of every mask except the click-listener one. The next pass therefore
            // re-reads every value from the new model and re-registers every observer, which moves
            // the listeners off the old model's observables.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding itself that property 27 changed, separately from the
        // view refresh requested next.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot that
     * executeBindings gave it in updateRegistration, and slot n maps to dirty bit 1 << n; slot 3
     * (showCruise), for example, sets 0x8. A true result makes the base class request a rebind,
     * and unknown slots return false.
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
     * Each handler reacts only to fieldId 0, the id an ObservableBoolean sends when its value is
     * set. It sets its one bit under the lock and returns true. Bit 0x1 drives ivAdjust's icon and
     * llAdjust's visibility.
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
    /**
     * Bit 0x2 drives ivPreset's icon and rvPreset's visibility.
     */
    private boolean onChangeViewModelViewStatusShowPresetRecycler(androidx.databinding.ObservableBoolean ViewModelViewStatusShowPresetRecycler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility of both speedSeekBar and llSpeed.
     */
    private boolean onChangeViewModelIsShowSpeedup(androidx.databinding.ObservableBoolean ViewModelIsShowSpeedup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives ivCruise's icon and rvCruise's visibility.
     */
    private boolean onChangeViewModelViewStatusShowCruise(androidx.databinding.ObservableBoolean ViewModelViewStatusShowCruise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only mboundView3's visibility.
     */
    private boolean onChangeViewModelViewStatusShowCruiseIv(androidx.databinding.ObservableBoolean ViewModelViewStatusShowCruiseIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the visibility of the eight direction buttons and of cbAutoCruise.
     */
    private boolean onChangeViewModelIsShowPtzControlView(androidx.databinding.ObservableBoolean ViewModelIsShowPtzControlView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives ptzZoomPlus, ptzZoomMinus, mboundView14 and tvPtzZoom.
     */
    private boolean onChangeViewModelIsShowZoomView(androidx.databinding.ObservableBoolean ViewModelIsShowZoomView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives only cbAutoCruise's background drawable.
     */
    private boolean onChangeViewModelViewStatusAutoCruise(androidx.databinding.ObservableBoolean ViewModelViewStatusAutoCruise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives only mboundView1's visibility.
     */
    private boolean onChangeViewModelViewStatusShowPtzControlIv(androidx.databinding.ObservableBoolean ViewModelViewStatusShowPtzControlIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives ptzFocusPlus, ptzFocusMinus, mboundView17 and tvPtzFocus.
     */
    private boolean onChangeViewModelIsShowFocusView(androidx.databinding.ObservableBoolean ViewModelIsShowFocusView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives only ivSpeedup's icon; no visibility depends on it.
     */
    private boolean onChangeViewModelViewStatusShowSpeedup(androidx.databinding.ObservableBoolean ViewModelViewStatusShowSpeedup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives ptzIrisPlus, ptzIrisMinus, mboundView20 and tvPtzIris.
     */
    private boolean onChangeViewModelIsShowIrisView(androidx.databinding.ObservableBoolean ViewModelIsShowIrisView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives only mboundView7's visibility.
     */
    private boolean onChangeViewModelViewStatusShowAdjustIv(androidx.databinding.ObservableBoolean ViewModelViewStatusShowAdjustIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives only mboundView5's visibility.
     */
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
     * Bit 0x4000 drives ivPtzControl's icon and rlPtzControl's visibility.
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
     * Runs on the rebind requested above. It computes values into locals, then writes views, and
     * both phases are gated by the same masks. Trace: showCruise.set(true) leads to case 3 setting
     * 0x8. On the next pass, 0x8 & 0x1f59b is non-zero, so viewStatus is fetched. Only the 0x18008
     * block runs: it registers slot 3 again, reads true, loads ic_cruise_on and picks VISIBLE. The
     * write-back then updates ivCruise and rvCruise, and every other block is skipped.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one object; a setViewModel call during the
        // pass sets bit 15 and leads to a further pass.
        PtzToolViewModel ViewModel = mViewModel;
        PtzToolViewModel.ViewStatus ViewModelViewStatus = null;
        ObservableBoolean ViewModelViewStatusShowAdjustObservable = null;
        ObservableBoolean ViewModelViewStatusShowPresetRecyclerObservable = null;
        ObservableBoolean ViewModelViewStatusShowCruiseObservable = null;
        ObservableBoolean ViewModelViewStatusShowCruiseIvObservable = null;
        ObservableBoolean ViewModelViewStatusAutoCruiseObservable = null;
        ObservableBoolean ViewModelViewStatusShowPtzControlIvObservable = null;
        ObservableBoolean ViewModelViewStatusShowSpeedupObservable = null;
        ObservableBoolean ViewModelViewStatusShowAdjustIvObservable = null;
        ObservableBoolean ViewModelViewStatusShowPresetRecyclerIvObservable = null;
        ObservableBoolean ViewModelViewStatusShowPtzControlObservable = null;
        ObservableBoolean ViewModelIsShowSpeedupObservable = null;
        ObservableBoolean ViewModelIsShowPtzControlViewObservable = null;
        ObservableBoolean ViewModelIsShowZoomViewObservable = null;
        ObservableBoolean ViewModelIsShowFocusViewObservable = null;
        ObservableBoolean ViewModelIsShowIrisViewObservable = null;
        // Defaults that apply when the view model, viewStatus or an observable is null: false,
        // which maps to GONE and to the non-"on" icons.
        boolean ViewModelViewStatusShowAdjust = false;
        boolean ViewModelViewStatusShowPresetRecycler = false;
        boolean ViewModelViewStatusShowCruise = false;
        boolean ViewModelViewStatusShowCruiseIv = false;
        boolean ViewModelViewStatusAutoCruise = false;
        boolean ViewModelViewStatusShowPtzControlIv = false;
        boolean ViewModelViewStatusShowSpeedup = false;
        boolean ViewModelViewStatusShowAdjustIv = false;
        boolean ViewModelViewStatusShowPresetRecyclerIv = false;
        boolean ViewModelViewStatusShowPtzControl = false;
        boolean ViewModelIsShowSpeedup = false;
        boolean ViewModelIsShowPtzControlView = false;
        boolean ViewModelIsShowZoomView = false;
        boolean ViewModelIsShowFocusView = false;
        boolean ViewModelIsShowIrisView = false;
        // The zero here is never written to a view as-is: each visibility is assigned VISIBLE or
        // GONE inside the same-masked block that also gates its write-back.
        int ViewModelViewStatusShowAdjustViewVISIBLEViewGONE = 0;
        int ViewModelViewStatusShowPresetRecyclerViewVISIBLEViewGONE = 0;
        int ViewModelViewStatusShowCruiseViewVISIBLEViewGONE = 0;
        int ViewModelViewStatusShowCruiseIvViewVISIBLEViewGONE = 0;
        int ViewModelViewStatusShowPtzControlIvViewVISIBLEViewGONE = 0;
        int ViewModelViewStatusShowAdjustIvViewVISIBLEViewGONE = 0;
        int ViewModelViewStatusShowPresetRecyclerIvViewVISIBLEViewGONE = 0;
        int ViewModelViewStatusShowPtzControlViewVISIBLEViewGONE = 0;
        int ViewModelIsShowSpeedupViewVISIBLEViewGONE = 0;
        int ViewModelIsShowPtzControlViewViewVISIBLEViewGONE = 0;
        int ViewModelIsShowZoomViewViewVISIBLEViewGONE = 0;
        int ViewModelIsShowFocusViewViewVISIBLEViewGONE = 0;
        int ViewModelIsShowIrisViewViewVISIBLEViewGONE = 0;
        // Icons are resolved through AppCompatResources with the target view's own context, so
        // vector drawables and theme attributes resolve as they would for that view.
        Drawable ViewModelViewStatusShowAdjustViewDrawableIdIcAdjustmentIcAdjustmentOn = null;
        Drawable ViewModelViewStatusShowPresetRecyclerViewDrawableIdIcPresetIcPresetOn = null;
        Drawable ViewModelViewStatusShowCruiseMDrawable = null;
        Drawable ViewModelViewStatusAutoCruiseDrawable = null;
        Drawable ViewModelViewStatusShowSpeedupViewDrawableIdIcSpeedupIcSpeedupOn = null;
        Drawable ViewModelViewStatusShowPtzControlMDrawable = null;
        // Stays null unless there is a view model; it then becomes the cached OnClickListenerImpl
        // pointed at that view model.
        android.view.View.OnClickListener ViewModelCheckBoxClickAndroidViewViewOnClickListener = null;
        // The speed bounds stay 0 when there is no view model.
        int ViewModelSpeedMin = 0;
        int ViewModelSpeedMax = 0;
        RepeatImageView.RepeatListener ViewModelRepeatListener = null;

        // 0x1ffff covers all seventeen defined bits; with none set nothing is recomputed, and the
        // write-back blocks below find their masks empty too.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // 0x1f59b is bits 15 and 16 plus the ten bits that belong to viewStatus members (0, 1,
            // 3, 4, 7, 8, 10, 12, 13 and 14), so viewStatus is fetched only when one of them may
            // be needed. viewStatus itself is read as a plain field with no observer, so assigning
            // a new object to it shows up only on a pass that one of these bits starts.
            if ((dirtyFlags & 0x1f59bL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.viewStatus
                        ViewModelViewStatus = ViewModel.viewStatus;
                    }


                // Each block's mask is its own bit ORed with bits 15 and 16. For showAdjust,
                // 0x18001 means the block runs when that value changed, when the view model was
                // replaced, or when everything was invalidated.
                if ((dirtyFlags & 0x18001L) != 0) {

                        if (ViewModelViewStatus != null) {
                            // read ViewModel.viewStatus.showAdjust
                            ViewModelViewStatusShowAdjustObservable = ViewModelViewStatus.showAdjust;
                        }
                        // Ties slot 0 to the current observable and drops any listener left on an
                        // earlier one; with null it only removes the registration. This
                        // registration is what makes later set() calls on showAdjust reach case 0
                        // of onFieldChange.
                        updateRegistration(0, ViewModelViewStatusShowAdjustObservable);

                        // A missing viewStatus or observable leaves the value false, so llAdjust
                        // goes GONE and ivAdjust shows ic_adjustment.
                        if (ViewModelViewStatusShowAdjustObservable != null) {
                            ViewModelViewStatusShowAdjust = ViewModelViewStatusShowAdjustObservable.get();
                        }
                        if ((dirtyFlags & 0x18001L) != 0) {
                            if(ViewModelViewStatusShowAdjust) {
                                    dirtyFlags |= 0x10000000L;
                                    dirtyFlags |= 0x10000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                                    dirtyFlags |= 0x8000000000L;
                            }
                        }


                        // read ViewModel.viewStatus.showAdjust ? @drawable/ic_adjustment_on : @drawable/ic_adjustment
                        ViewModelViewStatusShowAdjustViewDrawableIdIcAdjustmentIcAdjustmentOn = AppCompatResources.getDrawable(this.ivAdjust.getContext(), ViewModelViewStatusShowAdjust ? R.drawable.ic_adjustment_on : R.drawable.ic_adjustment);

                        // read ViewModel.viewStatus.showAdjust ? View.VISIBLE : View.GONE
                        ViewModelViewStatusShowAdjustViewVISIBLEViewGONE = ViewModelViewStatusShowAdjust ? View.VISIBLE : View.GONE;
                }
                // Same pattern on slot 1 with mask 0x18002: true shows rvPreset and puts
                // ic_preset_on on ivPreset.
                if ((dirtyFlags & 0x18002L) != 0) {

                        if (ViewModelViewStatus != null) {
                            // read ViewModel.viewStatus.showPresetRecycler
                            ViewModelViewStatusShowPresetRecyclerObservable = ViewModelViewStatus.showPresetRecycler;
                        }
                        updateRegistration(1, ViewModelViewStatusShowPresetRecyclerObservable);

                        if (ViewModelViewStatusShowPresetRecyclerObservable != null) {
                            ViewModelViewStatusShowPresetRecycler = ViewModelViewStatusShowPresetRecyclerObservable.get();
                        }
                        if ((dirtyFlags & 0x18002L) != 0) {
                            if(ViewModelViewStatusShowPresetRecycler) {
                                    dirtyFlags |= 0x40000000L;
                                    dirtyFlags |= 0x10000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000L;
                                    dirtyFlags |= 0x8000000000000L;
                            }
                        }


                        // read ViewModel.viewStatus.showPresetRecycler ? @drawable/ic_preset_on : @drawable/ic_preset
                        ViewModelViewStatusShowPresetRecyclerViewDrawableIdIcPresetIcPresetOn = AppCompatResources.getDrawable(this.ivPreset.getContext(), ViewModelViewStatusShowPresetRecycler ? R.drawable.ic_preset_on : R.drawable.ic_preset);

                        // read ViewModel.viewStatus.showPresetRecycler ? View.VISIBLE : View.GONE
                        ViewModelViewStatusShowPresetRecyclerViewVISIBLEViewGONE = ViewModelViewStatusShowPresetRecycler ? View.VISIBLE : View.GONE;
                }
                // Slot 3, mask 0x18008: true shows rvCruise and puts ic_cruise_on on ivCruise.
                if ((dirtyFlags & 0x18008L) != 0) {

                        if (ViewModelViewStatus != null) {
                            // read ViewModel.viewStatus.showCruise
                            ViewModelViewStatusShowCruiseObservable = ViewModelViewStatus.showCruise;
                        }
                        updateRegistration(3, ViewModelViewStatusShowCruiseObservable);

                        if (ViewModelViewStatusShowCruiseObservable != null) {
                            ViewModelViewStatusShowCruise = ViewModelViewStatusShowCruiseObservable.get();
                        }
                        if ((dirtyFlags & 0x18008L) != 0) {
                            if(ViewModelViewStatusShowCruise) {
                                    dirtyFlags |= 0x4000000L;
                                    dirtyFlags |= 0x400000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                                    dirtyFlags |= 0x200000000000L;
                            }
                        }


                        // read ViewModel.viewStatus.showCruise ? View.VISIBLE : View.GONE
                        ViewModelViewStatusShowCruiseViewVISIBLEViewGONE = ViewModelViewStatusShowCruise ? View.VISIBLE : View.GONE;

                        // read ViewModel.viewStatus.showCruise ? @drawable/ic_cruise_on : @drawable/ic_cruise
                        ViewModelViewStatusShowCruiseMDrawable = AppCompatResources.getDrawable(this.ivCruise.getContext(), ViewModelViewStatusShowCruise ? R.drawable.ic_cruise_on : R.drawable.ic_cruise);
                }
                // Slot 4, mask 0x18010: the value only yields mboundView3's visibility.
                if ((dirtyFlags & 0x18010L) != 0) {

                        if (ViewModelViewStatus != null) {
                            // read ViewModel.viewStatus.showCruiseIv
                            ViewModelViewStatusShowCruiseIvObservable = ViewModelViewStatus.showCruiseIv;
                        }
                        updateRegistration(4, ViewModelViewStatusShowCruiseIvObservable);

                        if (ViewModelViewStatusShowCruiseIvObservable != null) {
                            ViewModelViewStatusShowCruiseIv = ViewModelViewStatusShowCruiseIvObservable.get();
                        }
                        if ((dirtyFlags & 0x18010L) != 0) {
                            if(ViewModelViewStatusShowCruiseIv) {
                                    dirtyFlags |= 0x4000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000000000L;
                            }
                        }


                        // read ViewModel.viewStatus.showCruiseIv ? View.VISIBLE : View.GONE
                        ViewModelViewStatusShowCruiseIvViewVISIBLEViewGONE = ViewModelViewStatusShowCruiseIv ? View.VISIBLE : View.GONE;
                }
                // Slot 7, mask 0x18080: the chosen drawable is applied to cbAutoCruise as its
                // background, not as an image.
                if ((dirtyFlags & 0x18080L) != 0) {

                        if (ViewModelViewStatus != null) {
                            // read ViewModel.viewStatus.autoCruise
                            ViewModelViewStatusAutoCruiseObservable = ViewModelViewStatus.autoCruise;
                        }
                        updateRegistration(7, ViewModelViewStatusAutoCruiseObservable);

                        if (ViewModelViewStatusAutoCruiseObservable != null) {
                            ViewModelViewStatusAutoCruise = ViewModelViewStatusAutoCruiseObservable.get();
                        }
                        if ((dirtyFlags & 0x18080L) != 0) {
                            if(ViewModelViewStatusAutoCruise) {
                                    dirtyFlags |= 0x1000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000000L;
                            }
                        }


                        // read ViewModel.viewStatus.autoCruise ? @drawable/ic_ptz_refresh_on : @drawable/ic_ptz_refresh
                        ViewModelViewStatusAutoCruiseDrawable = AppCompatResources.getDrawable(this.cbAutoCruise.getContext(), ViewModelViewStatusAutoCruise ? R.drawable.ic_ptz_refresh_on : R.drawable.ic_ptz_refresh);
                }
                // Slot 8, mask 0x18100: the value only yields mboundView1's visibility.
                if ((dirtyFlags & 0x18100L) != 0) {

                        if (ViewModelViewStatus != null) {
                            // read ViewModel.viewStatus.showPtzControlIv
                            ViewModelViewStatusShowPtzControlIvObservable = ViewModelViewStatus.showPtzControlIv;
                        }
                        updateRegistration(8, ViewModelViewStatusShowPtzControlIvObservable);

                        if (ViewModelViewStatusShowPtzControlIvObservable != null) {
                            ViewModelViewStatusShowPtzControlIv = ViewModelViewStatusShowPtzControlIvObservable.get();
                        }
                        if ((dirtyFlags & 0x18100L) != 0) {
                            if(ViewModelViewStatusShowPtzControlIv) {
                                    dirtyFlags |= 0x4000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000000L;
                            }
                        }


                        // read ViewModel.viewStatus.showPtzControlIv ? View.VISIBLE : View.GONE
                        ViewModelViewStatusShowPtzControlIvViewVISIBLEViewGONE = ViewModelViewStatusShowPtzControlIv ? View.VISIBLE : View.GONE;
                }
                // Slot 10, mask 0x18400: only an icon is chosen, so there is no visibility local
                // for this value.
                if ((dirtyFlags & 0x18400L) != 0) {

                        if (ViewModelViewStatus != null) {
                            // read ViewModel.viewStatus.showSpeedup
                            ViewModelViewStatusShowSpeedupObservable = ViewModelViewStatus.showSpeedup;
                        }
                        updateRegistration(10, ViewModelViewStatusShowSpeedupObservable);

                        if (ViewModelViewStatusShowSpeedupObservable != null) {
                            ViewModelViewStatusShowSpeedup = ViewModelViewStatusShowSpeedupObservable.get();
                        }
                        if ((dirtyFlags & 0x18400L) != 0) {
                            if(ViewModelViewStatusShowSpeedup) {
                                    dirtyFlags |= 0x400000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000L;
                            }
                        }


                        // read ViewModel.viewStatus.showSpeedup ? @drawable/ic_speedup_on : @drawable/ic_speedup
                        ViewModelViewStatusShowSpeedupViewDrawableIdIcSpeedupIcSpeedupOn = AppCompatResources.getDrawable(this.ivSpeedup.getContext(), ViewModelViewStatusShowSpeedup ? R.drawable.ic_speedup_on : R.drawable.ic_speedup);
                }
                // Slot 12, mask 0x19000 (0x18000 | 0x1000): the value only yields mboundView7's
                // visibility.
                if ((dirtyFlags & 0x19000L) != 0) {

                        if (ViewModelViewStatus != null) {
                            // read ViewModel.viewStatus.showAdjustIv
                            ViewModelViewStatusShowAdjustIvObservable = ViewModelViewStatus.showAdjustIv;
                        }
                        updateRegistration(12, ViewModelViewStatusShowAdjustIvObservable);

                        if (ViewModelViewStatusShowAdjustIvObservable != null) {
                            ViewModelViewStatusShowAdjustIv = ViewModelViewStatusShowAdjustIvObservable.get();
                        }
                        if ((dirtyFlags & 0x19000L) != 0) {
                            if(ViewModelViewStatusShowAdjustIv) {
                                    dirtyFlags |= 0x1000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000000000L;
                            }
                        }


                        // read ViewModel.viewStatus.showAdjustIv ? View.VISIBLE : View.GONE
                        ViewModelViewStatusShowAdjustIvViewVISIBLEViewGONE = ViewModelViewStatusShowAdjustIv ? View.VISIBLE : View.GONE;
                }
                // Slot 13, mask 0x1a000 (0x18000 | 0x2000): the value only yields mboundView5's
                // visibility.
                if ((dirtyFlags & 0x1a000L) != 0) {

                        if (ViewModelViewStatus != null) {
                            // read ViewModel.viewStatus.showPresetRecyclerIv
                            ViewModelViewStatusShowPresetRecyclerIvObservable = ViewModelViewStatus.showPresetRecyclerIv;
                        }
                        updateRegistration(13, ViewModelViewStatusShowPresetRecyclerIvObservable);

                        if (ViewModelViewStatusShowPresetRecyclerIvObservable != null) {
                            ViewModelViewStatusShowPresetRecyclerIv = ViewModelViewStatusShowPresetRecyclerIvObservable.get();
                        }
                        if ((dirtyFlags & 0x1a000L) != 0) {
                            if(ViewModelViewStatusShowPresetRecyclerIv) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                        }


                        // read ViewModel.viewStatus.showPresetRecyclerIv ? View.VISIBLE : View.GONE
                        ViewModelViewStatusShowPresetRecyclerIvViewVISIBLEViewGONE = ViewModelViewStatusShowPresetRecyclerIv ? View.VISIBLE : View.GONE;
                }
                // Slot 14, mask 0x1c000 (0x18000 | 0x4000): one value sets both rlPtzControl's
                // visibility and ivPtzControl's icon.
                if ((dirtyFlags & 0x1c000L) != 0) {

                        if (ViewModelViewStatus != null) {
                            // read ViewModel.viewStatus.showPtzControl
                            ViewModelViewStatusShowPtzControlObservable = ViewModelViewStatus.showPtzControl;
                        }
                        updateRegistration(14, ViewModelViewStatusShowPtzControlObservable);

                        if (ViewModelViewStatusShowPtzControlObservable != null) {
                            ViewModelViewStatusShowPtzControl = ViewModelViewStatusShowPtzControlObservable.get();
                        }
                        if ((dirtyFlags & 0x1c000L) != 0) {
                            if(ViewModelViewStatusShowPtzControl) {
                                    dirtyFlags |= 0x100000L;
                                    dirtyFlags |= 0x100000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                                    dirtyFlags |= 0x80000000L;
                            }
                        }


                        // read ViewModel.viewStatus.showPtzControl ? @drawable/ic_ptzctrl_on : @drawable/ic_ptzctrl
                        ViewModelViewStatusShowPtzControlMDrawable = AppCompatResources.getDrawable(this.ivPtzControl.getContext(), ViewModelViewStatusShowPtzControl ? R.drawable.ic_ptzctrl_on : R.drawable.ic_ptzctrl);

                        // read ViewModel.viewStatus.showPtzControl ? View.VISIBLE : View.GONE
                        ViewModelViewStatusShowPtzControlViewVISIBLEViewGONE = ViewModelViewStatusShowPtzControl ? View.VISIBLE : View.GONE;
                }
            }
            // These are plain reads and getters, not observables, so they refresh only when bit 15
            // or 16 is set. A later change to speedMin, speedMax or repeatListener reaches the
            // views only through setViewModel or invalidateAll.
            if ((dirtyFlags & 0x18000L) != 0) {

                // With a null view model all four stay at their defaults, so the checkbox gets a
                // null click listener and every repeat button gets a null repeat listener.
                if (ViewModel != null) {
                    // read ViewModel.speedMin
                    ViewModelSpeedMin = ViewModel.getSpeedMin();
                    // read ViewModel.speedMax
                    ViewModelSpeedMax = ViewModel.getSpeedMax();
                    // read ViewModel::onCheckBoxClick
                    ViewModelCheckBoxClickAndroidViewViewOnClickListener = (((mViewModelCheckBoxClickAndroidViewViewOnClickListener == null) ? (mViewModelCheckBoxClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelCheckBoxClickAndroidViewViewOnClickListener).setValue(ViewModel));
                    // read ViewModel.repeatListener
                    ViewModelRepeatListener = ViewModel.repeatListener;
                }
            }
            // From here the observables are read directly off the view model (slots 2, 5, 6, 9 and
            // 11), so these blocks do not depend on the viewStatus fetch. Mask 0x18004 belongs to
            // isShowSpeedup.
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isShowSpeedup
                        ViewModelIsShowSpeedupObservable = ViewModel.isShowSpeedup;
                    }
                    // Slot 2 must match case 2 of onFieldChange, which sets bit 0x4; a mismatch
                    // would route this value's changes to the wrong handler.
                    updateRegistration(2, ViewModelIsShowSpeedupObservable);

                    if (ViewModelIsShowSpeedupObservable != null) {
                        ViewModelIsShowSpeedup = ViewModelIsShowSpeedupObservable.get();
                    }
                    if ((dirtyFlags & 0x18004L) != 0) {
                        if(ViewModelIsShowSpeedup) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read ViewModel.isShowSpeedup ? View.VISIBLE : View.GONE
                    ViewModelIsShowSpeedupViewVISIBLEViewGONE = ViewModelIsShowSpeedup ? View.VISIBLE : View.GONE;
            }
            // Slot 5, mask 0x18020: one value controls the visibility of all eight direction
            // buttons and cbAutoCruise.
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isShowPtzControlView
                        ViewModelIsShowPtzControlViewObservable = ViewModel.isShowPtzControlView;
                    }
                    updateRegistration(5, ViewModelIsShowPtzControlViewObservable);

                    if (ViewModelIsShowPtzControlViewObservable != null) {
                        ViewModelIsShowPtzControlView = ViewModelIsShowPtzControlViewObservable.get();
                    }
                    if ((dirtyFlags & 0x18020L) != 0) {
                        if(ViewModelIsShowPtzControlView) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }


                    // read ViewModel.isShowPtzControlView ? View.VISIBLE : View.GONE
                    ViewModelIsShowPtzControlViewViewVISIBLEViewGONE = ViewModelIsShowPtzControlView ? View.VISIBLE : View.GONE;
            }
            // Slot 6, mask 0x18040: one value controls the whole zoom group.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isShowZoomView
                        ViewModelIsShowZoomViewObservable = ViewModel.isShowZoomView;
                    }
                    updateRegistration(6, ViewModelIsShowZoomViewObservable);

                    if (ViewModelIsShowZoomViewObservable != null) {
                        ViewModelIsShowZoomView = ViewModelIsShowZoomViewObservable.get();
                    }
                    if ((dirtyFlags & 0x18040L) != 0) {
                        if(ViewModelIsShowZoomView) {
                                dirtyFlags |= 0x40000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000000L;
                        }
                    }


                    // read ViewModel.isShowZoomView ? View.VISIBLE : View.GONE
                    ViewModelIsShowZoomViewViewVISIBLEViewGONE = ViewModelIsShowZoomView ? View.VISIBLE : View.GONE;
            }
            // Slot 9, mask 0x18200: one value controls the whole focus group.
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isShowFocusView
                        ViewModelIsShowFocusViewObservable = ViewModel.isShowFocusView;
                    }
                    updateRegistration(9, ViewModelIsShowFocusViewObservable);

                    if (ViewModelIsShowFocusViewObservable != null) {
                        ViewModelIsShowFocusView = ViewModelIsShowFocusViewObservable.get();
                    }
                    if ((dirtyFlags & 0x18200L) != 0) {
                        if(ViewModelIsShowFocusView) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }


                    // read ViewModel.isShowFocusView ? View.VISIBLE : View.GONE
                    ViewModelIsShowFocusViewViewVISIBLEViewGONE = ViewModelIsShowFocusView ? View.VISIBLE : View.GONE;
            }
            // Slot 11, mask 0x18800: one value controls the whole iris group.
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isShowIrisView
                        ViewModelIsShowIrisViewObservable = ViewModel.isShowIrisView;
                    }
                    updateRegistration(11, ViewModelIsShowIrisViewObservable);

                    if (ViewModelIsShowIrisViewObservable != null) {
                        ViewModelIsShowIrisView = ViewModelIsShowIrisViewObservable.get();
                    }
                    if ((dirtyFlags & 0x18800L) != 0) {
                        if(ViewModelIsShowIrisView) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                    // read ViewModel.isShowIrisView ? View.VISIBLE : View.GONE
                    ViewModelIsShowIrisViewViewVISIBLEViewGONE = ViewModelIsShowIrisView ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18004L) != 0) {

            // Write-back phase. Each block reuses its compute block's mask, so a view is touched
            // only when a value it depends on was recomputed in this pass; the seek bar and
            // llSpeed share one visibility value.
            this.speedSeekBar.setVisibility(ViewModelIsShowSpeedupViewVISIBLEViewGONE);
            this.llSpeed.setVisibility(ViewModelIsShowSpeedupViewVISIBLEViewGONE);
        }
        // Runs on bits 15 and 16 only. It applies the speed range through BindingAdapters and
        // gives the single repeat listener to all twenty RepeatImageView buttons (direction, the
        // two zoom/focus/iris rows and the adjust row).
        if ((dirtyFlags & 0x18000L) != 0) {

            BindingAdapters.setMax(this.speedSeekBar, ViewModelSpeedMax);
            BindingAdapters.setMin(this.speedSeekBar, ViewModelSpeedMin);
            PtzToolViewModel.setRepeatListener(this.ptzFocusPlus, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ptzIrisPlus, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ptzZoomPlus, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ptzFocusMinus, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ptzIrisMinus, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ptzZoomMinus, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ivDown, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ivLeft, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ivLeftDown, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ivLeftUp, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.adjustFocusPlus, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.adjustIrisPlus, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.adjustZoomPlus, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.adjustFocusMinus, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.adjustIrisMinus, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.adjustZoomMinus, ViewModelRepeatListener);
            // Set in this block because the listener comes from the view model reference, not from
            // an observable; with a null view model this clears any earlier listener.
            this.cbAutoCruise.setOnClickListener(ViewModelCheckBoxClickAndroidViewViewOnClickListener);
            PtzToolViewModel.setRepeatListener(this.ivRight, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ivRightDown, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ivRightUp, ViewModelRepeatListener);
            PtzToolViewModel.setRepeatListener(this.ivUp, ViewModelRepeatListener);
        }
        // The four focus views always share one visibility, so the label and both buttons appear
        // or vanish together.
        if ((dirtyFlags & 0x18200L) != 0) {

            this.ptzFocusPlus.setVisibility(ViewModelIsShowFocusViewViewVISIBLEViewGONE);
            this.ptzFocusMinus.setVisibility(ViewModelIsShowFocusViewViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(ViewModelIsShowFocusViewViewVISIBLEViewGONE);
            this.tvPtzFocus.setVisibility(ViewModelIsShowFocusViewViewVISIBLEViewGONE);
        }
        // The same rule holds for the iris group, keyed on bit 0x800.
        if ((dirtyFlags & 0x18800L) != 0) {

            this.ptzIrisPlus.setVisibility(ViewModelIsShowIrisViewViewVISIBLEViewGONE);
            this.ptzIrisMinus.setVisibility(ViewModelIsShowIrisViewViewVISIBLEViewGONE);
            this.mboundView20.setVisibility(ViewModelIsShowIrisViewViewVISIBLEViewGONE);
            this.tvPtzIris.setVisibility(ViewModelIsShowIrisViewViewVISIBLEViewGONE);
        }
        // The same rule holds for the zoom group, keyed on bit 0x40.
        if ((dirtyFlags & 0x18040L) != 0) {

            this.ptzZoomPlus.setVisibility(ViewModelIsShowZoomViewViewVISIBLEViewGONE);
            this.ptzZoomMinus.setVisibility(ViewModelIsShowZoomViewViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(ViewModelIsShowZoomViewViewVISIBLEViewGONE);
            this.tvPtzZoom.setVisibility(ViewModelIsShowZoomViewViewVISIBLEViewGONE);
        }
        // Runs only on bit 16, which the constructor sets through invalidateAll. The listeners
        // carry source ids and no view model, so swapping the view model does not require
        // re-attaching them.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.ivAdjust.setOnClickListener(mCallback129);
            this.ivClose.setOnClickListener(mCallback131);
            this.ivCruise.setOnClickListener(mCallback127);
            this.ivPtzControl.setOnClickListener(mCallback126);
            this.ivPreset.setOnClickListener(mCallback128);
            this.ivSpeedup.setOnClickListener(mCallback130);
        }
        // ivAdjust's icon and llAdjust's visibility come from the same showAdjust value, so the
        // toggle icon always matches whether that panel is shown.
        if ((dirtyFlags & 0x18001L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivAdjust, ViewModelViewStatusShowAdjustViewDrawableIdIcAdjustmentIcAdjustmentOn);
            this.llAdjust.setVisibility(ViewModelViewStatusShowAdjustViewVISIBLEViewGONE);
        }
        // The same pairing holds for ivCruise's icon and rvCruise.
        if ((dirtyFlags & 0x18008L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivCruise, ViewModelViewStatusShowCruiseMDrawable);
            this.rvCruise.setVisibility(ViewModelViewStatusShowCruiseViewVISIBLEViewGONE);
        }
        // The same pairing holds for ivPtzControl's icon and rlPtzControl.
        if ((dirtyFlags & 0x1c000L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivPtzControl, ViewModelViewStatusShowPtzControlMDrawable);
            this.rlPtzControl.setVisibility(ViewModelViewStatusShowPtzControlViewVISIBLEViewGONE);
        }
        // cbAutoCruise shares the direction buttons' visibility, while its background is set
        // separately from autoCruise.
        if ((dirtyFlags & 0x18020L) != 0) {

            this.ivDown.setVisibility(ViewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.ivLeft.setVisibility(ViewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.ivLeftDown.setVisibility(ViewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.ivLeftUp.setVisibility(ViewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.cbAutoCruise.setVisibility(ViewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.ivRight.setVisibility(ViewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.ivRightDown.setVisibility(ViewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.ivRightUp.setVisibility(ViewModelIsShowPtzControlViewViewVISIBLEViewGONE);
            this.ivUp.setVisibility(ViewModelIsShowPtzControlViewViewVISIBLEViewGONE);
        }
        // The same pairing holds for ivPreset's icon and rvPreset.
        if ((dirtyFlags & 0x18002L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivPreset, ViewModelViewStatusShowPresetRecyclerViewDrawableIdIcPresetIcPresetOn);
            this.rvPreset.setVisibility(ViewModelViewStatusShowPresetRecyclerViewVISIBLEViewGONE);
        }
        // Uses the background adapter because the autoCruise drawable was chosen for
        // cbAutoCruise's background.
        if ((dirtyFlags & 0x18080L) != 0) {

            ViewBindingAdapter.setBackground(this.cbAutoCruise, ViewModelViewStatusAutoCruiseDrawable);
        }
        // Only the icon changes here; the speed controls' visibility comes from isShowSpeedup, not
        // from showSpeedup.
        if ((dirtyFlags & 0x18400L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivSpeedup, ViewModelViewStatusShowSpeedupViewDrawableIdIcSpeedupIcSpeedupOn);
        }
        // The four containers below each follow exactly one viewStatus "Iv" value.
        if ((dirtyFlags & 0x18100L) != 0) {

            this.mboundView1.setVisibility(ViewModelViewStatusShowPtzControlIvViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            this.mboundView3.setVisibility(ViewModelViewStatusShowCruiseIvViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            this.mboundView5.setVisibility(ViewModelViewStatusShowPresetRecyclerIvViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            this.mboundView7.setVisibility(ViewModelViewStatusShowAdjustIvViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel ViewModel = mViewModel;



        // Source ids come from the six mCallback fields. The view model is read once per click and
        // the null check is made per case, so a click with no view model does nothing.
        switch(sourceId) {
            // Id 3, from ivPreset.
            case 3: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.onPreset();
                }
                break;
            }
            // Id 1, from ivPtzControl.
            case 1: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.onDirect();
                }
                break;
            }
            // Id 6, from ivClose.
            case 6: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.onClose();
                }
                break;
            }
            // Id 4, from ivAdjust.
            case 4: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.onAdjust();
                }
                break;
            }
            // Id 2, from ivCruise.
            case 2: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.onCruise();
                }
                break;
            }
            // Id 5, from ivSpeedup.
            case 5: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.onSpeedup();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One instance per binding is cached in
         * mViewModelCheckBoxClickAndroidViewViewOnClickListener and re-pointed at the current view
         * model on each pass with bit 15 or 16.
         */
        private com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener at all; through
         * this path onClick therefore never runs with a null value.
         */
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onCheckBoxClick, using whatever view
            // model the last setValue stored.
            this.value.onCheckBoxClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus.showAdjust
        flag 1 (0x2L): viewModel.viewStatus.showPresetRecycler
        flag 2 (0x4L): viewModel.isShowSpeedup
        flag 3 (0x8L): viewModel.viewStatus.showCruise
        flag 4 (0x10L): viewModel.viewStatus.showCruiseIv
        flag 5 (0x20L): viewModel.isShowPtzControlView
        flag 6 (0x40L): viewModel.isShowZoomView
        flag 7 (0x80L): viewModel.viewStatus.autoCruise
        flag 8 (0x100L): viewModel.viewStatus.showPtzControlIv
        flag 9 (0x200L): viewModel.isShowFocusView
        flag 10 (0x400L): viewModel.viewStatus.showSpeedup
        flag 11 (0x800L): viewModel.isShowIrisView
        flag 12 (0x1000L): viewModel.viewStatus.showAdjustIv
        flag 13 (0x2000L): viewModel.viewStatus.showPresetRecyclerIv
        flag 14 (0x4000L): viewModel.viewStatus.showPtzControl
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): invalidateAll
    flag mapping end*/
}
