/*
 * Lets a hosting activity hand its back key to a fragment through one callback, so the fragment
 * decides whether and how the screen closes.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base;

/**
 * The fragment of a setting screen that decides what the screen's back key does (usually: ask to
 * save unsaved changes before leaving).
 */
public interface BackForwardListener {
    void onBackForward();
}
