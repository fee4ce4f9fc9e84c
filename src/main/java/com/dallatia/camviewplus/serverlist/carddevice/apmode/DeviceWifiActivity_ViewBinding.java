package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.view.View;

import butterknife.Unbinder;

import com.dallatia.camviewplus.R;

/** The view binding ButterKnife.bind looks up for DeviceWifiActivity (written by hand: no annotation processor runs here). */
public class DeviceWifiActivity_ViewBinding implements Unbinder {
  private DeviceWifiActivity target;

  public DeviceWifiActivity_ViewBinding(DeviceWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceWifiActivity_ViewBinding(DeviceWifiActivity target, View source) {
    this.target = target;
    target.copyPassword = source.findViewById(R.id.coppy_password);
    target.connectDeviceWifi = source.findViewById(R.id.connect_device_wifi);
    target.finishConnectDeviceWifi = source.findViewById(R.id.finish_connect_device_wifi);
    target.deviceWifiPassword = source.findViewById(R.id.device_wifi_password);
    target.deviceWifiName = source.findViewById(R.id.device_wifi_name);
    target.titleBarTv = source.findViewById(R.id.tv_title);
    target.titleMenuImg = source.findViewById(R.id.iv_title_menu);
    target.titleNextImg = source.findViewById(R.id.iv_title_next);
    View.OnClickListener click = target::onClick;
    View viewcoppy_password = source.findViewById(R.id.coppy_password);
    if (viewcoppy_password != null) viewcoppy_password.setOnClickListener(click);
    View viewconnect_device_wifi = source.findViewById(R.id.connect_device_wifi);
    if (viewconnect_device_wifi != null) viewconnect_device_wifi.setOnClickListener(click);
    View viewfinish_connect_device_wifi = source.findViewById(R.id.finish_connect_device_wifi);
    if (viewfinish_connect_device_wifi != null) viewfinish_connect_device_wifi.setOnClickListener(click);
    View viewiv_title_menu = source.findViewById(R.id.iv_title_menu);
    if (viewiv_title_menu != null) viewiv_title_menu.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.copyPassword = null;
    target.connectDeviceWifi = null;
    target.finishConnectDeviceWifi = null;
    target.deviceWifiPassword = null;
    target.deviceWifiName = null;
    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target = null;
  }
}
