/*
 * Top-level row of the group editor. It holds one RSDevice, with that device's channels as
 * GroupChannelItem children.
 */
package com.dallatia.camviewplus.live.group;

import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.adapter.EditGroupExpandableAdapter;
import com.dallatia.camviewplus.model.data.RSDevice;

public class DeviceItem extends AbstractExpandableItem<GroupChannelItem> implements MultiItemEntity {
    private RSDevice rsDevice;

    @Override
    public int getItemType() {
        return EditGroupExpandableAdapter.ITEM_TYPE_DEVICE;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Mirrors the row's expanded state for data binding; EditGroupFragment sets it alongside each
     * expand or collapse.
     */
    public final ObservableBoolean expanded = new ObservableBoolean(false);

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public void setRsDevice(RSDevice rsDevice) {
        this.rsDevice = rsDevice;
    }
}
