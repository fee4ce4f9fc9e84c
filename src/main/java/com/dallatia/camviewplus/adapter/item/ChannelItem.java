/*
 * Wraps one channel as a row of type 1 of an upgrade list; getChannel returns the channel it was
 * built with.
 */
package com.dallatia.camviewplus.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.model.data.RSChannel;

/**
 * Channel row of an upgrade list, under its {@link ChannelGroupItem}.
 */
public class ChannelItem implements MultiItemEntity {

    private final RSChannel channel;

    public ChannelItem(RSChannel channel) {
        this.channel = channel;
    }

    public RSChannel getChannel() {
        return channel;
    }

    @Override
    public int getItemType() {
        // TYPE_ITEM of the upgrade list adapters
        return 1;
    }
}
