/*
 * A plain data holder for a stored channel, with a constructor that takes every field and a getter
 * and setter for each one.
 */
package com.dallatia.camviewplus.model;

/**
 * A stored channel of a device (DEVICE_KEY = the device's primary key).
 */
public class ChannelModel {

    /**
     * Both keys are boxed, so they may be null; deviceKey holds the owning device's primary key.
     */
    private Long primaryKey;
    private Long deviceKey;
    /**
     * The channel number that PairActivity sends to the device as "channel" in its request.
     */
    private int channelNO;
    private String channelName;
    private int streamType;

    public ChannelModel() {
    }

    public ChannelModel(Long primaryKey, Long deviceKey, int channelNO, String channelName, int streamType) {
        this.primaryKey = primaryKey;
        this.deviceKey = deviceKey;
        this.channelNO = channelNO;
        this.channelName = channelName;
        this.streamType = streamType;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public Long getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(Long deviceKey) {
        this.deviceKey = deviceKey;
    }

    public int getChannelNO() {
        return channelNO;
    }

    public void setChannelNO(int channelNO) {
        this.channelNO = channelNO;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
