/*
 * Declares the typed views of the add/edit device form and holds the DeviceAddViewModel they bind
 * to. The views are the address, port, user name and password fields, the tip icons, the toolbar
 * and the action texts. The subclass implements setViewmodel. The static inflate and bind helpers
 * create the binding or attach it to an existing view through the default binding component.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.deviceedit.DeviceAddViewModel;

/** Base binding for device_add_act: the add/edit device form and its view model. */
public abstract class DeviceAddActBinding extends ViewDataBinding {
  @NonNull
  public final PasswordView etPassword;
  @NonNull
  public final EditText etAddress;
  @NonNull
  public final EditText etPort;
  @NonNull
  public final EditText etUserName;
  @NonNull
  public final ImageView ivPortTip;
  @NonNull
  public final ImageView ivAlarmTip;
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;
  @NonNull
  public final TextView tvIdText;
  @NonNull
  public final TextView tvModifyPsw;
  @NonNull
  public final TextView tvPortText;
  @NonNull
  public final TextView tvResetWifi;
  @NonNull
  public final TextView tvSave;

  @Bindable
  protected DeviceAddViewModel mViewmodel;

  protected DeviceAddActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordView etPassword, EditText etAddress, EditText etPort, EditText etUserName,
      ImageView ivPortTip, ImageView ivAlarmTip, ToolbarLayoutBinding toolbarLayout, TextView tvIdText,
      TextView tvModifyPsw, TextView tvPortText, TextView tvResetWifi, TextView tvSave) {
    // The local field count fixes how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etAddress = etAddress;
    this.etPort = etPort;
    this.etUserName = etUserName;
    this.ivPortTip = ivPortTip;
    this.ivAlarmTip = ivAlarmTip;
    this.toolbarLayout = toolbarLayout;
    this.tvIdText = tvIdText;
    this.tvModifyPsw = tvModifyPsw;
    this.tvPortText = tvPortText;
    this.tvResetWifi = tvResetWifi;
    this.tvSave = tvSave;
  }

  public abstract void setViewmodel(@Nullable DeviceAddViewModel viewmodel);

  @Nullable
  public DeviceAddViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DeviceAddActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates device_add_act with no parent and without attaching it, so the caller must add the
    // root to its window or container.
    return ViewDataBinding.<DeviceAddActBinding>inflateInternal(inflater, R.layout.device_add_act, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DeviceAddActBinding bind(@NonNull View view) {
    // Binds a view already inflated from device_add_act; the layout id tells the binder which
    // binding class to build for it.
    return (DeviceAddActBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.device_add_act);
  }
}
