/*
 * Models one selectable choice shown under a StreamHeadModel in the custom stream list. Depending
 * on its type, it carries a stream type, a resolution as width and height with a slot index, or a
 * frame-rate or bitrate entry as text in item. The checked flag marks the chosen entry. It is a
 * plain field, so the adapter must be refreshed after it changes.
 */
package com.dallatia.camviewplus.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;

/**
 * One choice under a custom stream header: a stream type, resolution, frame rate or bitrate. type
 * and parentPos number the group (0 stream type, 1 resolution, 2 frame rate, 3 bitrate).
 */
public class StreamItemModel implements MultiItemEntity {
    private String item;
    private int parentPos;
    private int type;
    /**
     * A plain boolean, not an observable one, so changing it alone does not redraw the row.
     */
    private boolean checked;
    /**
     * Has no default, so it stays null unless a setter assigns it.
     */
    private StreamType streamType;
    private int resolutionWidth;
    /**
     * Spelt resolutionHight, and its accessors use the same spelling, so callers must use
     * getResolutionHight and setResolutionHight.
     */
    private int resolutionHight;
    private int resolutionsetIndex;
    private int maxFramerate;

    @Override
    public int getItemType() {
        // Item type 1 tells the adapter to use the choice layout rather than the head layout (0)
        // or the switch layout (2).
        return 1; // ExpandableStreamTypeAdapter.ITEM_TYPE_ITEM
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getParentPos() {
        return parentPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public int getResolutionWidth() {
        return resolutionWidth;
    }

    public void setResolutionWidth(int resolutionWidth) {
        this.resolutionWidth = resolutionWidth;
    }

    public int getResolutionHight() {
        return resolutionHight;
    }

    public void setResolutionHight(int resolutionHight) {
        this.resolutionHight = resolutionHight;
    }

    public int getResolutionsetIndex() {
        return resolutionsetIndex;
    }

    public void setResolutionsetIndex(int resolutionsetIndex) {
        this.resolutionsetIndex = resolutionsetIndex;
    }

    public int getMaxFramerate() {
        return maxFramerate;
    }

    public void setMaxFramerate(int maxFramerate) {
        this.maxFramerate = maxFramerate;
    }
}
