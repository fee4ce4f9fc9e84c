package com.dallatia.camviewplus.serverlist.camera;

import android.view.View;

import butterknife.Unbinder;

import com.dallatia.camviewplus.R;

/** The view binding ButterKnife.bind looks up for CaptureActivity (written by hand: no annotation processor runs here). */
public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;
    target.openTorch = source.findViewById(R.id.open_torch);
    target.explain = source.findViewById(R.id.explain);
    target.openThumbnail = source.findViewById(R.id.open_thumbnail);
    target.searchOnlineBtn = source.findViewById(R.id.search_online);
    target.addDeviceBtn = source.findViewById(R.id.add_device);
    target.titleMenuImg = source.findViewById(R.id.iv_title_menu);
    target.titleBarTv = source.findViewById(R.id.tv_title);
    target.titleNextImg = source.findViewById(R.id.iv_title_next);
    View.OnClickListener click = target::onClick;
    View viewopen_torch = source.findViewById(R.id.open_torch);
    if (viewopen_torch != null) viewopen_torch.setOnClickListener(click);
    View viewiv_title_menu = source.findViewById(R.id.iv_title_menu);
    if (viewiv_title_menu != null) viewiv_title_menu.setOnClickListener(click);
    View viewiv_title_next = source.findViewById(R.id.iv_title_next);
    if (viewiv_title_next != null) viewiv_title_next.setOnClickListener(click);
    View viewopen_thumbnail = source.findViewById(R.id.open_thumbnail);
    if (viewopen_thumbnail != null) viewopen_thumbnail.setOnClickListener(click);
    View viewsearch_online = source.findViewById(R.id.search_online);
    if (viewsearch_online != null) viewsearch_online.setOnClickListener(click);
    View viewadd_device = source.findViewById(R.id.add_device);
    if (viewadd_device != null) viewadd_device.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.openTorch = null;
    target.explain = null;
    target.openThumbnail = null;
    target.searchOnlineBtn = null;
    target.addDeviceBtn = null;
    target.titleMenuImg = null;
    target.titleBarTv = null;
    target.titleNextImg = null;
    target = null;
  }
}
