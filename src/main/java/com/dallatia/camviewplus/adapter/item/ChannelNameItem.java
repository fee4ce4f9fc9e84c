/*
 * Wraps a channel name as a row of type 3 of an upgrade list; the name is fixed at construction.
 */
package com.dallatia.camviewplus.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Channel row of the FTP upgrade list in its new style, showing the channel's name.
 */
public class ChannelNameItem implements MultiItemEntity {

    private final String channelName;

    public ChannelNameItem(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    @Override
    public int getItemType() {
        // TYPE_NEW_ITEM of the upgrade list adapters
        return 3;
    }
}
