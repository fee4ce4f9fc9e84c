/*
 * Declares the views and the viewmodel variable of the layout_remote_item_text_three_spinner
 * layout: a title TextView, three RSSpinner widgets and a value TextView. Every inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id,
 * using DataBindingUtil's default component when none is given. The concrete subclass that they
 * create implements setViewmodel and fills the views.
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
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextThreeSpinnerItem;

public abstract class LayoutRemoteItemTextThreeSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RSSpinner firstSpinner;

  @NonNull
  public final RSSpinner secondSpinner;

  @NonNull
  public final RSSpinner thirdSpinner;

  @NonNull
  public final TextView valueText;

  /**
   * Read through getViewmodel and written by the subclass's setViewmodel, which also schedules the
   * rebind.
   */
  @Bindable
  protected TextThreeSpinnerItem viewmodel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass tracks; the five
   * view references are fixed here and never reassigned.
   */
  protected LayoutRemoteItemTextThreeSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, RSSpinner firstSpinner, RSSpinner secondSpinner,
      RSSpinner thirdSpinner, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.thirdSpinner = thirdSpinner;
    this.valueText = valueText;
  }

  public abstract void setViewmodel(@Nullable TextThreeSpinnerItem viewmodel);

  @Nullable
  public TextThreeSpinnerItem getViewmodel() {
    return viewmodel;
  }

  @NonNull
  public static LayoutRemoteItemTextThreeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemTextThreeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and with attachToRoot true the inflated view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemTextThreeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemTextThreeSpinnerBinding>inflateInternal(inflater, R.layout.layout_remote_item_text_three_spinner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemTextThreeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemTextThreeSpinnerBinding>inflateInternal(inflater, R.layout.layout_remote_item_text_three_spinner, null, false, component);
  }

  public static LayoutRemoteItemTextThreeSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemTextThreeSpinnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this same layout and casts the result to this type.
    return (LayoutRemoteItemTextThreeSpinnerBinding)ViewDataBinding.bind(component, view, R.layout.layout_remote_item_text_three_spinner);
  }
}
