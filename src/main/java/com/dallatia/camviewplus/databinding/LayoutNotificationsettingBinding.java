/*
 * Declares the typed view handles and the view-model slot for the notification setting row, plus
 * the static ways to obtain an instance: inflating R.layout.layout_notificationsetting or binding
 * an already inflated view. A subclass does the rebinding work and implements setData. This class
 * only stores the four views passed to its constructor and exposes mData through getData.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.DevicePushSettingViewModel;

public abstract class LayoutNotificationsettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final ImageView alarmIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView nameView;

  @Bindable
  protected DevicePushSettingViewModel mData;

  protected LayoutNotificationsettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat switchView, ImageView alarmIcon, ImageView statusIcon,
      TextView nameView) {
    // _localFieldCount is the number of observables the subclass may register for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.alarmIcon = alarmIcon;
    this.statusIcon = statusIcon;
    this.nameView = nameView;
  }

  public abstract void setData(@Nullable DevicePushSettingViewModel data);

  @Nullable
  public DevicePushSettingViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with a null root the layout
    // params of the XML root are not applied.
    return ViewDataBinding.<LayoutNotificationsettingBinding>inflateInternal(inflater, R.layout.layout_notificationsetting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNotificationsettingBinding>inflateInternal(inflater, R.layout.layout_notificationsetting, null, false, component);
  }

  public static LayoutNotificationsettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotificationsettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from layout_notificationsetting, cast to this type.
    return (LayoutNotificationsettingBinding)bind(component, view, R.layout.layout_notificationsetting);
  }
}
