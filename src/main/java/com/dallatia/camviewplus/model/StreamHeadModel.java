/*
 * Models a top-level row of the expandable custom stream list. It names a setting group, shows its
 * current value, and, through AbstractExpandableItem, holds the StreamItemModel choices that open
 * below it. getItemType and getLevel fix it as a head row at level 0; the list adapter uses these
 * to pick the layout and the nesting. The resolution, frame-rate and bitrate values are plain ints
 * that the code building the list sets.
 */
package com.dallatia.camviewplus.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;

/**
 * A custom stream header (stream type, resolution, frame rate or bitrate): its name, the value
 * shown beside it, and its choices as sub items.
 */
public class StreamHeadModel extends AbstractExpandableItem<StreamItemModel> implements MultiItemEntity {
    private String typeName;
    private String typeValue;
    private StreamType streamType;
    /**
     * The resolution, fps and max frame rate values have setters but no getters here, so this
     * class only stores them.
     */
    private int resolutionWidth;
    private int resolutionHeight;
    private int fps;
    private int maxFramerate;
    private int bitrate;

    @Override
    public int getItemType() {
        // Must differ from the 1 returned by StreamItemModel and the 2 returned by
        // StreamSwitchItemModel, because the adapter picks the row layout by this type.
        return 0; // ExpandableStreamTypeAdapter.ITEM_TYPE_HEAD
    }

    @Override
    public int getLevel() {
        // Level 0 is the outermost level, so the sub items sit one level below this row.
        return 0;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public void setResolutionWidth(int resolutionWidth) {
        this.resolutionWidth = resolutionWidth;
    }

    public void setResolutionHeight(int resolutionHeight) {
        this.resolutionHeight = resolutionHeight;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setMaxFramerate(int maxFramerate) {
        this.maxFramerate = maxFramerate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
