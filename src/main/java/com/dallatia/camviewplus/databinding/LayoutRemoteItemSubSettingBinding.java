/*
 * Gives typed access to the layout_remote_item_sub_setting layout's views, a next-arrow image, two
 * text views and a spacer view, and to the SubItem they show. The static inflate and bind methods
 * create an instance for that layout or attach one to it. The concrete subclass implements
 * setViewmodel and fills leftText and tvItemName from the item and from its labelValue LiveData.
 * The binding's own update code never writes ivItemNext or recycleItemSpace; callers reach them
 * through these fields.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SubItem;

public abstract class LayoutRemoteItemSubSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemNext;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final View recycleItemSpace;

  @NonNull
  public final TextView tvItemName;

  /**
   * Set only through setViewmodel. While it is null, both texts are bound to null.
   */
  @Bindable
  protected SubItem mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The implementation
   * passes 1, for labelValue.
   */
  protected LayoutRemoteItemSubSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivItemNext, TextView leftText, View recycleItemSpace,
      TextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemNext = ivItemNext;
    this.leftText = leftText;
    this.recycleItemSpace = recycleItemSpace;
    this.tvItemName = tvItemName;
  }

  public abstract void setViewmodel(@Nullable SubItem viewmodel);

  @Nullable
  public SubItem getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only lends layout
   * params.
   */
  @NonNull
  public static LayoutRemoteItemSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemSubSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSubSettingBinding>inflateInternal(inflater, R.layout.layout_remote_item_sub_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSubSettingBinding>inflateInternal(inflater, R.layout.layout_remote_item_sub_setting, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout.
   */
  public static LayoutRemoteItemSubSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemSubSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRemoteItemSubSettingBinding)bind(component, view, R.layout.layout_remote_item_sub_setting);
  }
}
