/*
 * Gives typed access to the activity_remote_setting_cloud layout. It exposes the activate button,
 * three image views, the recycler view, a Toolbar and a title as final fields, and holds a
 * RemoteSettingCloudViewModel. The static inflate and bind overloads pass this layout's id to
 * ViewDataBinding. The shorter overloads use DataBindingUtil's default component. A subclass
 * implements setViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingCloudViewModel;

/**
 * Callers get views as fields instead of calling findViewById. The concrete subclass attaches the
 * click listeners and the enabled state.
 */
public abstract class ActivityRemoteSettingCloudBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnActivate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the appcompat Toolbar view itself, unlike the remote-setting layout, which exposes an
   * include binding for its toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected RemoteSettingCloudViewModel mViewModel;

  /**
   * Views arrive in this fixed parameter order. _localFieldCount reserves the observable slots in
   * ViewDataBinding.
   */
  protected ActivityRemoteSettingCloudBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnActivate, ImageView ivBack, ImageView ivRefresh,
      ImageView ivSave, RecyclerView recyclerView, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivate = btnActivate;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivSave = ivSave;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * A subclass must store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable RemoteSettingCloudViewModel viewModel);

  @Nullable
  public RemoteSettingCloudViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityRemoteSettingCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemoteSettingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteSettingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument and component paths bind to R.layout.activity_remote_setting_cloud.
    return ViewDataBinding.<ActivityRemoteSettingCloudBinding>inflateInternal(inflater, R.layout.activity_remote_setting_cloud, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteSettingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoteSettingCloudBinding>inflateInternal(inflater, R.layout.activity_remote_setting_cloud, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityRemoteSettingCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoteSettingCloudBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id.
    return (ActivityRemoteSettingCloudBinding)bind(component, view, R.layout.activity_remote_setting_cloud);
  }
}
