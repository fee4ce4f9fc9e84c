/*
 * Gives typed access to the views of the layout_remote_item_spinner layout, a label TextView and
 * an RSSpinner, and to the SpinnerItem they display. The static inflate and bind methods create an
 * instance for that layout or attach one to it. The concrete subclass supplies setViewmodel and
 * copies item values into the views on rebind. Callers inflate or bind first, then call
 * setViewmodel; until then the views show nothing from an item.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;

public abstract class LayoutRemoteItemSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final RSSpinner multiSpinner;

  /**
   * The item currently shown. It stays null until setViewmodel runs, and getViewmodel returns it
   * as is.
   */
  @Bindable
  protected SpinnerItem mViewmodel;

  protected LayoutRemoteItemSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, RSSpinner multiSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.multiSpinner = multiSpinner;
  }

  /**
   * The implementation stores the item and requests a rebind instead of writing the views
   * directly.
   */
  public abstract void setViewmodel(@Nullable SpinnerItem viewmodel);

  @Nullable
  public SpinnerItem getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only lends layout
   * params and the view is not added to it.
   */
  @NonNull
  public static LayoutRemoteItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSpinnerBinding>inflateInternal(inflater, R.layout.layout_remote_item_spinner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSpinnerBinding>inflateInternal(inflater, R.layout.layout_remote_item_spinner, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static LayoutRemoteItemSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRemoteItemSpinnerBinding)bind(component, view, R.layout.layout_remote_item_spinner);
  }
}
