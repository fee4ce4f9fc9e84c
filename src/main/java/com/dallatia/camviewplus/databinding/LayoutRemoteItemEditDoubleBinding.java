/*
 * Declares the binding for layout_remote_item_edit_double. It exposes two EditTexts, a label
 * TextView and an error TextView as public final fields, plus one bindable DoubleEditItem slot.
 * Static inflate and bind factories create instances through ViewDataBinding with the default
 * DataBindingUtil component. A concrete subclass implements setViewmodel, which callers use after
 * inflating. Unlike the single edit binding, it has no input-type slot.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DoubleEditItem;

public abstract class LayoutRemoteItemEditDoubleBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final TextView errorText;

  @Bindable
  protected DoubleEditItem viewmodel;

  /**
   * The view references are stored exactly as the subclass passes them, in firstEditText, label,
   * secondEditText, errorText order.
   */
  protected LayoutRemoteItemEditDoubleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText firstEditText, TextView label, EditText secondEditText,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEditText = firstEditText;
    this.label = label;
    this.secondEditText = secondEditText;
    this.errorText = errorText;
  }

  /**
   * The implementation assigns viewmodel and schedules a rebind. A null value clears the bound
   * views.
   */
  public abstract void setViewmodel(@Nullable DoubleEditItem viewmodel);

  @Nullable
  public DoubleEditItem getViewmodel() {
    // Returns the item last stored by the subclass's setViewmodel, or null before one is set.
    return viewmodel;
  }

  @NonNull
  public static LayoutRemoteItemEditDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the default binding component so callers do not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemEditDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemEditDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, leaving the row unattached.
    return ViewDataBinding.<LayoutRemoteItemEditDoubleBinding>inflateInternal(inflater, R.layout.layout_remote_item_edit_double, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemEditDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the inflated row to root; root may be null only when attachToRoot is
    // false.
    return ViewDataBinding.<LayoutRemoteItemEditDoubleBinding>inflateInternal(inflater, R.layout.layout_remote_item_edit_double, root, attachToRoot, bindingComponent);
  }

  public static LayoutRemoteItemEditDoubleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemEditDoubleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on the view having been inflated from layout_remote_item_edit_double.
    return (LayoutRemoteItemEditDoubleBinding)bind(bindingComponent, view, R.layout.layout_remote_item_edit_double);
  }
}
