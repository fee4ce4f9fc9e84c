/*
 * Holds the views of toolbar_layout: left and right containers, three images, a content layout,
 * the Toolbar, a marquee title and a subtitle. It also holds a bindable AlarmInfoRepostiory that a
 * subclass fills in through setViewModel. The static inflate and bind overloads that take no
 * component use the default data binding component, then pass on to the overloads that take one.
 * Those inflate or bind against R.layout.toolbar_layout and return the result typed as this class.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.MarqueeTextView;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MarqueeTextView marqueeTitle;

  @NonNull
  public final TextView subtitleText;

  /**
   * The bound model; subclasses assign it in setViewModel, and getViewModel returns it, possibly
   * null.
   */
  @Bindable
  protected AlarmInfoRepostiory mViewModel;

  /**
   * The subclass maps the layout's views and passes them in here. _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout leftContainer, FrameLayout rightContainer, ImageView leftImage,
      ImageView middleImage, ImageView rightImage, LinearLayout contentLayout, Toolbar toolbar,
      MarqueeTextView marqueeTitle, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.leftImage = leftImage;
    this.middleImage = middleImage;
    this.rightImage = rightImage;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.marqueeTitle = marqueeTitle;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable AlarmInfoRepostiory viewModel);

  @Nullable
  public AlarmInfoRepostiory getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates toolbar_layout and returns its binding. root and attachToRoot work as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, null, false, component);
  }

  @Deprecated
  public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from toolbar_layout and casts the result to this type.
    return (ToolbarLayoutBinding)bind(component, view, R.layout.toolbar_layout);
  }
}
