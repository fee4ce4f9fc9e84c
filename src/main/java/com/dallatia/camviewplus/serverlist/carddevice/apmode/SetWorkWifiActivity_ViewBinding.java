package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.view.View;

import butterknife.Unbinder;

import com.dallatia.camviewplus.R;

/** The view binding ButterKnife.bind looks up for SetWorkWifiActivity (written by hand: no annotation processor runs here). */
public class SetWorkWifiActivity_ViewBinding implements Unbinder {
  private SetWorkWifiActivity target;

  public SetWorkWifiActivity_ViewBinding(SetWorkWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetWorkWifiActivity_ViewBinding(SetWorkWifiActivity target, View source) {
    this.target = target;
    target.wifiNameText = source.findViewById(R.id.wifi_name_edit);
    target.wifiPwdText = source.findViewById(R.id.wifi_pwd_edit);
    target.titleBarTv = source.findViewById(R.id.tv_title);
    target.titleNextImg = source.findViewById(R.id.iv_title_next);
    target.titleMenuImg = source.findViewById(R.id.iv_title_menu);
    target.nextButton = source.findViewById(R.id.sww_next_button);
    target.swapWifi = source.findViewById(R.id.swap_wifi);
    View.OnClickListener click = target::onClick;
    View viewiv_title_menu = source.findViewById(R.id.iv_title_menu);
    if (viewiv_title_menu != null) viewiv_title_menu.setOnClickListener(click);
    View viewsww_next_button = source.findViewById(R.id.sww_next_button);
    if (viewsww_next_button != null) viewsww_next_button.setOnClickListener(click);
    View viewswap_wifi = source.findViewById(R.id.swap_wifi);
    if (viewswap_wifi != null) viewswap_wifi.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.wifiNameText = null;
    target.wifiPwdText = null;
    target.titleBarTv = null;
    target.titleNextImg = null;
    target.titleMenuImg = null;
    target.nextButton = null;
    target.swapWifi = null;
    target = null;
  }
}
