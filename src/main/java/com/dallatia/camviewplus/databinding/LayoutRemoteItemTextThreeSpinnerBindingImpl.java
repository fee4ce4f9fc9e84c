/*
 * Drives the three-spinner item layout from a TextThreeSpinnerItem. titleText shows the item's
 * contentText ObservableField and takes the graybg or black colour according to its disable
 * LiveData, valueText shows the label text, and the three spinners are only exposed, with nothing
 * bound to them. The two observables sit in slots 0 and 1; their callbacks and setViewmodel only
 * set bits in mDirtyFlags and request a rebind, and executeBindings applies the views whose bits
 * are set. The bits are 0x1 contentText, 0x2 disable, 0x4 viewmodel and 0x8 full refresh, and each
 * view update tests a mask made of its own bit plus 0x4 and 0x8.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.binding.BindingAdapters;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextThreeSpinnerItem;

public class LayoutRemoteItemTextThreeSpinnerBindingImpl extends LayoutRemoteItemTextThreeSpinnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The spinners are found by view id and placed at indexes 3 to 5 of the bindings array.
        // mapBindings gets 6 entries, with the root at 0, valueText at 1 and titleText at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_spinner, 3);
        sViewsWithIds.put(R.id.second_spinner, 4);
        sViewsWithIds.put(R.id.third_spinner, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.contentText
        flag 1 (0x2L): viewmodel.disable
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    public LayoutRemoteItemTextThreeSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteItemTextThreeSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for contentText and 1 for disable.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner) bindings[3]
            , (com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner) bindings[4]
            , (com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The spinners get no setTag(null) because they were located by id, not by binding tag.
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x8 alone passes every mask in
                // executeBindings.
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
        // Id 28 matches the id that setViewmodel passes to notifyPropertyChanged; other ids return
        // false and change nothing.
        if (28 == variableId) {
            setViewmodel((TextThreeSpinnerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable TextThreeSpinnerItem Viewmodel) {
        this.viewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 refreshes all three bound values at once, since each mask includes it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // contentText is an ObservableField and so uses the property-callback path, while
                // slot 1 holds a LiveData.
                return onChangeViewmodelGetContentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelDisable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports field id 0, the whole-value change, which is the only case that
     * marks bit 0x1.
     */
    private boolean onChangeViewmodelGetContentText(androidx.databinding.ObservableField<java.lang.String> ViewmodelGetContentText, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes arrive with field id 0 and mark bit 0x2.
     */
    private boolean onChangeViewmodelDisable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDisable, int fieldId) {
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
            // Taking and clearing the flags under the lock lets changes made during the update
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.getDisable()
        LiveData viewmodelDisable = null;
        // viewmodel.getLabelText()
        java.lang.String viewmodelGetLabelText = null;
        // viewmodel.getContentText()
        androidx.databinding.ObservableField<java.lang.String> viewmodelGetContentText = null;
        // viewmodel.getContentText().get()
        java.lang.String viewmodelGetContentTextGet = null;
        // viewmodel
        TextThreeSpinnerItem viewmodel = this.viewmodel;
        // viewmodel.getDisable().getValue() ? @color/graybg : @color/black
        int viewmodelDisableGetValueViewTitleTextAndroidColorGraybgViewTitleTextAndroidColorBlack1 = 0;
        // viewmodel.getDisable().getValue()
        boolean viewmodelDisableGetValue1 = false;

        // Example: after only disable changed, dirtyFlags is 0x2. Both 0x2 & 0xc and 0x2 & 0xd are
        // 0, so neither text is touched. Only 0x2 & 0xe passes, which re-reads disable and
        // recolours titleText.
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);

            // read (dirtyFlags & 0xc) != 0 && viewmodel != null ? viewmodel.getLabelText() : null
            if ((viewmodelJavaLangObjectNull) && ((dirtyFlags & 0xcL) != 0)) {
                viewmodelGetLabelText = viewmodel.getLabelText();
            }

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getContentText()
                        viewmodelGetContentText = viewmodel.getContentText();
                    }
                // Registration runs even with a null viewmodel, passing null, so slot 0 stops
                // observing an earlier item's field.
                updateRegistration(0, viewmodelGetContentText);

                if (viewmodelGetContentText != null) {
                    // read viewmodel.getContentText().get()
                    viewmodelGetContentTextGet = viewmodelGetContentText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getDisable()
                        viewmodelDisable = viewmodel.getDisable();
                    }
                // The value then goes through safeUnbox, so a missing LiveData or a null value
                // counts as false and gives the black colour.
                updateLiveDataRegistration(1, viewmodelDisable);

                // read viewmodel.getDisable().getValue()
                viewmodelDisableGetValue1 = safeUnbox(viewmodelDisable != null ? (java.lang.Boolean) viewmodelDisable.getValue() : null);
                dirtyFlags |= viewmodelDisableGetValue1 ? 0x20L : 0x10L;

                // read viewmodel.getDisable().getValue() ? @color/graybg : @color/black
                viewmodelDisableGetValueViewTitleTextAndroidColorGraybgViewTitleTextAndroidColorBlack1 = ((viewmodelDisableGetValue1) ? (getColorFromResource(titleText, R.color.graybg)) : (getColorFromResource(titleText, R.color.black)));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewmodelGetContentTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                BindingAdapters.setTextColor(this.titleText, viewmodelDisableGetValueViewTitleTextAndroidColorGraybgViewTitleTextAndroidColorBlack1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The label text is read only under 0xc, so a change inside the item reaches valueText
            // only after setViewmodel or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewmodelGetLabelText);
        }
    }
}
