/*
 * Declares the binding for a password strength row: a label TextView and a PasswordStrengthView
 * fed from a PasswordStrengthItem kept in mViewmodel. Every static inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.layout_remote_item_password_strength,
 * filling in DataBindingUtil's default component when none is given; setViewmodel is left to a
 * subclass.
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
import com.dallatia.camviewplus.customwidget.PasswordStrengthView;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordStrengthItem;

public abstract class LayoutRemoteItemPasswordStrengthBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  /**
   * The view that shows the strength; it is fixed at construction and never null.
   */
  @NonNull
  public final PasswordStrengthView strengthView;

  /**
   * Read by the subclass while binding; it is assigned through setViewmodel, not directly.
   */
  @Bindable
  protected PasswordStrengthItem mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   */
  protected LayoutRemoteItemPasswordStrengthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelView, PasswordStrengthView strengthView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.strengthView = strengthView;
  }

  public abstract void setViewmodel(@Nullable PasswordStrengthItem Viewmodel);

  @Nullable
  public PasswordStrengthItem getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates without a parent, so the row gets no layout params from one.
   */
  @NonNull
  public static LayoutRemoteItemPasswordStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and the row is added to it only when attachToRoot is true.
   */
  @NonNull
  public static LayoutRemoteItemPasswordStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemPasswordStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemPasswordStrengthBinding>inflateInternal(inflater, R.layout.layout_remote_item_password_strength, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemPasswordStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemPasswordStrengthBinding>inflateInternal(inflater, R.layout.layout_remote_item_password_strength, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static LayoutRemoteItemPasswordStrengthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemPasswordStrengthBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRemoteItemPasswordStrengthBinding)bind(component, view, R.layout.layout_remote_item_password_strength);
  }
}
