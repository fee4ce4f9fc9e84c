/*
 * Declares the typed view handles and the data item for the item_intelligence_type_1 row layout,
 * together with static factories that inflate or bind that layout. Each factory without a
 * component argument passes DataBindingUtil's default component to its component variant. All of
 * them end in ViewDataBinding's inflateInternal or bind with the same layout id, while the
 * concrete subclass supplies setData.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.intelligence.IntelligenceSubItem;

public abstract class ItemIntelligenceType1Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected IntelligenceSubItem data;

  /**
   * _localFieldCount is how many observables the subclass may register; the two views arrive
   * already located by the subclass.
   */
  protected ItemIntelligenceType1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox selectBox, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectBox = selectBox;
    this.titleView = titleView;
  }

  public abstract void setData(@Nullable IntelligenceSubItem data);

  @Nullable
  public IntelligenceSubItem getData() {
    return data;
  }

  @NonNull
  public static ItemIntelligenceType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIntelligenceType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntelligenceType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout parameters, and when attachToParent is true the new row is also added
    // to it.
    return ViewDataBinding.<ItemIntelligenceType1Binding>inflateInternal(inflater, R.layout.item_intelligence_type_1, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemIntelligenceType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated without layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ItemIntelligenceType1Binding>inflateInternal(inflater, R.layout.item_intelligence_type_1, null, false, component);
  }

  public static ItemIntelligenceType1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntelligenceType1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_intelligence_type_1 layout.
    return (ItemIntelligenceType1Binding)bind(component, view, R.layout.item_intelligence_type_1);
  }
}
