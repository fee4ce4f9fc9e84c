/*
 * Declares the binding for layout_remote_item_edit. It exposes the EditText and the label TextView
 * as public final fields and holds two bindable slots, an InputType and an EditItem. Static
 * inflate and bind factories produce instances through ViewDataBinding and the default
 * DataBindingUtil component. The setters are abstract, and LayoutRemoteItemEditBindingImpl
 * supplies them. A caller gets an instance from inflate or bind, then calls setViewmodel to fill
 * the row.
 */
package com.dallatia.camviewplus.databinding;

import android.text.InputType;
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
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;

public abstract class LayoutRemoteItemEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView label;

  @Bindable
  protected InputType mInputType;

  @Bindable
  protected EditItem mViewmodel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * LayoutRemoteItemEditBindingImpl passes 2.
   */
  protected LayoutRemoteItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.label = label;
  }

  public abstract void setInputType(@Nullable InputType inputType);

  @Nullable
  public InputType getInputType() {
    return mInputType;
  }

  public abstract void setViewmodel(@Nullable EditItem viewmodel);

  @Nullable
  public EditItem getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutRemoteItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned row is not added to any
    // ViewGroup.
    return ViewDataBinding.<LayoutRemoteItemEditBinding>inflateInternal(inflater, R.layout.layout_remote_item_edit, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated row is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<LayoutRemoteItemEditBinding>inflateInternal(inflater, R.layout.layout_remote_item_edit, root, attachToRoot, bindingComponent);
  }

  public static LayoutRemoteItemEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemEditBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on the view having been inflated from layout_remote_item_edit.
    return (LayoutRemoteItemEditBinding)bind(bindingComponent, view, R.layout.layout_remote_item_edit);
  }
}
