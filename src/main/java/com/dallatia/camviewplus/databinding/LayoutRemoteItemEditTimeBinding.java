/*
 * Exposes the views of the layout_remote_item_edit_time row (item layout, hour and minute edit
 * texts, label and separator text) as public final fields. It also provides static inflate and
 * bind entry points that return a binding for that layout. Every inflate overload ends in
 * inflateInternal with the same layout id, while bind attaches to an already inflated view. The
 * TimeItem view model is held here but pushed into the views only by a subclass's setViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeItem;

/**
 * LayoutRemoteItemEditTimeBindingImpl supplies setViewmodel and the binding logic; this class only
 * holds the view references and the view model.
 */
public abstract class LayoutRemoteItemEditTimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final EditText hourEditText;

  @NonNull
  public final EditText minuteEditText;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView separatorText;

  @Bindable
  protected TimeItem viewmodel;

  /**
   * _localFieldCount is the number of observed fields the subclass registers. The views arrive
   * already found in the inflated layout.
   */
  protected LayoutRemoteItemEditTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, EditText hourEditText, EditText minuteEditText, TextView label,
      TextView separatorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.hourEditText = hourEditText;
    this.minuteEditText = minuteEditText;
    this.label = label;
    this.separatorText = separatorText;
  }

  public abstract void setViewmodel(@Nullable TimeItem viewmodel);

  @Nullable
  public TimeItem getViewmodel() {
    return viewmodel;
  }

  /**
   * Uses the default binding component and passes no parent, so the row is not attached anywhere.
   */
  @NonNull
  public static LayoutRemoteItemEditTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemEditTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends here or in the next method, which passes the same layout id with a
   * null parent.
   */
  @Deprecated
  @NonNull
  public static LayoutRemoteItemEditTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemEditTimeBinding>inflateInternal(inflater, R.layout.layout_remote_item_edit_time, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemEditTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemEditTimeBinding>inflateInternal(inflater, R.layout.layout_remote_item_edit_time, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast relies on the view coming from
   * layout_remote_item_edit_time.
   */
  public static LayoutRemoteItemEditTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemEditTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRemoteItemEditTimeBinding)bind(component, view, R.layout.layout_remote_item_edit_time);
  }
}
