/*
 * Generic over the list entry type, so each screen gets back its own row object together with the
 * changed device.
 */
package com.dallatia.camviewplus.model.data;

/**
 * Told when a device's connection state changes; item is the list entry showing the device.
 */
public interface DeviceStatusCallback<T> {
    void onDeviceStatus(RSDevice device, T item);
}
