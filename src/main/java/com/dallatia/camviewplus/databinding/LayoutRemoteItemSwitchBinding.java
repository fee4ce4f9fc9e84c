/*
 * Gives typed access to the layout_remote_item_switch layout's label, switch container and
 * SwitchCompat, and to the SwitchItem they represent. The static inflate and bind methods create
 * an instance for that layout or attach one to it. The concrete subclass implements setViewmodel.
 * It drives the label text and the switch's checked and enabled state, and it writes user toggles
 * back into the item. Call setViewmodel after inflating, because until then the views reflect a
 * null item.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;

public abstract class LayoutRemoteItemSwitchBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout switchContainer;

  @NonNull
  public final SwitchCompat switchView;

  /**
   * Null until setViewmodel runs. The subclass's toggle listener reads it at the moment of each
   * change.
   */
  @Bindable
  protected SwitchItem mViewmodel;

  /**
   * The subclass passes 2 for _localFieldCount: one observable slot for the disable LiveData and
   * one for the labelValue LiveData.
   */
  protected LayoutRemoteItemSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelText, RelativeLayout switchContainer,
      SwitchCompat switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.switchContainer = switchContainer;
    this.switchView = switchView;
  }

  public abstract void setViewmodel(@Nullable SwitchItem viewmodel);

  @Nullable
  public SwitchItem getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the row is added to root, or
   * whether root only lends layout params.
   */
  @NonNull
  public static LayoutRemoteItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSwitchBinding>inflateInternal(inflater, R.layout.layout_remote_item_switch, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSwitchBinding>inflateInternal(inflater, R.layout.layout_remote_item_switch, null, false, component);
  }

  /**
   * Attaches to a row already inflated from this layout.
   */
  public static LayoutRemoteItemSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRemoteItemSwitchBinding)bind(component, view, R.layout.layout_remote_item_switch);
  }
}
