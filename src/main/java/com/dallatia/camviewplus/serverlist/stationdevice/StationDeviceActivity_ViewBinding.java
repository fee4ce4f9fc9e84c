package com.dallatia.camviewplus.serverlist.stationdevice;

import android.view.View;

import butterknife.Unbinder;

import com.dallatia.camviewplus.R;

/** The view binding ButterKnife.bind looks up for StationDeviceActivity (written by hand: no annotation processor runs here). */
public class StationDeviceActivity_ViewBinding implements Unbinder {
  private StationDeviceActivity target;

  public StationDeviceActivity_ViewBinding(StationDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StationDeviceActivity_ViewBinding(StationDeviceActivity target, View source) {
    this.target = target;
    target.titleBarTv = source.findViewById(R.id.tv_title);
    target.titleMenuImg = source.findViewById(R.id.iv_title_menu);
    target.titleNextImg = source.findViewById(R.id.iv_title_next);
    target.cubeBtn = source.findViewById(R.id.cube_next);
    target.cb = source.findViewById(R.id.cube_check);
    View.OnClickListener click = target::onClick;
    View viewiv_title_menu = source.findViewById(R.id.iv_title_menu);
    if (viewiv_title_menu != null) viewiv_title_menu.setOnClickListener(click);
    View viewcube_next = source.findViewById(R.id.cube_next);
    if (viewcube_next != null) viewcube_next.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.cubeBtn = null;
    target.cb = null;
    target = null;
  }
}
