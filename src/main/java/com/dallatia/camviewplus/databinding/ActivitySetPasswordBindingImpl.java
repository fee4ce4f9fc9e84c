/*
 * Binds the set-password screen to a DevicePasswordModifier with two-way text on three
 * PasswordView fields. executeBindings copies the original, new and verify passwords from the view
 * model into the views. Three InverseBindingListener instances copy each edit back through the
 * matching setter. Text is pushed when the view-model bit 0x2 or the full-rebind bit 0x4 is set,
 * while the text watchers are attached only on a full rebind. The toolbar include is rebound after
 * each pass.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding  {

    @Nullable
    private static final ToolbarLayoutBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0, the password views at 1 to 3, the toolbar include at 4 and the
        // done button at 5.
        sIncludes = new ToolbarLayoutBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_layout"},
                new int[]{4},
                new int[]{R.layout.toolbar_layout});
        // The done button has an id but no expressions and takes slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.done_login_device, 5);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the toolbar; the casts pick the original password from slot 1, the
        // new from 2 and the verify from 3.
        super(bindingComponent, root, 1
            , (PasswordView) bindings[2]
            , (PasswordView) bindings[1]
            , (PasswordView) bindings[3]
            , (Button) bindings[5]
            , (ToolbarLayoutBinding) bindings[4]
            );
        // Clears the binding tags on the three two-way fields that mapBindings used to find them.
        this.newPasswordView.setTag(null);
        this.originalPasswordView.setTag(null);
        this.verifyPasswordView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, inside both masks used in executeBindings.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 27 is accepted and sent to setViewModel; any other id returns false.
        if (27 == variableId) {
            setViewModel((DevicePasswordModifier) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DevicePasswordModifier ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers only the text push; the watchers from the first full pass stay
            // attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the toolbar, is the only observed field; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        String viewModelGetNewPassword = null;
        String viewModelGetOriginalPassword = null;
        DevicePasswordModifier viewModel = mViewModel;
        String viewModelGetVerifyPassword = null;

        // 0x6 means a new view model or a full rebind; a toolbar-only change (0x1) skips the text.
        if ((dirtyFlags & 0x6L) != 0) {

                // With no view model all three strings stay null and are written to the views as
                // such.
                if (viewModel != null) {
                    // read viewModel.getNewPassword()
                    viewModelGetNewPassword = viewModel.getNewPassword();
                    // read viewModel.getOriginalPassword()
                    viewModelGetOriginalPassword = viewModel.getOriginalPassword();
                    // read viewModel.getVerifyPassword()
                    viewModelGetVerifyPassword = viewModel.getVerifyPassword();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its text already matches,
            // which stops an edit that the inverse listener just stored from being written back
            // and looping.
            TextViewBindingAdapter.setText(this.newPasswordView, viewModelGetNewPassword);
            TextViewBindingAdapter.setText(this.originalPasswordView, viewModelGetOriginalPassword);
            TextViewBindingAdapter.setText(this.verifyPasswordView, viewModelGetVerifyPassword);
        }
        // Watchers are attached only on the full-rebind bit, normally the constructor's first
        // pass, so later view-model swaps reuse the same listeners; those read mViewModel at call
        // time.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.newPasswordView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mNewPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.originalPasswordView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mOriginalPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.verifyPasswordView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mVerifyPasswordListener);
        }
        // The toolbar's bindings run on every pass.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    private InverseBindingListener mNewPasswordListener = new InverseBindingListener() {
        // Runs on each text change in the new-password view and stores the text through
        // setNewPassword; an edit made while no view model is set is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.getNewPassword()
            //         is viewModel.setNewPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(newPasswordView);
            // localize variables for thread safety
            // viewModel
            DevicePasswordModifier viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setNewPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the original-password view, storing through setOriginalPassword when a view
     * model is present.
     */
    private InverseBindingListener mOriginalPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOriginalPassword()
            //         is viewModel.setOriginalPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(originalPasswordView);
            // localize variables for thread safety
            // viewModel
            DevicePasswordModifier viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setOriginalPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the verify-password view, storing through setVerifyPassword when a view
     * model is present.
     */
    private InverseBindingListener mVerifyPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getVerifyPassword()
            //         is viewModel.setVerifyPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(verifyPasswordView);
            // localize variables for thread safety
            // viewModel
            DevicePasswordModifier viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setVerifyPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
