/*
 * Keeps the check box and name view of a level-2 row with a bindable model slot. A concrete
 * subclass supplies the views and implements setData to fill them.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.notification.leveldata.Level2ItemViewModel;

/**
 * Generated view holder for layout_level_2: a face group's channel with its check box, bound to a
 * Level2ItemViewModel (the adapter sets it as variable 6, data).
 */
public abstract class LayoutLevel2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView levelNameView;

  @Bindable
  protected Level2ItemViewModel mData;

  /**
   * Unlike the level-1 row, there is no layout reference here; only the check box and the name
   * view are kept.
   */
  protected LayoutLevel2Binding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, TextView levelNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.levelNameView = levelNameView;
  }

  public abstract void setData(@Nullable Level2ItemViewModel data);
}
