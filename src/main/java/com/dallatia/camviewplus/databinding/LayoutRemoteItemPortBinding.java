/*
 * Declares the typed handle for the port row layout: a check box, a label and two text fields for
 * the internal and external port. It also holds a bindable PortItem that subclasses push into
 * those views. The static inflate and bind methods create or attach a binding for
 * R.layout.layout_remote_item_port. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which call into
 * ViewDataBinding.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PortItem;

public abstract class LayoutRemoteItemPortBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText internalPort;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final EditText externalPort;

  /**
   * Written by the subclass's setViewmodel; read back by getViewmodel and by the inverse listeners
   * that copy user input into its LiveData fields.
   */
  @Bindable
  protected PortItem viewmodel;

  /**
   * The local field count tells the base class how many observable objects the subclass may
   * register under ids 0 to count minus one.
   */
  protected LayoutRemoteItemPortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, EditText internalPort, TextView labelText, EditText externalPort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.internalPort = internalPort;
    this.labelText = labelText;
    this.externalPort = externalPort;
  }

  public abstract void setViewmodel(@Nullable PortItem viewmodel);

  @Nullable
  public PortItem getViewmodel() {
    return viewmodel;
  }

  @NonNull
  public static LayoutRemoteItemPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false the parent only
    // supplies the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemPortBinding>inflateInternal(inflater, R.layout.layout_remote_item_port, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root's layout params from the XML are not applied and
    // the root is not attached anywhere.
    return ViewDataBinding.<LayoutRemoteItemPortBinding>inflateInternal(inflater, R.layout.layout_remote_item_port, null, false, component);
  }

  public static LayoutRemoteItemPortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemPortBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from this layout, then
    // narrows it to this type.
    return (LayoutRemoteItemPortBinding)bind(component, view, R.layout.layout_remote_item_port);
  }
}
