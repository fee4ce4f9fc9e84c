/*
 * Binds the device password-change screen to a DeviceModifyPswViewModel through a bitmask of dirty
 * flags. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears that mask under the lock and updates only the views whose
 * bits are set. Bit 0x1 tracks the included toolbar binding, 0x2 the view model's isFirstLogin,
 * 0x4 its isApiDevice, 0x8 a replaced view model and 0x10 a full invalidate. Typed text flows back
 * to the view model through three inverse listeners, and clicks arrive at _internalCallbackOnClick
 * keyed by a callback id.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dallatia.camviewplus.R;

/**
 * Implementing the OnClickListener.Listener callback lets the three click wrappers built in the
 * constructor route every click back into _internalCallbackOnClick with their own id (1, 2 or 3).
 */
public class DeviceModifyPswBindingImpl extends DeviceModifyPswBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * The layout has twelve binding slots: the root layout in slot 0 includes toolbar_layout, and
     * that included binding is placed in slot 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {8},
            new int[] {R.layout.toolbar_layout});
        // Views found by resource id rather than by tag: constraint, tv_new_password_text and
        // tv_verify_text fill slots 9 to 11; nothing in executeBindings writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint, 9);
        sViewsWithIds.put(R.id.tv_new_password_text, 10);
        sViewsWithIds.put(R.id.tv_verify_text, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The click wrappers are created once in the constructor and attached to their views only when
     * bit 0x10 is processed, which the constructor's invalidateAll guarantees for the first pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills a 12-element array; the private constructor
     * then casts each slot into its typed field, so slot numbers here must match the static block.
     */
    public DeviceModifyPswBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DeviceModifyPswBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the base class matches the three local field ids (0 to 2) that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[5]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[3]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[6]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is set to null once the view is stored in its field, so the views
        // carry no tag afterwards.
        this.mboundView0.setTag(null);
        this.modifyButton.setTag(null);
        this.newPasswordView.setTag(null);
        this.originalPasswordLabel.setTag(null);
        this.originalPasswordView.setTag(null);
        this.ruleView.setTag(null);
        this.tvNewPswRule1.setTag(null);
        this.verifyPasswordView.setTag(null);
        // Links the included toolbar binding to this one; its own pending work is run from the end
        // of executeBindings through executeBindingsOn.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Ending with a full invalidate makes the first pass bind every view, including the text
        // watchers and click listeners that are only attached under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings (0x1e, 0x1a, 0x18,
                // 0x10) contains 0x10, so this single bit already forces every branch. The toolbar
                // keeps its own flags and is invalidated separately.
                mDirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any own bit is set or the toolbar binding still has bindings of
        // its own; the toolbar is asked after the lock is released.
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
        // Only variable id 27 is handled, by passing it to setViewModel; any other id returns
        // false so the caller knows the variable did not belong here.
        if (27 == variableId) {
            setViewModel((com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel ViewModel) {
        // The view model object itself is not registered for change notices here; only its
        // isFirstLogin and isApiDevice observables are, inside executeBindings. Bit 0x8 makes the
        // next pass reread all three passwords and both flags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to the included toolbar so both bindings observe under
        // the same owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 1 for isFirstLogin and 2 for
        // isApiDevice, with 0 handled as the toolbar. A true result means a dirty bit was set;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsFirstLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsApiDevice((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Only fieldId 0 counts as a change in each of these handlers; any other field id is
        // ignored and returns false without marking anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFirstLogin(androidx.databinding.ObservableBoolean ViewModelIsFirstLogin, int fieldId) {
        // Bit 0x2 lies inside masks 0x1a and 0x1e, so an isFirstLogin change refreshes the
        // original-password view and label, the rule hint and the rule view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsApiDevice(androidx.databinding.ObservableBoolean ViewModelIsApiDevice, int fieldId) {
        // Bit 0x4 lies inside 0x1e but not 0x1a or 0x18, so an isApiDevice change recomputes only
        // the rule view's visibility.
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
            // Copying and zeroing the mask inside the lock means a change that arrives while views
            // are being set marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFirstLoginGet = false;
        com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel ViewModel = mViewModel;
        java.lang.String originalPswStringVerifyPassword = null;
        java.lang.String originalPswStringNewPassword = null;
        androidx.databinding.ObservableBoolean isApiDevice = null;
        boolean isApiDeviceGet = false;
        androidx.databinding.ObservableBoolean isFirstLogin = null;
        java.lang.String originalPswStringOriginalPassword = null;
        int viewModelIsFirstLoginFlags8_1 = 0;
        int viewModelIsFirstLoginFlags8_2 = 0;

        // 0x1e = 0x2 | 0x4 | 0x8 | 0x10, so every change except a toolbar-only one (0x1) enters
        // this block.
        if ((dirtyFlags & 0x1eL) != 0) {

            // 0x1a = 0x2 | 0x8 | 0x10 leaves out the isApiDevice bit, so an isApiDevice-only
            // change skips this read of isFirstLogin.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.isFirstLogin
                        isFirstLogin = ViewModel.isFirstLogin;
                    }
                    // Re-registering slot 1 on each pass keeps the observer on the isFirstLogin of
                    // whichever view model is bound now.
                    updateRegistration(1, isFirstLogin);


                    // With no view model or no observable, isFirstLoginGet stays false, which
                    // shows the original-password view and label and hides the rule hint.
                    if (isFirstLogin != null) {
                        // read viewModel.isFirstLogin.get()
                        isFirstLoginGet = isFirstLogin.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(isFirstLoginGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isFirstLogin.get() ? View.VISIBLE : View.GONE
                    viewModelIsFirstLoginFlags8_1 = ((isFirstLoginGet) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.isFirstLogin.get() ? View.GONE : View.VISIBLE
                    viewModelIsFirstLoginFlags8_2 = ((isFirstLoginGet) ? (View.GONE) : (View.VISIBLE));
            }
            // Password texts are reread only for a replaced view model or a full invalidate
            // (0x18); later edits reach the view model through the inverse listeners, not through
            // this path.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.verifyPassword
                        originalPswStringVerifyPassword = ViewModel.getVerifyPassword();
                        // read viewModel.newPassword
                        originalPswStringNewPassword = ViewModel.getNewPassword();
                        // read viewModel.originalPassword
                        originalPswStringOriginalPassword = ViewModel.getOriginalPassword();
                    }
            }

                // isApiDevice is read on any 0x1e pass, so the rule view always gets a fresh value
                // even when only isFirstLogin or the view model changed.
                if (ViewModel != null) {
                    // read viewModel.isApiDevice
                    isApiDevice = ViewModel.isApiDevice;
                }
                updateRegistration(2, isApiDevice);


                if (isApiDevice != null) {
                    // read viewModel.isApiDevice.get()
                    isApiDeviceGet = isApiDevice.get();
                }
            if((dirtyFlags & 0x1eL) != 0) {
                // Bit 0x40 marks an API device; the next block tests it to decide whether
                // isFirstLogin must be read for the rule view.
                if(isApiDeviceGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // the rule view is shown only for API devices that are past the first login
        boolean showRuleView = false;
        // isFirstLogin is read again here because an isApiDevice-only pass (0x4) skipped the
        // earlier read, and isFirstLoginGet would otherwise still hold its default false. Example:
        // dirty 0x4, isApiDevice true and isFirstLogin true give 0x40 and showRuleView = !true =
        // false.
        if ((dirtyFlags & 0x40L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.isFirstLogin
                    isFirstLogin = ViewModel.isFirstLogin;
                }
                updateRegistration(1, isFirstLogin);

                if (isFirstLogin != null) {
                    // read viewModel.isFirstLogin.get()
                    isFirstLoginGet = isFirstLogin.get();
                }

            if((dirtyFlags & 0x1aL) != 0) {
                if(isFirstLoginGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read !viewModel.isFirstLogin.get()
                showRuleView = !isFirstLoginGet;
        }

        int viewModelIsApiDeviceGet5 = 0;
        // Combines both flags into one visibility. Example: isApiDevice true with isFirstLogin
        // false gives 0x40, showRuleView true and VISIBLE; isApiDevice false leaves 0x40 clear,
        // showRuleView stays false and the result is GONE.
        if ((dirtyFlags & 0x1eL) != 0) {
            if (!isApiDeviceGet) {
                    showRuleView = false;
            }
            if((dirtyFlags & 0x1eL) != 0) {
                if(showRuleView) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                viewModelIsApiDeviceGet5 = ((showRuleView) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // The three PasswordView widgets are filled through the TextView binding adapter, so a
            // new view model's stored passwords appear in the fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordView, originalPswStringNewPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPasswordView, originalPswStringOriginalPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyPasswordView, originalPswStringVerifyPassword);
        }
        // Listeners are attached only on a full invalidate (0x10) because neither the watchers nor
        // the click wrappers ever change after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            // Each watcher carries only the inverse listener, so every text change in a field
            // calls back into the view model's matching setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.originalPasswordView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, originalPasswordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyPasswordView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyPasswordListener);
            // ruleView (callback 1) and tvNewPswRule1 (callback 2) both lead to onClickRule, while
            // modifyButton (callback 3) leads to modifyDevicePassword.
            this.ruleView.setOnClickListener(mCallback1);
            this.tvNewPswRule1.setOnClickListener(mCallback2);
            this.modifyButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The original-password view and label take the opposite visibility of the rule hint:
            // on a first login the old password is hidden and the hint is shown.
            this.originalPasswordView.setVisibility(viewModelIsFirstLoginFlags8_2);
            this.originalPasswordLabel.setVisibility(viewModelIsFirstLoginFlags8_2);
            this.tvNewPswRule1.setVisibility(viewModelIsFirstLoginFlags8_1);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.ruleView.setVisibility(viewModelIsApiDeviceGet5);
        }
        // The toolbar's own pending bindings run last, after this layout's views have been set.
        executeBindingsOn(toolbarLayout);
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before the null check, so the check and the
        // call use the same reference; a click with no view model bound does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickRule();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.modifyDevicePassword();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickRule();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener newPasswordListener = new InverseBindingListener() {
        // Reads the field's current text as a String and stores it through setNewPassword; when no
        // view model is bound the text stays only in the widget.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword
            java.lang.String passwordViewTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordView);
            // localize variables for thread safety
            // viewModel
            com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setNewPassword(((java.lang.String) (passwordViewTextString)));
            }
        }
    };
    /**
     * Same pattern for the original-password field, feeding setOriginalPassword whenever its text
     * changes.
     */
    private InverseBindingListener originalPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.originalPassword
            java.lang.String originalPasswordTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(originalPasswordView);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setOriginalPassword(((java.lang.String) (originalPasswordTextString)));
            }
        }
    };
    /**
     * The verify field's text reaches setVerifyPassword only while a view model is bound;
     * otherwise the change is dropped.
     */
    private InverseBindingListener verifyPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyPassword
            java.lang.String verifyPasswordStringVerifyPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyPasswordView);
            // localize variables for thread safety
            // viewModel.setVerifyPassword(String)
            com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModelSetVerifyPasswordVerifyPasswordStringVerifyPassword = mViewModel;
            // verifyPassword
            java.lang.String verifyPassword = null;
            // viewModel
            com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                verifyPassword = verifyPasswordStringVerifyPassword;

                viewModelSetVerifyPasswordVerifyPasswordStringVerifyPassword.setVerifyPassword(((java.lang.String) (verifyPassword)));
            }
        }
    };
}
