/*
 * Exposes a device's name as an observable string, filled once from the device model at
 * construction and not refreshed afterwards.
 */
package com.dallatia.camviewplus.remotesetting;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.model.data.RSDevice;

public class DeviceNameViewModel {

    public final ObservableField<String> deviceName = new ObservableField<>("");
    private RSDevice device;

    public DeviceNameViewModel(RSDevice rsDevice) {
        this.device = rsDevice;
        deviceName.set(device.getModel().getDevName());
    }

}
