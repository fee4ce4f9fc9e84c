/*
 * A parent row in the expandable filter list whose ChannelItem children are added through
 * addSubItem. It reports level 0 and the device row type so the adapter can tell it from its
 * children, and it passes clicks to the listener.
 */
package com.dallatia.camviewplus.notification;

import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.adapter.NotificationDevExpandableAdapter;
import com.dallatia.camviewplus.live.DeviceItemListener;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Level-0 row of the notification device/channel filter tree: a device whose children are its
 * channel rows.
 */
public class DeviceItem extends AbstractExpandableItem<ChannelItem> implements MultiItemEntity {
    /**
     * A bindable copy of the expanded state, separate from the adapter's own state; whoever
     * expands or collapses the row must set it afterwards to keep the bound view in step.
     */
    public final ObservableBoolean mExpanded = new ObservableBoolean(false);
    private RSDevice rsDevice;
    private DeviceItemListener listener;

    public DeviceItem(RSDevice rsDevice, DeviceItemListener listener) {
        this.rsDevice = rsDevice;
        this.listener = listener;
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    @Override
    public int getItemType() {
        return NotificationDevExpandableAdapter.ITEM_TYPE_DEVICE;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public void onDeviceClicked() {
        if (listener != null) {
            listener.deviceItemClick(rsDevice);
        }
    }
}
