/*
 * Head row of type 2 for the channels of one head type; the type is fixed at construction.
 */
package com.dallatia.camviewplus.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Head row of the FTP upgrade list in its new style, for the channels of one IPC type.
 */
public class HeaderItem implements MultiItemEntity {

    private final int headType;

    public HeaderItem(int headType) {
        this.headType = headType;
    }

    public int getHeadType() {
        return headType;
    }

    @Override
    public int getItemType() {
        // TYPE_NEW_HEAD of the upgrade list adapters
        return 2;
    }
}
