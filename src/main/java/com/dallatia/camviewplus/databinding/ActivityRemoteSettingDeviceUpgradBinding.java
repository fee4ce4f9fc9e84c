/*
 * Gives typed access to the activity_remote_setting_device_upgrad layout. It exposes eleven views
 * as final fields: title, progress and action containers, a divider, an icon, a file list, a
 * Toolbar and four text views. It holds a FtpUpgradeViewModel under the property name viewmodel,
 * so the accessors are setViewmodel and getViewmodel, unlike the viewModel used by the other two
 * layouts. The static inflate and bind overloads pass this layout's id to ViewDataBinding, and the
 * shorter overloads use DataBindingUtil's default component. A subclass implements setViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.FtpUpgradeViewModel;

/**
 * Callers use these fields instead of findViewById. Rendering and observing are left to the
 * concrete subclass.
 */
public abstract class ActivityRemoteSettingDeviceUpgradBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUpgradeTitle;

  /**
   * The two RelativeLayout fields are the containers for the progress area and the action area.
   */
  @NonNull
  public final RelativeLayout rlUpgradeProgress;

  @NonNull
  public final RelativeLayout rlUpgradeAction;

  /**
   * Typed as a plain View, so only generic View methods are available on the divider.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivUpgradeIcon;

  @NonNull
  public final RecyclerView rvUpgradeFiles;

  /**
   * The same appcompat Toolbar class as the import, written out in full.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvUpgradeStatus;

  @NonNull
  public final TextView tvUpgradeButton;

  /**
   * Named mViewmodel with a lowercase second m. Only a subclass's setViewmodel writes it, and
   * getViewmodel returns it.
   */
  @Bindable
  protected FtpUpgradeViewModel mViewmodel;

  /**
   * The subclass must pass the views in exactly this order. The count reserves observable slots in
   * ViewDataBinding.
   */
  protected ActivityRemoteSettingDeviceUpgradBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvUpgradeTitle, RelativeLayout rlUpgradeProgress,
      RelativeLayout rlUpgradeAction, View dividerView, ImageView ivUpgradeIcon,
      RecyclerView rvUpgradeFiles, Toolbar toolbar, TextView tvFileName, TextView tvFileSize,
      TextView tvUpgradeStatus, TextView tvUpgradeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.rlUpgradeProgress = rlUpgradeProgress;
    this.rlUpgradeAction = rlUpgradeAction;
    this.dividerView = dividerView;
    this.ivUpgradeIcon = ivUpgradeIcon;
    this.rvUpgradeFiles = rvUpgradeFiles;
    this.toolbar = toolbar;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvUpgradeStatus = tvUpgradeStatus;
    this.tvUpgradeButton = tvUpgradeButton;
  }

  /**
   * Code written for the other layouts' setViewModel must call this differently cased name
   * instead.
   */
  public abstract void setViewmodel(@Nullable FtpUpgradeViewModel viewmodel);

  @Nullable
  public FtpUpgradeViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component, with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityRemoteSettingDeviceUpgradBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pick the parent and attach behaviour while keeping the default component.
   */
  @NonNull
  public static ActivityRemoteSettingDeviceUpgradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteSettingDeviceUpgradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths pass R.layout.activity_remote_setting_device_upgrad.
    return ViewDataBinding.<ActivityRemoteSettingDeviceUpgradBinding>inflateInternal(inflater, R.layout.activity_remote_setting_device_upgrad, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteSettingDeviceUpgradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoteSettingDeviceUpgradBinding>inflateInternal(inflater, R.layout.activity_remote_setting_device_upgrad, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityRemoteSettingDeviceUpgradBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoteSettingDeviceUpgradBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id.
    return (ActivityRemoteSettingDeviceUpgradBinding)bind(component, view, R.layout.activity_remote_setting_device_upgrad);
  }
}
