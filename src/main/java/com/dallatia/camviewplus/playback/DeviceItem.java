/*
 * Models a top-level device row of the expandable playback list, holding ChannelItem children
 * through AbstractExpandableItem at level 0. Taps go to the DeviceItemListener with the device.
 * While the row is registered, every change of the device's isConnected fires the
 * DeviceStatusCallback with the device and this row. setRsDevice must come before
 * registerPropertyCallback, and each registration needs a matching unRegisterPropertyCallback,
 * because the observable holds the callback until it is removed.
 */
package com.dallatia.camviewplus.playback;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.adapter.PlaybackDevExpandableAdapter;
import com.dallatia.camviewplus.live.DeviceItemListener;
import com.dallatia.camviewplus.model.data.DeviceStatusCallback;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * A device row of the playback device tree (its channels under it): a tap plays all its
 * channels; its connection changes are told to the screen while it is registered.
 */
public class DeviceItem extends AbstractExpandableItem<ChannelItem> implements MultiItemEntity {
    /** The row is expanded. */
    public final ObservableBoolean checked = new ObservableBoolean(false);
    private RSDevice rsDevice;
    private DeviceItemListener deviceItemInterface;
    private DeviceStatusCallback<DeviceItem> deviceStatusCallback;

    /**
     * A single instance, so that removal matches registration. It only signals that something
     * changed and leaves the status callback to read the device's state.
     */
    private final Observable.OnPropertyChangedCallback connectedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The status callback is optional and read at change time, so it can be set after
            // registering.
            if (deviceStatusCallback != null) {
                deviceStatusCallback.onDeviceStatus(rsDevice, DeviceItem.this);
            }
        }
    };

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public void setRsDevice(RSDevice rsDevice) {
        this.rsDevice = rsDevice;
    }

    public void setDeviceItemInterface(DeviceItemListener deviceItemInterface) {
        this.deviceItemInterface = deviceItemInterface;
    }

    public void setDeviceStatusCallback(DeviceStatusCallback<DeviceItem> deviceStatusCallback) {
        this.deviceStatusCallback = deviceStatusCallback;
    }

    public void registerPropertyCallback() {
        rsDevice.isConnected.addOnPropertyChangedCallback(connectedCallback);
    }

    public void unRegisterPropertyCallback() {
        rsDevice.isConnected.removeOnPropertyChangedCallback(connectedCallback);
    }

    public void onDeviceClicked() {
        if (deviceItemInterface != null) {
            deviceItemInterface.deviceItemClick(rsDevice);
        }
    }

    @Override
    public int getItemType() {
        return PlaybackDevExpandableAdapter.ITEM_TYPE_DEVICE;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
