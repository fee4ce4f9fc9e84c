package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.view.View;

import butterknife.Unbinder;

import com.dallatia.camviewplus.R;

/** The view binding ButterKnife.bind looks up for CardDeviceActivity (written by hand: no annotation processor runs here). */
public class CardDeviceActivity_ViewBinding implements Unbinder {
  private CardDeviceActivity target;

  public CardDeviceActivity_ViewBinding(CardDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardDeviceActivity_ViewBinding(CardDeviceActivity target, View source) {
    this.target = target;
    target.cubeBtn = source.findViewById(R.id.cube_next);
    target.cb = source.findViewById(R.id.cube_check);
    target.titleBarTv = source.findViewById(R.id.tv_title);
    target.titleMenuImg = source.findViewById(R.id.iv_title_menu);
    target.titleNextImg = source.findViewById(R.id.iv_title_next);
    View.OnClickListener click = target::onClick;
    View viewcube_next = source.findViewById(R.id.cube_next);
    if (viewcube_next != null) viewcube_next.setOnClickListener(click);
    View viewiv_title_menu = source.findViewById(R.id.iv_title_menu);
    if (viewiv_title_menu != null) viewiv_title_menu.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.cubeBtn = null;
    target.cb = null;
    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target = null;
  }
}
