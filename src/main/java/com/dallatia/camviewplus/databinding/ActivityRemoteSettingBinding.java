/*
 * Gives typed access to the activity_remote_setting layout. It exposes the included toolbar's
 * binding, the content layout, three text views and the recycler view as final fields, and holds a
 * DeviceFtpCheckViewModel. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The shorter
 * overloads fill in DataBindingUtil's default component. A subclass implements setViewModel to
 * store the model and schedule a rebind.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.DeviceFtpCheckViewModel;

public abstract class ActivityRemoteSettingBinding extends ViewDataBinding {
  /**
   * Holds the binding object of the included toolbar layout, not a view, so the toolbar's own
   * fields are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView remoteSchedule;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final RecyclerView rvSetting;

  @Bindable
  protected DeviceFtpCheckViewModel mViewModel;

  /**
   * The subclass supplies the views in this parameter order. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve.
   */
  protected ActivityRemoteSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding toolbar, ConstraintLayout contentLayout, TextView remoteSchedule,
      TextView btnConfirm, TextView tvProgress, RecyclerView rvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.remoteSchedule = remoteSchedule;
    this.btnConfirm = btnConfirm;
    this.tvProgress = tvProgress;
    this.rvSetting = rvSetting;
  }

  public abstract void setViewModel(@Nullable DeviceFtpCheckViewModel viewModel);

  @Nullable
  public DeviceFtpCheckViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component to the two-argument overload, which inflates with
   * no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityRemoteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the parent and whether to attach, while still using the default
   * component.
   */
  @NonNull
  public static ActivityRemoteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the overload below, pairing this class with
    // R.layout.activity_remote_setting.
    return ViewDataBinding.<ActivityRemoteSettingBinding>inflateInternal(inflater, R.layout.activity_remote_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoteSettingBinding>inflateInternal(inflater, R.layout.activity_remote_setting, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ActivityRemoteSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoteSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding for the layout
    // id given.
    return (ActivityRemoteSettingBinding)bind(component, view, R.layout.activity_remote_setting);
  }
}
