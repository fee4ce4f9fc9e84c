package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.view.View;

import butterknife.Unbinder;

import com.dallatia.camviewplus.R;

/** The view binding ButterKnife.bind looks up for ConnectDeviceActivity (written by hand: no annotation processor runs here). */
public class ConnectDeviceActivity_ViewBinding implements Unbinder {
  private ConnectDeviceActivity target;

  public ConnectDeviceActivity_ViewBinding(ConnectDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConnectDeviceActivity_ViewBinding(ConnectDeviceActivity target, View source) {
    this.target = target;
    target.titleBarTv = source.findViewById(R.id.tv_title);
    target.titleMenuImg = source.findViewById(R.id.iv_title_menu);
    target.titleNextImg = source.findViewById(R.id.iv_title_next);
    target.avi = source.findViewById(R.id.card_device_avi);
    target.connectDeviceStatus = source.findViewById(R.id.connect_device_status);
    target.btnRetry = source.findViewById(R.id.done_retry);
    target.connectingDevice = source.findViewById(R.id.connecting_device);
    target.connectingDevExplain = source.findViewById(R.id.connecting_dev_explain);
    View.OnClickListener click = target::onClick;
    View viewiv_title_menu = source.findViewById(R.id.iv_title_menu);
    if (viewiv_title_menu != null) viewiv_title_menu.setOnClickListener(click);
    View viewdone_retry = source.findViewById(R.id.done_retry);
    if (viewdone_retry != null) viewdone_retry.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.avi = null;
    target.connectDeviceStatus = null;
    target.btnRetry = null;
    target.connectingDevice = null;
    target.connectingDevExplain = null;
    target = null;
  }
}
