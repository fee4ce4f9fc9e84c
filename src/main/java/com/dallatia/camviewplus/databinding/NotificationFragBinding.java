/*
 * Holds the views of the notification_frag layout, including bindings for its included toolbar,
 * top navigation, calendar, device-channel and alarm-type layouts, plus the @Bindable
 * NotificationViewModel2 slot. A concrete subclass fills that slot through setViewModel. Every
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.notification_frag. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.NotificationViewModel2;

public abstract class NotificationFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final NotificationAlarmTypeLayoutBinding alarmTypeLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final NotificationCalendarLayoutBinding calendarLayout;

  @NonNull
  public final NotificationDevChannelLayoutBinding devChannelLayout;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final NotificationTopNavigationBinding topNavigationLayout;

  /**
   * It stays null until a subclass assigns it, and getViewModel returns it unchanged.
   */
  @Bindable
  protected NotificationViewModel2 viewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observables the subclass
   * can register. The views are stored exactly as given.
   */
  protected NotificationFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, ImageView imageTop, ImageView imageBottom,
      NotificationAlarmTypeLayoutBinding alarmTypeLayout, View divider,
      NotificationCalendarLayoutBinding calendarLayout,
      NotificationDevChannelLayoutBinding devChannelLayout, ImageView filterIcon,
      RecyclerView notificationList, ToolbarLayoutBinding toolbarLayout,
      NotificationTopNavigationBinding topNavigationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.alarmTypeLayout = alarmTypeLayout;
    this.divider = divider;
    this.calendarLayout = calendarLayout;
    this.devChannelLayout = devChannelLayout;
    this.filterIcon = filterIcon;
    this.notificationList = notificationList;
    this.toolbarLayout = toolbarLayout;
    this.topNavigationLayout = topNavigationLayout;
  }

  /**
   * The base class never writes viewModel, so getViewModel returns whatever the subclass's
   * implementation stores.
   */
  public abstract void setViewModel(@Nullable NotificationViewModel2 viewModel);

  @Nullable
  public NotificationViewModel2 getViewModel() {
    return viewModel;
  }

  @NonNull
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the inflated view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationFragBinding>inflateInternal(inflater, R.layout.notification_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationFragBinding>inflateInternal(inflater, R.layout.notification_frag, null, false, component);
  }

  public static NotificationFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from notification_frag, the layout id passed alongside
    // it.
    return (NotificationFragBinding)bind(component, view, R.layout.notification_frag);
  }
}
