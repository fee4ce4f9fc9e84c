/*
 * Declares three argument-less click callbacks: fling, favor and menu.
 */
package com.dallatia.camviewplus.live;

public interface LiveClickHandler {
    void onClickFling();

    void onClickFavor();

    void onClickMenu();
}
