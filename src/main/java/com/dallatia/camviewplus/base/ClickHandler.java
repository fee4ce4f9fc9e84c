/*
 * One callback that a screen implements for the toolbar's left button.
 */
package com.dallatia.camviewplus.base;

/**
 * Toolbar click handler bound as "clickListener" into a toolbar layout: the left (back) button
 * calls {@link #onClickLeft()}.
 */
public interface ClickHandler {

    void onClickLeft();
}
