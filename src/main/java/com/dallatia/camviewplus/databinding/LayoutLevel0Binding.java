/*
 * Keeps the check box, the layout and the text view of a level-0 row, plus a bindable slot for its
 * model. A concrete subclass fills that slot by implementing setData.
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

import com.dallatia.camviewplus.notification.leveldata.Level0ItemViewModel;

/**
 * Generated view holder for layout_level_0: an alarm type's name and its check box (none, some or
 * all of its children chosen), bound to a Level0ItemViewModel (the adapter sets it as variable 6,
 * data).
 */
public abstract class LayoutLevel0Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox q;

  @NonNull
  public final ConstraintLayout r;

  @NonNull
  public final TextView s;

  @Bindable
  protected Level0ItemViewModel t;

  /**
   * In Java the super call must come first, so the base is set up with the root and the
   * observed-field count before the views are stored.
   */
  protected LayoutLevel0Binding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox q, ConstraintLayout r, TextView s) {
    super(_bindingComponent, _root, _localFieldCount);
    this.q = q;
    this.r = r;
    this.s = s;
  }

  public abstract void setData(@Nullable Level0ItemViewModel data);
}
