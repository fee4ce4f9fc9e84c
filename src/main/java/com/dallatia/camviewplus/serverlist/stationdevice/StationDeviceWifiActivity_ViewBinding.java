package com.dallatia.camviewplus.serverlist.stationdevice;

import android.view.View;

import butterknife.Unbinder;

import com.dallatia.camviewplus.R;

/** The view binding ButterKnife.bind looks up for StationDeviceWifiActivity (written by hand: no annotation processor runs here). */
public class StationDeviceWifiActivity_ViewBinding implements Unbinder {
  private StationDeviceWifiActivity target;

  public StationDeviceWifiActivity_ViewBinding(StationDeviceWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StationDeviceWifiActivity_ViewBinding(StationDeviceWifiActivity target, View source) {
    this.target = target;
    target.titleBarTv = source.findViewById(R.id.tv_title);
    target.titleMenuImg = source.findViewById(R.id.iv_title_menu);
    target.titleNextImg = source.findViewById(R.id.iv_title_next);
    target.connectDeivceWifi = source.findViewById(R.id.connect_device_wifi);
    target.finishConnectDeivceWifi = source.findViewById(R.id.finish_connect_device_wifi);
    target.deviceWifiName = source.findViewById(R.id.device_wifi_name);
    target.deviceWifiPassword = source.findViewById(R.id.device_wifi_password);
    target.coppyPassword = source.findViewById(R.id.coppy_password);
    View.OnClickListener click = target::onClick;
    View viewiv_title_menu = source.findViewById(R.id.iv_title_menu);
    if (viewiv_title_menu != null) viewiv_title_menu.setOnClickListener(click);
    View viewconnect_device_wifi = source.findViewById(R.id.connect_device_wifi);
    if (viewconnect_device_wifi != null) viewconnect_device_wifi.setOnClickListener(click);
    View viewfinish_connect_device_wifi = source.findViewById(R.id.finish_connect_device_wifi);
    if (viewfinish_connect_device_wifi != null) viewfinish_connect_device_wifi.setOnClickListener(click);
    View viewcoppy_password = source.findViewById(R.id.coppy_password);
    if (viewcoppy_password != null) viewcoppy_password.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.connectDeivceWifi = null;
    target.finishConnectDeivceWifi = null;
    target.deviceWifiName = null;
    target.deviceWifiPassword = null;
    target.coppyPassword = null;
    target = null;
  }
}
