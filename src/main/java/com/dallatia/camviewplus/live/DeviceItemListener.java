package com.dallatia.camviewplus.live;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Row events of a device/channel tree (live, playback and notification lists).
 */
public interface DeviceItemListener {
    void deviceItemClick(RSDevice device);

    void channelItemClick(RSDevice device, RSChannel channel);

    void deviceStatusChanged(RSDevice device);
}
