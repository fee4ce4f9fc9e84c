/*
 * Declares the binding contract for the live_device_item layout: nine typed view references, a
 * DeviceItemEntity variable and a DevicePushSettingViewModel variable. A concrete subclass
 * supplies the two variable setters and the rebind logic. The static inflate and bind overloads
 * funnel into ViewDataBinding.inflateInternal or bind with this layout's id. The overloads that
 * take no component use DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.DeviceItemEntity;
import com.dallatia.camviewplus.notification.DevicePushSettingViewModel;

public abstract class LiveDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat nfPushSwitch;

  @NonNull
  public final SwitchCompat rAlarmSwitch;

  @NonNull
  public final ImageView nfSettingImg;

  @NonNull
  public final ImageView rSettingImg;

  @NonNull
  public final ImageView rDevStatus;

  @NonNull
  public final ImageView rManualAlarm;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView rDetail;

  @Bindable
  protected DeviceItemEntity mViewModel;

  @Bindable
  protected DevicePushSettingViewModel mNfSettingVM;

  /**
   * _localFieldCount tells the superclass how many observable slots the concrete subclass will
   * register; the view arguments are stored as given.
   */
  protected LiveDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat nfPushSwitch, SwitchCompat rAlarmSwitch, ImageView nfSettingImg,
      ImageView rSettingImg, ImageView rDevStatus, ImageView rManualAlarm,
      RelativeLayout rootLayout, LinearLayout contentLayout, TextView rDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nfPushSwitch = nfPushSwitch;
    this.rAlarmSwitch = rAlarmSwitch;
    this.nfSettingImg = nfSettingImg;
    this.rSettingImg = rSettingImg;
    this.rDevStatus = rDevStatus;
    this.rManualAlarm = rManualAlarm;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.rDetail = rDetail;
  }

  /**
   * Abstract so the concrete binding can mark its dirty state and schedule a rebind along with
   * storing the field.
   */
  public abstract void setViewModel(@Nullable DeviceItemEntity viewModel);

  @Nullable
  public DeviceItemEntity getViewModel() {
    return mViewModel;
  }

  public abstract void setNfSettingVM(@Nullable DevicePushSettingViewModel nfSettingVM);

  @Nullable
  public DevicePushSettingViewModel getNfSettingVM() {
    return mNfSettingVM;
  }

  @NonNull
  public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, root only supplies layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveDeviceItemBinding>inflateInternal(inflater, R.layout.live_device_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<LiveDeviceItemBinding>inflateInternal(inflater, R.layout.live_device_item, null, false, component);
  }

  public static LiveDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from live_device_item and casts
    // it to this type.
    return (LiveDeviceItemBinding)bind(component, view, R.layout.live_device_item);
  }
}
