/*
 * Exposes the views of a level-1 row by name (checkBox, rootLayout and levelNameView) so they can
 * be reached directly, and holds the bound model in mData for the concrete subclass.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.notification.leveldata.Level1ItemViewModel;

/**
 * Generated view holder for layout_level_1: a channel, HDD alarm kind or face group with its check
 * box, bound to a Level1ItemViewModel (the adapter sets it as variable 6, data).
 */
public abstract class LayoutLevel1Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView levelNameView;

  /**
   * The field is protected, so code outside this package and hierarchy must go through setData
   * rather than write the field.
   */
  @Bindable
  protected Level1ItemViewModel mData;

  protected LayoutLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, ConstraintLayout rootLayout, TextView levelNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.levelNameView = levelNameView;
  }

  /**
   * This is abstract: the concrete binding decides how the model reaches the three views. The
   * annotation allows null.
   */
  public abstract void setData(@Nullable Level1ItemViewModel data);
}
