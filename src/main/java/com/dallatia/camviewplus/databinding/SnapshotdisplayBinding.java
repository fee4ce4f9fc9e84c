/*
 * Holds the views of the snapshot display screen, which the concrete subclass finds and passes to
 * the constructor: the picture pager, the included toolbar and the bottom bar's gallery, rotate
 * and share buttons. The subclass's setViewModel stores the view model, and getViewModel reads it
 * back. inflate and bind build the concrete binding through the default data binding component.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ViewPagerFixed;
import com.dallatia.camviewplus.file.SnapShotDisPlayViewModel;

/**
 * Base binding for snapshotdisplay: the picture pager, the toolbar and the action buttons.
 */
public abstract class SnapshotdisplayBinding extends ViewDataBinding {

  @NonNull
  public final ImageView addToGalleryImage;

  @NonNull
  public final ImageView leftRotateImage;

  @NonNull
  public final ImageView rightRotateImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ViewPagerFixed snapshotViewpager;

  /**
   * The included toolbar has its own binding, so its views are reached through this field rather
   * than directly.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Null until setViewModel is called; getViewModel returns it as it stands.
   */
  @Bindable
  protected SnapShotDisPlayViewModel mViewModel;

  protected SnapshotdisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addToGalleryImage, ImageView leftRotateImage, ImageView rightRotateImage,
      ImageView shareImage, ConstraintLayout bottomBar, ViewPagerFixed snapshotViewpager,
      ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToGalleryImage = addToGalleryImage;
    this.leftRotateImage = leftRotateImage;
    this.rightRotateImage = rightRotateImage;
    this.shareImage = shareImage;
    this.bottomBar = bottomBar;
    this.snapshotViewpager = snapshotViewpager;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SnapShotDisPlayViewModel viewModel);

  @Nullable
  public SnapShotDisPlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SnapshotdisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller must add the root view to its
    // container.
    return ViewDataBinding.<SnapshotdisplayBinding>inflateInternal(inflater, R.layout.snapshotdisplay, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SnapshotdisplayBinding bind(@NonNull View view) {
    // The layout id picks the binding class, so the view must come from snapshotdisplay for the
    // cast to hold.
    return (SnapshotdisplayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.snapshotdisplay);
  }
}
