/*
 * Declares the typed view handles and the view model slot for the server_list_frag layout, along
 * with static factories that create or attach a binding. Every inflate overload ends in
 * inflateInternal with R.layout.server_list_frag, and the shorter forms fill in the default
 * binding component. bind does the same for a view that already exists and casts the result. A
 * subclass supplies the four views through the protected constructor and implements setViewmodel,
 * which is the path that schedules a refresh of the views.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.ServerListViewModel;

public abstract class ServerListFragBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchBox;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * Holds the view model last passed to setViewmodel; getViewmodel returns it as is, and it is
   * null until one is set.
   */
  @Bindable
  protected ServerListViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the four views arrive
   * already found in the inflated layout and stay final afterward.
   */
  protected ServerListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchBox, ToolbarLayoutBinding toolbar, RecyclerView recycler,
      LinearLayout searchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBox = searchBox;
    this.toolbar = toolbar;
    this.recycler = recycler;
    this.searchContainer = searchContainer;
  }

  public abstract void setViewmodel(@Nullable ServerListViewModel viewmodel);

  @Nullable
  public ServerListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServerListFragBinding>inflateInternal(inflater, R.layout.server_list_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<ServerListFragBinding>inflateInternal(inflater, R.layout.server_list_frag, null, false, component);
  }

  public static ServerListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServerListFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from server_list_frag, the layout id handed to bind
    // here.
    return (ServerListFragBinding)bind(component, view, R.layout.server_list_frag);
  }
}
