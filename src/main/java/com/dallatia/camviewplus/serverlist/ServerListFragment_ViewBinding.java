package com.dallatia.camviewplus.serverlist;

import android.view.View;

import butterknife.Unbinder;

import com.dallatia.camviewplus.R;

/** The view binding ButterKnife.bind looks up for ServerListFragment (written by hand: no annotation processor runs here). */
public class ServerListFragment_ViewBinding implements Unbinder {
  private ServerListFragment target;

  public ServerListFragment_ViewBinding(ServerListFragment target, View source) {
    this.target = target;
    target.titleBarTv = source.findViewById(R.id.tv_title);
    target.titleMenuImg = source.findViewById(R.id.iv_title_menu);
    target.titleNextImg = source.findViewById(R.id.iv_title_next);
    View.OnClickListener click = target::onClick;
    View viewiv_title_menu = source.findViewById(R.id.iv_title_menu);
    if (viewiv_title_menu != null) viewiv_title_menu.setOnClickListener(click);
    View viewiv_title_next = source.findViewById(R.id.iv_title_next);
    if (viewiv_title_next != null) viewiv_title_next.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target = null;
  }
}
