/*
 * Declares the typed binding for the live_tool_land_nav layout. It exposes the device, record and
 * capture buttons and the nav container as final view fields, and holds the LiveViewModel variable
 * that a concrete subclass binds through setViewmodel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.live_tool_land_nav, and the bind overloads wrap a
 * view that has already been inflated. The overloads with no component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveViewModel;

public abstract class LiveToolLandNavBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceButton;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final LinearLayout navLayout;

  /**
   * The subclass writes this field in setViewmodel. getViewmodel only returns it, and it is null
   * until a view model is set.
   */
  @Bindable
  protected LiveViewModel mViewmodel;

  /**
   * The four views are assigned once here and are final after that. _localFieldCount is the number
   * of observable slots the subclass tracks.
   */
  protected LiveToolLandNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceButton, ImageView recordButton, ImageView captureButton,
      LinearLayout navLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceButton = deviceButton;
    this.recordButton = recordButton;
    this.captureButton = captureButton;
    this.navLayout = navLayout;
  }

  public abstract void setViewmodel(@Nullable LiveViewModel viewmodel);

  @Nullable
  public LiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LiveToolLandNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveToolLandNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through unchanged, so a caller that wants the view added to a
    // parent must pass attachToRoot true.
    return ViewDataBinding.<LiveToolLandNavBinding>inflateInternal(inflater, R.layout.live_tool_land_nav, root, attachToRoot, component);
  }

  @NonNull
  public static LiveToolLandNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveToolLandNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attachment.
    return ViewDataBinding.<LiveToolLandNavBinding>inflateInternal(inflater, R.layout.live_tool_land_nav, null, false, component);
  }

  public static LiveToolLandNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveToolLandNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from live_tool_land_nav, the layout id passed here.
    return (LiveToolLandNavBinding)bind(component, view, R.layout.live_tool_land_nav);
  }
}
