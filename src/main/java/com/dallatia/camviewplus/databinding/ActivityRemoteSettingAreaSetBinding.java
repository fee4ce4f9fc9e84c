/*
 * Declares the views and the bindable BlockRegionController variable of the remote-setting area
 * layout, and the static entry points that either inflate activity_remote_setting_area_set or
 * attach to an already inflated hierarchy. The concrete binding fills the view fields once through
 * the constructor, and subclasses must supply setViewmodel.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.AreaSetView;
import com.dallatia.camviewplus.remotesetting.BlockRegionController;
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView;

public abstract class ActivityRemoteSettingAreaSetBinding extends ViewDataBinding {
  @NonNull
  public final AreaSetView areaSetView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView clearAllButton;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RemoteSettingVideoView previewView;

  /**
   * Written by the subclass's setViewmodel and null until a controller is assigned; getViewmodel
   * returns it as stored.
   */
  @Bindable
  protected BlockRegionController mViewmodel;

  /**
   * Receives views already located by the concrete binding; _localFieldCount is the number of
   * observable slots that subclass uses.
   */
  protected ActivityRemoteSettingAreaSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AreaSetView areaSetView, ImageView backButton, Toolbar toolbar,
      TextView clearAllButton, TextView selectAllButton, TextView titleText,
      RemoteSettingVideoView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaSetView = areaSetView;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.clearAllButton = clearAllButton;
    this.selectAllButton = selectAllButton;
    this.titleText = titleText;
    this.previewView = previewView;
  }

  public abstract void setViewmodel(@Nullable BlockRegionController viewmodel);

  @Nullable
  public BlockRegionController getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityRemoteSettingAreaSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemoteSettingAreaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteSettingAreaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding; when attachToRoot is true the inflated views are
    // added to root.
    return ViewDataBinding.<ActivityRemoteSettingAreaSetBinding>inflateInternal(inflater, R.layout.activity_remote_setting_area_set, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteSettingAreaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoteSettingAreaSetBinding>inflateInternal(inflater, R.layout.activity_remote_setting_area_set, null, false, component);
  }

  /**
   * For a view hierarchy already inflated from activity_remote_setting_area_set; it uses the
   * default binding component.
   */
  public static ActivityRemoteSettingAreaSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoteSettingAreaSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRemoteSettingAreaSetBinding)bind(component, view, R.layout.activity_remote_setting_area_set);
  }
}
