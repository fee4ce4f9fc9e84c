/*
 * Holds the card device's password screen views and the DevicePasswordModifier they bind to: the
 * original, new and verify fields, the done button and an included toolbar. The subclass
 * implements setViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier;

/** Base binding for activity_set_password: the card device's three password fields. */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final PasswordView newPasswordView;
  @NonNull
  public final PasswordView originalPasswordView;
  @NonNull
  public final PasswordView verifyPasswordView;
  @NonNull
  public final Button doneLoginDevice;
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @Bindable
  protected DevicePasswordModifier mViewModel;

  protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordView newPasswordView, PasswordView originalPasswordView, PasswordView verifyPasswordView,
      Button doneLoginDevice, ToolbarLayoutBinding toolbarLayout) {
    // The local field count fixes how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.newPasswordView = newPasswordView;
    this.originalPasswordView = originalPasswordView;
    this.verifyPasswordView = verifyPasswordView;
    this.doneLoginDevice = doneLoginDevice;
    // The toolbar is a nested binding whose views are reached through this field.
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable DevicePasswordModifier viewModel);
}
