/*
 * Holds a device's name in an observable field for data binding, filled once from the device model
 * when the object is built.
 */
package com.dallatia.camviewplus.remotesetting;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.model.data.RSDevice;

public class DeviceNameViewModel2 {

    public final ObservableField<String> deviceName = new ObservableField<>("");
    private RSDevice device;

    public DeviceNameViewModel2(RSDevice device) {
        this.device = device;
        deviceName.set(device.getModel().getDevName());
    }
}
