/*
 * A leaf row in the expandable filter list: it reports the channel row type to
 * NotificationDevExpandableAdapter and, when clicked, passes its device and channel to the shared
 * DeviceItemListener.
 */
package com.dallatia.camviewplus.notification;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.adapter.NotificationDevExpandableAdapter;
import com.dallatia.camviewplus.live.DeviceItemListener;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

/** Level-1 row of the notification device/channel filter tree: picking it filters by that channel. */
public class ChannelItem implements MultiItemEntity {
    /**
     * Kept so the click can tell the listener which device owns the channel.
     */
    private final RSDevice rsDevice;
    private final RSChannel rsChannel;
    private final DeviceItemListener listener;

    public ChannelItem(RSDevice rsDevice, RSChannel rsChannel, DeviceItemListener listener) {
        this.rsDevice = rsDevice;
        this.rsChannel = rsChannel;
        this.listener = listener;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    @Override
    public int getItemType() {
        return NotificationDevExpandableAdapter.ITEM_TYPE_CHANNEL;
    }

    public void onChannelClicked() {
        // A null listener makes the click a no-op instead of an error.
        if (listener != null) {
            listener.channelItemClick(rsDevice, rsChannel);
        }
    }
}
