/*
 * Declares the binding for a password row: a label TextView and a PasswordView fed from a
 * PasswordEditItem kept in mViewmodel. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.layout_remote_item_password, filling in
 * DataBindingUtil's default component when none is given, while the subclass supplies setViewmodel
 * and the binding logic.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordEditItem;

public abstract class LayoutRemoteItemPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final PasswordView passwordView;

  /**
   * Read by the subclass while binding; it is assigned through setViewmodel, not directly.
   */
  @Bindable
  protected PasswordEditItem mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   */
  protected LayoutRemoteItemPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, PasswordView passwordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.passwordView = passwordView;
  }

  public abstract void setViewmodel(@Nullable PasswordEditItem Viewmodel);

  @Nullable
  public PasswordEditItem getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates without a parent, so the row gets no layout params from one.
   */
  @NonNull
  public static LayoutRemoteItemPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and the row is added to it only when attachToRoot is true.
   */
  @NonNull
  public static LayoutRemoteItemPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemPasswordBinding>inflateInternal(inflater, R.layout.layout_remote_item_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemPasswordBinding>inflateInternal(inflater, R.layout.layout_remote_item_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static LayoutRemoteItemPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRemoteItemPasswordBinding)bind(component, view, R.layout.layout_remote_item_password);
  }
}
