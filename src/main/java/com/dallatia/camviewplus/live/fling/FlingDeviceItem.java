/*
 * Wraps one discovered b_2 for a list row. It copies the b_2's name when constructed and exposes
 * an observable selected flag, which the device list sets so that only the tapped row is marked.
 */
package com.dallatia.camviewplus.live.fling;

import a.a.c.o.a.a.b_2;

import androidx.databinding.ObservableBoolean;

import com.dallatia.camviewplus.utils.AppLog;

public class FlingDeviceItem {
    private String name;
    private b_2 remoteMediaPlayer;
    public final ObservableBoolean selected = new ObservableBoolean(false);

    public FlingDeviceItem(b_2 remoteMediaPlayer) {
        this.remoteMediaPlayer = remoteMediaPlayer;
        AppLog.debug("FlingDeviceItem", "name: "+remoteMediaPlayer.getName());
        setName(remoteMediaPlayer.getName());
    }

    public String getName() {
        return name;
    }

    public b_2 getRemoteMediaPlayer() {
        return remoteMediaPlayer;
    }

    public void setName(String name) {
        this.name = name;
    }
}
