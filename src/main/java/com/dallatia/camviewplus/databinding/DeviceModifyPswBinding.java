/*
 * Holds the views of the password-change screen and the view model bound to them, for a generated
 * subclass to complete. The subclass constructor passes every view to this constructor, which
 * stores each in a final field, so no reference changes after construction. The toolbar arrives as
 * its own nested binding. The view model lives in mViewModel, assigned only by the subclass's
 * setViewModel and read back by getViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel;

/** Base binding for device_modify_psw: original, new and verify password, the rule hint. */
public abstract class DeviceModifyPswBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;
  @NonNull
  public final PasswordView newPasswordView;
  @NonNull
  public final PasswordView originalPasswordView;
  @NonNull
  public final PasswordView verifyPasswordView;
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;
  @NonNull
  public final TextView tvNewPasswordText;
  @NonNull
  public final TextView originalPasswordLabel;
  @NonNull
  public final TextView ruleView;
  @NonNull
  public final TextView tvNewPswRule1;
  @NonNull
  public final TextView modifyButton;
  @NonNull
  public final TextView tvVerifyText;

  /**
   * Bindable, so its replacement can be announced as a property change; it is null until the
   * subclass's setViewModel stores one.
   */
  @Bindable
  protected DeviceModifyPswViewModel mViewModel;

  protected DeviceModifyPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, PasswordView newPasswordView, PasswordView originalPasswordView,
      PasswordView verifyPasswordView, ToolbarLayoutBinding toolbarLayout, TextView tvNewPasswordText,
      TextView originalPasswordLabel, TextView ruleView, TextView tvNewPswRule1, TextView modifyButton,
      TextView tvVerifyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.newPasswordView = newPasswordView;
    this.originalPasswordView = originalPasswordView;
    this.verifyPasswordView = verifyPasswordView;
    this.toolbarLayout = toolbarLayout;
    this.tvNewPasswordText = tvNewPasswordText;
    this.originalPasswordLabel = originalPasswordLabel;
    this.ruleView = ruleView;
    this.tvNewPswRule1 = tvNewPswRule1;
    this.modifyButton = modifyButton;
    this.tvVerifyText = tvVerifyText;
  }

  /**
   * Left to the subclass, which decides how mViewModel is stored and when views refresh; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable DeviceModifyPswViewModel viewModel);

  @Nullable
  public DeviceModifyPswViewModel getViewModel() {
    return mViewModel;
  }
}
