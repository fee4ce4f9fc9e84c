/*
 * Callback from the device picker list to whoever opens the tapped device.
 */
package com.dallatia.camviewplus.remotesetting;

import com.dallatia.camviewplus.model.data.RSDevice;

/** Told when a device row of the remote-setting device picker is tapped. */
public interface DeviceItemClickListener {
    void onDeviceItemClick(RSDevice device);
}
