/*
 * Holds one device for a picker row and exposes its name and connection state as strings, which
 * stay empty until a device is set. A tap on the row is passed to the listener together with that
 * device.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.view.View;

import com.dallatia.camviewplus.model.data.RSDevice;

/** One row of the remote-setting device picker: the device's name and state, and its click. */
public class RemoteSettingDeviceItemViewModel {

    private final Context mContext;
    private RSDevice mRsDevice;
    private DeviceItemClickListener mDeviceItemInterface;

    public RemoteSettingDeviceItemViewModel(Context context) {
        mContext = context;
    }

    public void setRsDevice(RSDevice rsDevice) {
        mRsDevice = rsDevice;
    }

    public RSDevice getRsDevice() {
        return mRsDevice;
    }

    public void setDeviceItemInterface(DeviceItemClickListener deviceItemInterface) {
        mDeviceItemInterface = deviceItemInterface;
    }

    public String getDeviceName() {
        // An empty string is returned when no device is set, so a row bound before setRsDevice
        // shows a blank name instead of throwing.
        return mRsDevice == null ? "" : mRsDevice.getModel().getDevName();
    }

    public String getConnectState() {
        return mRsDevice == null ? "" : mRsDevice.mConnectState.get();
    }

    public void onItemClick(View view) {
        // A click with no listener set is dropped, and with no device set the listener receives
        // null.
        if (mDeviceItemInterface != null) {
            mDeviceItemInterface.onDeviceItemClick(mRsDevice);
        }
    }
}
