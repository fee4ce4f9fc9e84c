package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.view.View;

import butterknife.Unbinder;

import com.dallatia.camviewplus.R;

/** The view binding ButterKnife.bind looks up for LoginCardDeviceActivity (written by hand: no annotation processor runs here). */
public class LoginCardDeviceActivity_ViewBinding implements Unbinder {
  private LoginCardDeviceActivity target;

  public LoginCardDeviceActivity_ViewBinding(LoginCardDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginCardDeviceActivity_ViewBinding(LoginCardDeviceActivity target, View source) {
    this.target = target;
    target.userName = source.findViewById(R.id.carddevice_user_name);
    target.password = source.findViewById(R.id.carddevice_password);
    target.doLogin = source.findViewById(R.id.done_login);
    target.titleBarTv = source.findViewById(R.id.tv_title);
    target.titleMenuImg = source.findViewById(R.id.iv_title_menu);
    target.titleNextImg = source.findViewById(R.id.iv_title_next);
    View.OnClickListener click = target::onClick;
    View viewiv_title_menu = source.findViewById(R.id.iv_title_menu);
    if (viewiv_title_menu != null) viewiv_title_menu.setOnClickListener(click);
    View viewdone_login = source.findViewById(R.id.done_login);
    if (viewdone_login != null) viewdone_login.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.userName = null;
    target.password = null;
    target.doLogin = null;
    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target = null;
  }
}
