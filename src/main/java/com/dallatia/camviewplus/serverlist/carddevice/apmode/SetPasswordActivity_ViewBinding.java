package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.view.View;

import butterknife.Unbinder;

import com.dallatia.camviewplus.R;

/** The view binding ButterKnife.bind looks up for SetPasswordActivity (written by hand: no annotation processor runs here). */
public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;
    target.titleBarTv = source.findViewById(R.id.tv_title);
    target.titleMenuImg = source.findViewById(R.id.iv_title_menu);
    target.titleNextImg = source.findViewById(R.id.iv_title_next);
    target.originalPasswordEdiText = source.findViewById(R.id.card_dev_original_password);
    target.newPasswordEdiText = source.findViewById(R.id.card_dev_new_password);
    target.verifyPasswordEdiText = source.findViewById(R.id.card_dev_verify_password);
    target.done = source.findViewById(R.id.done_login_device);
    View.OnClickListener click = target::onClick;
    View viewiv_title_menu = source.findViewById(R.id.iv_title_menu);
    if (viewiv_title_menu != null) viewiv_title_menu.setOnClickListener(click);
    View viewdone_login_device = source.findViewById(R.id.done_login_device);
    if (viewdone_login_device != null) viewdone_login_device.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.originalPasswordEdiText = null;
    target.newPasswordEdiText = null;
    target.verifyPasswordEdiText = null;
    target.done = null;
    target = null;
  }
}
