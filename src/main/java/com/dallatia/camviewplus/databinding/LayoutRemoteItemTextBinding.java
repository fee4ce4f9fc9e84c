/*
 * Gives typed access to the layout_remote_item_text layout's two text views, labelText and
 * valueText, and to the TextItem they display. The static inflate and bind methods create an
 * instance for that layout or attach one to it. A concrete subclass implements setViewmodel.
 * Callers inflate or bind first and then set the item.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;

public abstract class LayoutRemoteItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Unlike the sibling bindings, this field is named viewmodel, not mViewmodel. getViewmodel
   * returns it, and it is null until set.
   */
  @Bindable
  protected TextItem viewmodel;

  protected LayoutRemoteItemTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
  }

  /**
   * Declared abstract, so the concrete subclass decides how storing the item leads to view
   * updates.
   */
  public abstract void setViewmodel(@Nullable TextItem viewmodel);

  @Nullable
  public TextItem getViewmodel() {
    return viewmodel;
  }

  /**
   * Uses the default binding component. The parent supplies layout params and receives the view
   * only when attachToRoot is true.
   */
  @NonNull
  public static LayoutRemoteItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemTextBinding>inflateInternal(inflater, R.layout.layout_remote_item_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemTextBinding>inflateInternal(inflater, R.layout.layout_remote_item_text, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout.
   */
  public static LayoutRemoteItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRemoteItemTextBinding)bind(component, view, R.layout.layout_remote_item_text);
  }
}
