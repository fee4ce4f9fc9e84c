/*
 * Callbacks from device and channel lists: a device was tapped, a device's status changed, or a
 * channel of a device was tapped.
 */
package com.dallatia.camviewplus.live;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Clicks and status changes from a device/channel tree (live, playback and notification lists).
 */
public interface DeviceItemListener {
    void deviceItemClick(RSDevice rsDevice);

    void deviceStatusChanged(RSDevice rsDevice);

    void channelItemClick(RSDevice rsDevice, RSChannel rsChannel);
}
