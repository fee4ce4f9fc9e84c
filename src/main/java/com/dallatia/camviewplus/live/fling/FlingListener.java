/*
 * Callbacks about fling player discovery, loss and discovery failure, and about the current
 * player's status.
 */
package com.dallatia.camviewplus.live.fling;

/**
 * Told by {@link FlingManager} of the players it finds or loses and of the status of the one flung to.
 */
public interface FlingListener {
    void onDiscovered();

    void onLost();

    void onDiscoverFailed();

    void onStatusChange();
}
