/*
 * Declares the labelText and valueText views and the viewmodel variable of the
 * layout_remote_item_time_text layout. Each inflate and bind factory passes that layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using DataBindingUtil's default
 * component if none is given. The concrete subclass implements setViewmodel and keeps the views
 * updated.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeTextItem;

public abstract class LayoutRemoteItemTimeTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected TimeTextItem viewmodel;

  /**
   * _localFieldCount tells the base class how many observables the subclass watches; the two
   * TextViews are fixed here and never reassigned.
   */
  protected LayoutRemoteItemTimeTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public abstract void setViewmodel(@Nullable TimeTextItem viewmodel);

  @Nullable
  public TimeTextItem getViewmodel() {
    return viewmodel;
  }

  @NonNull
  public static LayoutRemoteItemTimeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemTimeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and with attachToRoot true the inflated view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemTimeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemTimeTextBinding>inflateInternal(inflater, R.layout.layout_remote_item_time_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemTimeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemTimeTextBinding>inflateInternal(inflater, R.layout.layout_remote_item_time_text, null, false, component);
  }

  /**
   * Expects a view inflated from layout_remote_item_time_text.
   */
  public static LayoutRemoteItemTimeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemTimeTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRemoteItemTimeTextBinding)ViewDataBinding.bind(component, view, R.layout.layout_remote_item_time_text);
  }
}
