/*
 * Keeps the two views of a level-2 row and a bindable model slot. The concrete subclass supplies
 * the views and implements setData.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.notification.leveldata.Level2JsonPushItemViewModel;

/**
 * Generated view holder for layout_jsonpush_level_2: a face group's channel with its check box,
 * bound to a Level2JsonPushItemViewModel (the adapter sets it as variable 6, data).
 */
public abstract class LayoutJsonpushLevel2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox q;

  @NonNull
  public final TextView r;

  @Bindable
  protected Level2JsonPushItemViewModel s;

  /**
   * This row keeps no layout reference, so the holder can reach only the check box and the text
   * view.
   */
  protected LayoutJsonpushLevel2Binding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox q, TextView r) {
    super(_bindingComponent, _root, _localFieldCount);
    this.q = q;
    this.r = r;
  }

  public abstract void setData(@Nullable Level2JsonPushItemViewModel data);
}
