/*
 * Expandable top-level row of an upgrade list, holding the channels of one head type as sub items
 * that the adapter can show or hide.
 */
package com.dallatia.camviewplus.adapter.item;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Head row of an upgrade list over the channels of one IPC type (RSDefine.IPCType value), with
 * those channels as its sub items.
 */
public class ChannelGroupItem extends AbstractExpandableItem<ChannelItem> implements MultiItemEntity {

    private final int headType;

    public ChannelGroupItem(int headType) {
        this.headType = headType;
    }

    public int getHeadType() {
        return headType;
    }

    @Override
    public int getItemType() {
        // TYPE_HEAD of the upgrade list adapters
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 tells the base adapter's expand and collapse logic that this is a top row.
        return 0;
    }
}
