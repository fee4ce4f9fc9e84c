/*
 * Holds the channel and stream type that a playback or record search uses. Both stay null until
 * set, and the getters return whatever was last set.
 */
package com.dallatia.camviewplus.functions.playback;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * The channel and stream a playback or record search works on.
 */
public class PlayInfo {

    private RSChannel rsChannel;
    private RSDefine.StreamType streamType;

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public RSDefine.StreamType getStreamType() {
        return streamType;
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
    }

    public void setStreamType(RSDefine.StreamType streamType) {
        this.streamType = streamType;
    }
}
