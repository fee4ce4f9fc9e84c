/*
 * Closing the fling panel posts FlingEvent 1 on the default EventBus. Only subscribers registered
 * at that moment receive it.
 */
package com.dallatia.camviewplus.live.fling;

import org.greenrobot.eventbus.EventBus;

/**
 * The fling player list's panel: closing it tells the live screen (FlingEvent 1), which then shows
 * the fling button of the video views while a player is picked.
 */
public class FlingDeviceViewModel {

    public void onClose() {
        EventBus.getDefault().post(new FlingEvent(1));
    }
}
