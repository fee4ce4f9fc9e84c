/*
 * Declares the typed handle for the QR code row layout: a QRCodeView and a label TextView, plus a
 * bindable QrCodeItem that subclasses push into them. The inflate and bind factories create or
 * attach a binding for R.layout.layout_remote_item_qr_view. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones.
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
import com.dallatia.camviewplus.customwidget.QRCodeView;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.QrCodeItem;

public abstract class LayoutRemoteItemQrViewBinding extends ViewDataBinding {
  @NonNull
  public final QRCodeView qrCodeView;

  @NonNull
  public final TextView labelText;

  /**
   * Set only through the subclass's setViewmodel, which also schedules the rebind; getViewmodel
   * returns it as is, null until one is set.
   */
  @Bindable
  protected QrCodeItem viewmodel;

  protected LayoutRemoteItemQrViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QRCodeView qrCodeView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCodeView = qrCodeView;
    this.labelText = labelText;
  }

  public abstract void setViewmodel(@Nullable QrCodeItem viewmodel);

  @Nullable
  public QrCodeItem getViewmodel() {
    return viewmodel;
  }

  @NonNull
  public static LayoutRemoteItemQrViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemQrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false the parent only
    // supplies the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemQrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemQrViewBinding>inflateInternal(inflater, R.layout.layout_remote_item_qr_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemQrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params from the XML are not applied and the root is
    // not attached.
    return ViewDataBinding.<LayoutRemoteItemQrViewBinding>inflateInternal(inflater, R.layout.layout_remote_item_qr_view, null, false, component);
  }

  public static LayoutRemoteItemQrViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemQrViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout, then narrows
    // it to this type.
    return (LayoutRemoteItemQrViewBinding)bind(component, view, R.layout.layout_remote_item_qr_view);
  }
}
