/*
 * Holds the view references and the bindable model slot for one row. A concrete subclass finds the
 * views, passes them to the constructor and implements setData to push a model into them.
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

import com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel;

/**
 * Generated view holder for layout_jsonpush_level_1: a channel, HDD alarm kind or face group with
 * its check box, bound to a Level1JsonPushItemViewModel (the adapter sets it as variable 6, data).
 */
public abstract class LayoutJsonpushLevel1Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox q;

  @NonNull
  public final ConstraintLayout r;

  @NonNull
  public final TextView s;

  @Bindable
  protected Level1JsonPushItemViewModel t;

  /**
   * Stores the three views exactly as they are passed. Their types all differ, so a swapped
   * argument would not compile.
   */
  protected LayoutJsonpushLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox q, ConstraintLayout r, TextView s) {
    super(_bindingComponent, _root, _localFieldCount);
    this.q = q;
    this.r = r;
    this.s = s;
  }

  /**
   * This is abstract, so a row can only be bound through a concrete subclass. The annotation
   * allows null.
   */
  public abstract void setData(@Nullable Level1JsonPushItemViewModel data);
}
