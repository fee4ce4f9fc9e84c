/*
 * Binds a stream-type picker layout to a StreamTypeViewModel. Four clickable text views (main,
 * sub, mobile and custom), a custom stream list and a save view take their visibility, text color
 * and background from the view model's ObservableBoolean and ObservableInt fields, and their
 * clicks call back into it. Setting the view model, or any change to an observed field, ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock, re-reads only the groups whose bits are set, re-registers the observed fields and
 * writes only the matching view properties. The click listeners are built once in the constructor,
 * attached on the first full pass, and look up the current view model at click time.
 */
package com.dallatia.camviewplus.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.binding.BindingAdapters;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Implements ClickCallback so that the five shared OnClickListener instances, each tagged with an
 * integer source id, send every click back into _internalCallbackOnClick.
 */
public class StreamTypeBindingImpl extends StreamTypeBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings only collects views that belong to this layout
     * itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are collected by id alone, so the binding array holds only the seven bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each listener field keeps one OnClickListener for the binding's lifetime; the views reuse
     * these instances instead of getting new lambdas on each pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isShowMain
        flag 1 (0x2L): viewmodel.isShowCustomBtn
        flag 2 (0x4L): viewmodel.textMobileColor
        flag 3 (0x8L): viewmodel.textSubColor
        flag 4 (0x10L): viewmodel.isCheckSub
        flag 5 (0x20L): viewmodel.isShowSub
        flag 6 (0x40L): viewmodel.isCheckMobile
        flag 7 (0x80L): viewmodel.textMainColor
        flag 8 (0x100L): viewmodel.isCheckMain
        flag 9 (0x200L): viewmodel.isShowCustomView
        flag 10 (0x400L): viewmodel.customStreamColor
        flag 11 (0x800L): viewmodel.isShowMobile
        flag 12 (0x1000L): viewmodel
        flag 13 (0x2000L): null
    flag mapping end*/

    public StreamTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array that mapBindings fills with the root and its six bound
        // children; the private constructor reads slots 0 to 6 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StreamTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, matching localFieldId 0 to 11 in onFieldChange and
        // the slot numbers given to updateRegistration. The casts assume this array order: [5]
        // list, [6] save, [4] custom, [1] main, [3] mobile, [2] sub.
        super(bindingComponent, root, 12
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view, so the views keep no leftover
        // binding markers.
        this.mboundView0.setTag(null);
        this.customStreamList.setTag(null);
        this.tvSave.setTag(null);
        this.tvCustom.setTag(null);
        this.tvMainStream.setTag(null);
        this.tvMobileStream.setTag(null);
        this.tvSubStream.setTag(null);
        // setRootTag ties the root view to this binding instance, so DataBindingUtil.getBinding
        // can find it later.
        setRootTag(root);
        // listeners
        mCallback13 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback11 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        // Replaces the initial -1 with bit 0x2000 and requests a rebind, so the first
        // executeBindings runs every group and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2000 alone is enough because every group
                // mask in executeBindings includes it, and the listener attachment is keyed on it
                // alone.
                mDirtyFlags = 0x2000L;
        }
        // The rebind is only scheduled here; the views change on the next executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before invalidateAll runs.
            // There are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the one variable id this binding accepts, the same id that setViewmodel announces.
        // Example: setVariable(28, vm) stores vm and returns true, while setVariable(5, vm)
        // changes nothing and returns false.
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.customwidget.StreamTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // A false result tells the caller that this layout has no variable with that id.
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.StreamTypeViewModel Viewmodel) {
        // The field is written outside the lock; executeBindings copies it to a local once per
        // pass, so each pass sees a single view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1000 appears in every group mask. A new view model, or null, therefore makes
            // the next pass re-read all twelve observables and move their registrations to the new
            // instance.
            mDirtyFlags |= 0x1000L;
        }
        // Tells property listeners on this binding that variable 28 changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. Slot n
        // maps to dirty bit 1L << n, so slot 7 (textMainColor) sets 0x80 and slot 11
        // (isShowMobile) sets 0x800.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsShowMain((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelIsShowCustomBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelTextMobileColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewmodelTextSubColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewmodelIsCheckSub((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelIsShowSub((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelIsCheckMobile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodelTextMainColor((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewmodelIsCheckMain((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewmodelIsShowCustomView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewmodelCustomStreamColor((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewmodelIsShowMobile((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Slot 0 sets bit 0x1, which feeds only the visibility of tvMainStream.
     */
    private boolean onChangeViewmodelIsShowMain(androidx.databinding.ObservableBoolean ViewmodelIsShowMain, int fieldId) {
        // Only BR._all counts as a change, the id that ObservableBoolean and ObservableInt send
        // from set(). Any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true is what makes the base class schedule the rebind.
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which feeds only the visibility of tvCustom.
     */
    private boolean onChangeViewmodelIsShowCustomBtn(androidx.databinding.ObservableBoolean ViewmodelIsShowCustomBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which feeds only the text color of tvMobileStream.
     */
    private boolean onChangeViewmodelTextMobileColor(androidx.databinding.ObservableInt ViewmodelTextMobileColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which feeds only the text color of tvSubStream.
     */
    private boolean onChangeViewmodelTextSubColor(androidx.databinding.ObservableInt ViewmodelTextSubColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which feeds only the background of tvSubStream.
     */
    private boolean onChangeViewmodelIsCheckSub(androidx.databinding.ObservableBoolean ViewmodelIsCheckSub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which feeds only the visibility of tvSubStream.
     */
    private boolean onChangeViewmodelIsShowSub(androidx.databinding.ObservableBoolean ViewmodelIsShowSub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which feeds only the background of tvMobileStream.
     */
    private boolean onChangeViewmodelIsCheckMobile(androidx.databinding.ObservableBoolean ViewmodelIsCheckMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which feeds only the text color of tvMainStream.
     */
    private boolean onChangeViewmodelTextMainColor(androidx.databinding.ObservableInt ViewmodelTextMainColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, which feeds only the background of tvMainStream.
     */
    private boolean onChangeViewmodelIsCheckMain(androidx.databinding.ObservableBoolean ViewmodelIsCheckMain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200. That bit is in the visibility masks of the list, tvSave, tvCustom,
     * tvMainStream, tvSubStream and tvMobileStream, so one change to isShowCustomView recomputes
     * all six.
     */
    private boolean onChangeViewmodelIsShowCustomView(androidx.databinding.ObservableBoolean ViewmodelIsShowCustomView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400, which feeds only the text color of tvCustom.
     */
    private boolean onChangeViewmodelCustomStreamColor(androidx.databinding.ObservableInt ViewmodelCustomStreamColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, which feeds only the visibility of tvMobileStream.
     */
    private boolean onChangeViewmodelIsShowMobile(androidx.databinding.ObservableBoolean ViewmodelIsShowMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every observable below reads as null, so booleans fall back to
        // false, ints to 0 and listeners are detached.
        com.dallatia.camviewplus.customwidget.StreamTypeViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsShowCustomView = null;
        boolean viewmodelIsShowCustomBtn;
        int viewmodelTextMobileColor;
        boolean viewmodelIsShowSub;
        android.graphics.drawable.Drawable viewmodelIsCheckMobileStreamDrawable;
        int viewmodelTextMainColor;
        boolean viewmodelNotIuvsProApp;
        int customViewVisibility;
        boolean viewmodelIsShowCustomViewBoolean;
        boolean viewmodelIsShowMain;
        boolean ViewmodelIsShowMobile;
        android.graphics.drawable.Drawable viewmodelIsCheckSubStreamDrawable;
        android.graphics.drawable.Drawable viewmodelIsCheckMainStreamDrawable;
        int viewmodelCustomStreamColor;
        int viewmodelTextSubColor;

        // 0x3fff covers bits 0 to 13: the twelve fields, the view model and full invalidation.
        // Higher bits are ORed only into the local dirtyFlags and record which branch a value
        // took; they never reach mDirtyFlags.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // 0x3201 means main visibility depends on isShowMain (0x1), isShowCustomView (0x200),
            // the view model (0x1000) and full invalidation (0x2000). A change to isShowCustomView
            // alone re-reads isShowMain too, because the final visibility combines both.
            long isShowMainFlags = dirtyFlags & 0x3201L;
            if (isShowMainFlags != 0) {
                androidx.databinding.ObservableBoolean isShowMain;
                if (viewmodel != null) {
                    // read viewmodel.isShowMain
                    isShowMain = viewmodel.isShowMain;
                }
                else {
                    isShowMain = null;
                }
                // Points slot 0's listener at the current observable, or drops it when null, so
                // later set() calls reach onFieldChange with localFieldId 0.
                updateRegistration(0, isShowMain);
                if (isShowMain != null) {
                    viewmodelIsShowMain = isShowMain.get();
                }
                else {
                    viewmodelIsShowMain = false;
                }
                if (isShowMainFlags != 0) {
                    if (viewmodelIsShowMain) {
                            // Bit 0x2000000000 marks isShowMain as true. It is one of the four
                            // marker bits that later decide whether isShowCustomView must be read
                            // for the combined visibility.
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            else {
                // This default is never written to a view, because the setVisibility for this
                // group is guarded by the same mask.
                viewmodelIsShowMain = false;
            }

            long isShowCustomBtnFlags = dirtyFlags & 0x3202L;
            if (isShowCustomBtnFlags != 0) {
                androidx.databinding.ObservableBoolean isShowCustomBtn;
                if (viewmodel != null) {
                    // read viewmodel.isShowCustomBtn
                    isShowCustomBtn = viewmodel.isShowCustomBtn;
                }
                else {
                    isShowCustomBtn = null;
                }
                updateRegistration(1, isShowCustomBtn);
                if (isShowCustomBtn != null) {
                    viewmodelIsShowCustomBtn = isShowCustomBtn.get();
                }
                else {
                    viewmodelIsShowCustomBtn = false;
                }
                if (isShowCustomBtnFlags != 0) {
                    if (viewmodelIsShowCustomBtn) {
                            // Bit 0x80000 marks isShowCustomBtn as true and is another of the four
                            // markers checked before isShowCustomView is read.
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            else {
                viewmodelIsShowCustomBtn = false;
            }

            // Text color groups need only their own bit plus the view model and invalidation bits.
            // A null observable yields color 0, which is passed on unchanged.
            if ((dirtyFlags & 0x3004L) != 0) {
                androidx.databinding.ObservableInt textMobileColor;
                if (viewmodel != null) {
                    // read viewmodel.textMobileColor
                    textMobileColor = viewmodel.textMobileColor;
                }
                else {
                    textMobileColor = null;
                }
                updateRegistration(2, textMobileColor);
                if (textMobileColor != null) {
                    viewmodelTextMobileColor = textMobileColor.get();
                }
                else {
                    viewmodelTextMobileColor = 0;
                }
            }
            else {
                viewmodelTextMobileColor = 0;
            }

            if ((dirtyFlags & 0x3008L) != 0) {
                androidx.databinding.ObservableInt textSubColor;
                if (viewmodel != null) {
                    // read viewmodel.textSubColor
                    textSubColor = viewmodel.textSubColor;
                }
                else {
                    textSubColor = null;
                }
                updateRegistration(3, textSubColor);
                if (textSubColor != null) {
                    viewmodelTextSubColor = textSubColor.get();
                }
                else {
                    viewmodelTextSubColor = 0;
                }
            }
            else {
                viewmodelTextSubColor = 0;
            }

            // The sub background depends only on isCheckSub, so isShowCustomView changes do not
            // touch it.
            long isCheckSubFlags = dirtyFlags & 0x3010L;
            if (isCheckSubFlags != 0) {
                androidx.databinding.ObservableBoolean isCheckSub;
                if (viewmodel != null) {
                    // read viewmodel.isCheckSub
                    isCheckSub = viewmodel.isCheckSub;
                }
                else {
                    isCheckSub = null;
                }
                updateRegistration(4, isCheckSub);
                boolean viewmodelIsCheckSub;
                if (isCheckSub != null) {
                    viewmodelIsCheckSub = isCheckSub.get();
                }
                else {
                    viewmodelIsCheckSub = false;
                }
                if (isCheckSubFlags != 0) {
                    if (viewmodelIsCheckSub) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // The checked state selects the selected background and the unchecked state the
                // white one. The drawable is resolved with the target view's own context, so theme
                // attributes match that view.
                if (viewmodelIsCheckSub) {
                        viewmodelIsCheckSubStreamDrawable = AppCompatResources.getDrawable(this.tvSubStream.getContext(), R.drawable.shape_stream_type_sel_bg);
                }
                else {
                        viewmodelIsCheckSubStreamDrawable = AppCompatResources.getDrawable(this.tvSubStream.getContext(), R.drawable.shape_stream_type_white_bg);
                }
            }
            else {
                viewmodelIsCheckSubStreamDrawable = null;
            }

            long isShowSubFlags = dirtyFlags & 0x3220L;
            if (isShowSubFlags != 0) {
                androidx.databinding.ObservableBoolean isShowSub;
                if (viewmodel != null) {
                    // read viewmodel.isShowSub
                    isShowSub = viewmodel.isShowSub;
                }
                else {
                    isShowSub = null;
                }
                updateRegistration(5, isShowSub);
                if (isShowSub != null) {
                    viewmodelIsShowSub = isShowSub.get();
                }
                else {
                    viewmodelIsShowSub = false;
                }
                if (isShowSubFlags != 0) {
                    if (viewmodelIsShowSub) {
                            // Bit 0x80000000 marks isShowSub as true and is one of the four
                            // markers checked before isShowCustomView is read.
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            else {
                viewmodelIsShowSub = false;
            }

            long isCheckMobileFlags = dirtyFlags & 0x3040L;
            if (isCheckMobileFlags != 0) {
                androidx.databinding.ObservableBoolean isCheckMobile;
                if (viewmodel != null) {
                    // read viewmodel.isCheckMobile
                    isCheckMobile = viewmodel.isCheckMobile;
                }
                else {
                    isCheckMobile = null;
                }
                updateRegistration(6, isCheckMobile);
                boolean viewmodelIsCheckMobileBoolean;
                if (isCheckMobile != null) {
                    viewmodelIsCheckMobileBoolean = isCheckMobile.get();
                }
                else {
                    viewmodelIsCheckMobileBoolean = false;
                }
                if (isCheckMobileFlags != 0) {
                    if (viewmodelIsCheckMobileBoolean) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Same selected/white choice as for the sub stream, applied to the mobile stream
                // view.
                viewmodelIsCheckMobileStreamDrawable = AppCompatResources.getDrawable(this.tvMobileStream.getContext(),
                        viewmodelIsCheckMobileBoolean ? R.drawable.shape_stream_type_sel_bg : R.drawable.shape_stream_type_white_bg);
            }
            else {
                viewmodelIsCheckMobileStreamDrawable = null;
            }

            if ((dirtyFlags & 0x3080L) != 0) {
                androidx.databinding.ObservableInt textMainColor;
                if (viewmodel != null) {
                    // read viewmodel.textMainColor
                    textMainColor = viewmodel.textMainColor;
                }
                else {
                    textMainColor = null;
                }
                updateRegistration(7, textMainColor);
                if (textMainColor != null) {
                    viewmodelTextMainColor = textMainColor.get();
                }
                else {
                    viewmodelTextMainColor = 0;
                }
            }
            else {
                viewmodelTextMainColor = 0;
            }

            long isCheckMainFlags = dirtyFlags & 0x3100L;
            if (isCheckMainFlags != 0) {
                androidx.databinding.ObservableBoolean isCheckMain;
                if (viewmodel != null) {
                    // read viewmodel.isCheckMain
                    isCheckMain = viewmodel.isCheckMain;
                }
                else {
                    isCheckMain = null;
                }
                updateRegistration(8, isCheckMain);
                boolean viewmodelIsCheckMain;
                if (isCheckMain != null) {
                    viewmodelIsCheckMain = isCheckMain.get();
                }
                else {
                    viewmodelIsCheckMain = false;
                }
                if (isCheckMainFlags != 0) {
                    if (viewmodelIsCheckMain) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                Context context;
                int drawableId;
                // Same selected/white choice again, this time for the main stream view.
                if (viewmodelIsCheckMain) {
                        context = this.tvMainStream.getContext();
                        drawableId = R.drawable.shape_stream_type_sel_bg;
                }
                else {
                        context = this.tvMainStream.getContext();
                        drawableId = R.drawable.shape_stream_type_white_bg;
                }
                viewmodelIsCheckMainStreamDrawable = AppCompatResources.getDrawable(context, drawableId);
            }
            else {
                viewmodelIsCheckMainStreamDrawable = null;
            }

            // 0x3200 drives the visibility of the custom list and tvSave. checkIsIuvsProApp() is a
            // plain method call, not an observable, so its result is refreshed only when this
            // group runs because of isShowCustomView, the view model or full invalidation.
            long isShowCustomViewFlags = dirtyFlags & 0x3200L;
            if (isShowCustomViewFlags != 0) {
                boolean viewmodelCheckIsIuvsProApp;
                if (viewmodel != null) {
                    // read viewmodel.checkIsIuvsProApp()
                    viewmodelCheckIsIuvsProApp = viewmodel.checkIsIuvsProApp();
                    // read viewmodel.isShowCustomView
                    viewmodelIsShowCustomView = viewmodel.isShowCustomView;
                }
                else {
                    viewmodelIsShowCustomView = null;
                    viewmodelCheckIsIuvsProApp = false;
                }
                // Registers slot 9 while the observable is at hand; the combined-visibility block
                // below registers the same slot again with the same object.
                updateRegistration(9, viewmodelIsShowCustomView);
                viewmodelNotIuvsProApp = !viewmodelCheckIsIuvsProApp;
                if (isShowCustomViewFlags != 0) {
                    if (viewmodelNotIuvsProApp) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if (viewmodelIsShowCustomView != null) {
                    viewmodelIsShowCustomViewBoolean = viewmodelIsShowCustomView.get();
                }
                else {
                    viewmodelIsShowCustomViewBoolean = false;
                }
                if ((dirtyFlags & 0x23200L) != 0) {
                    if (viewmodelIsShowCustomViewBoolean) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // The list is shown only when isShowCustomView is true, and this value is reused
                // for tvSave. Example: isShowCustomView true and checkIsIuvsProApp() false make
                // both visible; with checkIsIuvsProApp() true, tvSave stays GONE.
                if (viewmodelIsShowCustomViewBoolean) {
                        customViewVisibility = View.VISIBLE;
                }
                else {
                        customViewVisibility = View.GONE;
                }
            }
            else {
                // These placeholders, including a visibility of 0, reach no view, because the list
                // and save writes require the same 0x3200 bits.
                viewmodelIsShowCustomView = null;
                viewmodelIsShowCustomViewBoolean = false;
                customViewVisibility = 0;
                viewmodelNotIuvsProApp = false;
            }

            if ((dirtyFlags & 0x3400L) != 0) {
                androidx.databinding.ObservableInt customStreamColor;
                if (viewmodel != null) {
                    // read viewmodel.customStreamColor
                    customStreamColor = viewmodel.customStreamColor;
                }
                else {
                    customStreamColor = null;
                }
                updateRegistration(10, customStreamColor);
                if (customStreamColor != null) {
                    viewmodelCustomStreamColor = customStreamColor.get();
                }
                else {
                    viewmodelCustomStreamColor = 0;
                }
            }
            else {
                viewmodelCustomStreamColor = 0;
            }

            // 0x3a00 means mobile visibility reads isShowMobile (0x800) together with
            // isShowCustomView, the view model and invalidation.
            long isShowMobileFlags = dirtyFlags & 0x3a00L;
            if (isShowMobileFlags != 0) {
                androidx.databinding.ObservableBoolean isShowMobile;
                if (viewmodel != null) {
                    // read viewmodel.isShowMobile
                    isShowMobile = viewmodel.isShowMobile;
                }
                else {
                    isShowMobile = null;
                }
                updateRegistration(11, isShowMobile);
                if (isShowMobile != null) {
                    ViewmodelIsShowMobile = isShowMobile.get();
                }
                else {
                    ViewmodelIsShowMobile = false;
                }
                if (isShowMobileFlags != 0) {
                    if (ViewmodelIsShowMobile) {
                            // Bit 0x8000000000 marks isShowMobile as true and is the last of the
                            // four markers checked before isShowCustomView is read.
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            else {
                ViewmodelIsShowMobile = false;
            }
        // batch finished
        }
        else {
            // With no bit in 0x3fff set, none of the writes below fire, so these defaults only
            // satisfy Java's definite assignment.
            viewmodelIsCheckMainStreamDrawable = null;
            viewmodelIsCheckMobileStreamDrawable = null;
            viewmodelIsCheckSubStreamDrawable = null;
            ViewmodelIsShowMobile = false;
            viewmodelCustomStreamColor = 0;
            viewmodelIsShowMain = false;
            viewmodelTextMobileColor = 0;
            viewmodelTextSubColor = 0;
            viewmodelIsShowSub = false;
            viewmodelTextMainColor = 0;
            customViewVisibility = 0;
            viewmodelIsShowCustomBtn = false;
            viewmodelNotIuvsProApp = false;
            viewmodelIsShowCustomViewBoolean = false;
        }

        // the save button follows the custom view, but only outside the IUVS Pro app
        int saveVisibility = ((dirtyFlags & 0x3200L) != 0) ? (viewmodelNotIuvsProApp ? customViewVisibility : View.GONE) : 0;

        // customViewHidden is the negation of isShowCustomView. The custom, sub, main and mobile
        // visibilities below share it.
        boolean customViewHidden;
        // The mask is the union of the four "true" markers for isShowMobile, isShowMain, isShowSub
        // and isShowCustomBtn. isShowCustomView is read only when at least one of them wants to
        // show. Otherwise customViewHidden stays false, which hides all four anyway. Example:
        // isShowMain true and isShowCustomView false give customViewHidden true, so main becomes
        // VISIBLE.
        if ((dirtyFlags & 0xa080080000L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.isShowCustomView
                viewmodelIsShowCustomView = viewmodel.isShowCustomView;
            }
            // Registers slot 9 again, in case the earlier group was skipped and only a button flag
            // changed.
            updateRegistration(9, viewmodelIsShowCustomView);
            if (viewmodelIsShowCustomView != null) {
                viewmodelIsShowCustomViewBoolean = viewmodelIsShowCustomView.get();
            }
            if ((dirtyFlags & 0x23200L) != 0) {
                if (viewmodelIsShowCustomViewBoolean) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            customViewHidden = !viewmodelIsShowCustomViewBoolean;
        }
        else {
            // False hides the custom, sub, main and mobile views below, which is right when none
            // of them asked to be shown.
            customViewHidden = false;
        }

        long customBtnFlags = dirtyFlags & 0x3202L;
        int customBtnVisibility;
        if (customBtnFlags != 0) {
            boolean showCustomBtn;
            if (viewmodelIsShowCustomBtn) {
                // tvCustom is visible only when isShowCustomBtn is true and the custom view is
                // hidden. Example: isShowCustomBtn true with isShowCustomView true gives GONE.
                showCustomBtn = customViewHidden;
            }
            else {
                showCustomBtn = false;
            }
            if (customBtnFlags != 0) {
                if (showCustomBtn) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if (!showCustomBtn) {
                customBtnVisibility = View.GONE;
            }
            else {
                customBtnVisibility = View.VISIBLE;
            }
        }
        else {
            customBtnVisibility = 0;
        }

        long subStreamFlags = dirtyFlags & 0x3220L;
        int subStreamVisibility;
        if (subStreamFlags != 0) {
            boolean showSubStream;
            if (viewmodelIsShowSub) {
                // Sub follows the same rule: it is shown only if isShowSub is true and
                // isShowCustomView is false.
                showSubStream = customViewHidden;
            }
            else {
                showSubStream = false;
            }
            if (subStreamFlags != 0) {
                if (showSubStream) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if (!showSubStream) {
                subStreamVisibility = View.GONE;
            }
            else {
                subStreamVisibility = View.VISIBLE;
            }
        }
        else {
            subStreamVisibility = 0;
        }

        long mainStreamFlags = dirtyFlags & 0x3201L;
        int mainStreamVisibility;
        if (mainStreamFlags != 0) {
            boolean showMainStream;
            if (viewmodelIsShowMain) {
                // Main follows the same rule: it is shown only if isShowMain is true and
                // isShowCustomView is false.
                showMainStream = customViewHidden;
            }
            else {
                showMainStream = false;
            }
            if (mainStreamFlags != 0) {
                if (showMainStream) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if (!showMainStream) {
                mainStreamVisibility = View.GONE;
            }
            else {
                mainStreamVisibility = View.VISIBLE;
            }
        }
        else {
            mainStreamVisibility = 0;
        }

        long mobileStreamFlags = dirtyFlags & 0x3a00L;
        int mobileStreamVisibility;
        if (mobileStreamFlags != 0) {
            // This overwrites customViewHidden, so it now means isShowMobile && !isShowCustomView.
            // The block must stay after the custom, sub and main blocks, which read the unmodified
            // value.
            if (!ViewmodelIsShowMobile) {
                customViewHidden = false;
            }
            if (mobileStreamFlags != 0) {
                if (customViewHidden) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if (!customViewHidden) {
                mobileStreamVisibility = View.GONE;
            }
            else {
                mobileStreamVisibility = View.VISIBLE;
            }
        }
        else {
            mobileStreamVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3200L) != 0) {
                this.customStreamList.setVisibility(customViewVisibility);
                this.tvSave.setVisibility(saveVisibility);
        }
        // Listeners are attached only on full invalidation. They read mViewmodel at click time, so
        // setViewmodel does not need to attach them again.
        if ((dirtyFlags & 0x2000L) != 0) {
                this.tvSave.setOnClickListener(mCallback13);
                this.tvCustom.setOnClickListener(mCallback15);
                this.tvMainStream.setOnClickListener(mCallback11);
                this.tvMobileStream.setOnClickListener(mCallback14);
                this.tvSubStream.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x3202L) != 0) {
                this.tvCustom.setVisibility(customBtnVisibility);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
                // Color ints go through BindingAdapters.setTextColor rather than a direct TextView
                // call.
                com.dallatia.camviewplus.base.binding.BindingAdapters.setTextColor(this.tvCustom, viewmodelCustomStreamColor);
        }
        if ((dirtyFlags & 0x3201L) != 0) {
                this.tvMainStream.setVisibility(mainStreamVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
                com.dallatia.camviewplus.base.binding.BindingAdapters.setTextColor(this.tvMainStream, viewmodelTextMainColor);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
                // The background drawable comes from the isCheckMain group above and is applied
                // with ViewBindingAdapter.setBackground.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvMainStream, viewmodelIsCheckMainStreamDrawable);
        }
        if ((dirtyFlags & 0x3a00L) != 0) {
                this.tvMobileStream.setVisibility(mobileStreamVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
                com.dallatia.camviewplus.base.binding.BindingAdapters.setTextColor(this.tvMobileStream, viewmodelTextMobileColor);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvMobileStream, viewmodelIsCheckMobileStreamDrawable);
        }
        if ((dirtyFlags & 0x3220L) != 0) {
                this.tvSubStream.setVisibility(subStreamVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
                com.dallatia.camviewplus.base.binding.BindingAdapters.setTextColor(this.tvSubStream, viewmodelTextSubColor);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSubStream, viewmodelIsCheckSubStreamDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dallatia.camviewplus.customwidget.StreamTypeViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // The source id comes from the listener that fired, as mapped in the constructor. An
        // unknown id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // The check uses the local copy, so a setViewmodel(null) from another thread
                // between the check and the call cannot cause a null dereference.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.clickMainStream();
                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.clickSubStream();
                }
                break;
            }
            case 3: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.clickMobileStream();
                }
                break;
            }
            case 4: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.clickCustom();
                }
                break;
            }
            case 5: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // Id 5 belongs to mCallback13, the listener attached to tvSave.
                    viewmodel.save();
                }
                break;
            }
        }
    }
}
