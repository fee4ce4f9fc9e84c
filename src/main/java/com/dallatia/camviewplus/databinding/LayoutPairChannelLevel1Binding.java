/*
 * Abstract binding for the level-1 channel row of the pair-channel layout: it exposes the
 * checkbox, the root ConstraintLayout and the name text view, and holds the bound ChannelItem. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_pair_channel_level_1, and subclasses implement setData.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.channelitem.ChannelItem;

public abstract class LayoutPairChannelLevel1Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView levelNameView;

  /**
   * Protected so the subclass's setData can store it; getData returns it unchanged, null until
   * set.
   */
  @Bindable
  protected ChannelItem mData;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the three views
   * arrive already found.
   */
  protected LayoutPairChannelLevel1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, ConstraintLayout rootLayout, TextView levelNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.levelNameView = levelNameView;
  }

  public abstract void setData(@Nullable ChannelItem data);

  @Nullable
  public ChannelItem getData() {
    return mData;
  }

  @NonNull
  public static LayoutPairChannelLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPairChannelLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument variant with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPairChannelLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutPairChannelLevel1Binding>inflateInternal(inflater, R.layout.layout_pair_channel_level_1, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPairChannelLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false builds the row unattached and without parent layout params.
    return ViewDataBinding.<LayoutPairChannelLevel1Binding>inflateInternal(inflater, R.layout.layout_pair_channel_level_1, null, false, component);
  }

  public static LayoutPairChannelLevel1Binding bind(@NonNull View view) {
    // For a view already inflated from this layout; the result of ViewDataBinding.bind is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPairChannelLevel1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPairChannelLevel1Binding)bind(component, view, R.layout.layout_pair_channel_level_1);
  }
}
