/*
 * Abstract binding for the level-0 row of the pair-channel layout: it exposes the root
 * ConstraintLayout, the expand icon and the two name text views as final fields, and holds the
 * bound ChannelGroupItem. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_pair_channel_level_0. Subclasses
 * implement setData, which stores the item and pushes it into the views.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.channelitem.ChannelGroupItem;

public abstract class LayoutPairChannelLevel0Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView levelDetailNameView;

  @NonNull
  public final TextView levelNameView;

  /**
   * Protected so the subclass's setData can store it; getData returns it unchanged, null until
   * set.
   */
  @Bindable
  protected ChannelGroupItem mData;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already found in the inflated tree.
   */
  protected LayoutPairChannelLevel0Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView expandIcon,
      TextView levelDetailNameView, TextView levelNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.expandIcon = expandIcon;
    this.levelDetailNameView = levelDetailNameView;
    this.levelNameView = levelNameView;
  }

  public abstract void setData(@Nullable ChannelGroupItem data);

  @Nullable
  public ChannelGroupItem getData() {
    return mData;
  }

  @NonNull
  public static LayoutPairChannelLevel0Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPairChannelLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same default component, forwarded to the four-argument variant.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPairChannelLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with this layout id; parent and attachToParent
    // decide whether the row is added to the parent.
    return ViewDataBinding.<LayoutPairChannelLevel0Binding>inflateInternal(inflater, R.layout.layout_pair_channel_level_0, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPairChannelLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false builds the row without parent layout params and leaves it
    // unattached.
    return ViewDataBinding.<LayoutPairChannelLevel0Binding>inflateInternal(inflater, R.layout.layout_pair_channel_level_0, null, false, component);
  }

  public static LayoutPairChannelLevel0Binding bind(@NonNull View view) {
    // For a view already inflated from this layout; ViewDataBinding.bind returns the binding for
    // it, and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPairChannelLevel0Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPairChannelLevel0Binding)bind(component, view, R.layout.layout_pair_channel_level_0);
  }
}
