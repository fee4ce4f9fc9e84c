/*
 * Declares the views and bindable variables of the device list item layout, device_list_item: a
 * container, eight status icons and four text fields, plus the RSDevice, DeviceModel and
 * DeviceListViewModel the item shows. The constructor only stores view references that a concrete
 * subclass resolves. Setting a variable is left to that subclass, and the getters return what was
 * stored. The static inflate and bind methods create or attach a binding for that layout, using
 * the default binding component unless one is given.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.DeviceListViewModel;

public abstract class DeviceListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivMotion;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected RSDevice device;

  @Bindable
  protected DeviceModel deviceModel;

  @Bindable
  protected DeviceListViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected DeviceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemContainer, ImageView ivOnline, ImageView ivRecord, ImageView ivAlarm,
      ImageView ivMotion, ImageView ivLock, ImageView ivWifi, ImageView ivPlay, ImageView ivStatus,
      TextView tvName, TextView tvAddress, TextView tvPort, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.ivOnline = ivOnline;
    this.ivRecord = ivRecord;
    this.ivAlarm = ivAlarm;
    this.ivMotion = ivMotion;
    this.ivLock = ivLock;
    this.ivWifi = ivWifi;
    this.ivPlay = ivPlay;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvAddress = tvAddress;
    this.tvPort = tvPort;
    this.tvType = tvType;
  }

  /**
   * Each setter is abstract so that the subclass can store the value and also schedule a rebind.
   */
  public abstract void setDevice(@Nullable RSDevice device);

  @Nullable
  public RSDevice getDevice() {
    return device;
  }

  public abstract void setDeviceModel(@Nullable DeviceModel deviceModel);

  @Nullable
  public DeviceModel getDeviceModel() {
    return deviceModel;
  }

  public abstract void setViewModel(@Nullable DeviceListViewModel viewModel);

  @Nullable
  public DeviceListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates device_list_item, optionally into root, and returns the binding for its views.
    return ViewDataBinding.<DeviceListItemBinding>inflateInternal(inflater, R.layout.device_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeviceListItemBinding>inflateInternal(inflater, R.layout.device_list_item, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from device_list_item, without
   * inflating again.
   */
  public static DeviceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from device_list_item, which is the layout id passed
    // here.
    return (DeviceListItemBinding)bind(component, view, R.layout.device_list_item);
  }
}
