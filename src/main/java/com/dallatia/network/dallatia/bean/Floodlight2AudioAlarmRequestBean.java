/*
 * Collects the channels to change, and the map is sent as "channel_info". The map starts as an
 * empty HashMap, so putChannelInfo can add entries at once; putting the same channel twice keeps
 * only the last info.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Switches to change through /API/PreviewChannel/Floodlight2AudioAlarm/Set, by channel ("CH1", ...).
 */
public class Floodlight2AudioAlarmRequestBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, Floodlight2AudioAlarmResponseBean.ChannelInfo> channelInfo = new HashMap<>();

    public void putChannelInfo(String channel, Floodlight2AudioAlarmResponseBean.ChannelInfo info) {
        channelInfo.put(channel, info);
    }
}
