/*
 * Wraps the per-channel video-cover settings that Gson reads from the channel_info JSON object:
 * one VideoCoverChannelInfoBean per member, keyed by the member name.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class VideoCoverChannelsBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, VideoCoverChannelInfoBean> videoCoverChannelInfoBeanMap;

    public Map<String, VideoCoverChannelInfoBean> getVideoCoverChannelInfoBeanMap() {
        return videoCoverChannelInfoBeanMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoCoverChannelsBean that = (VideoCoverChannelsBean) o;
        return Objects.equals(videoCoverChannelInfoBeanMap, that.videoCoverChannelInfoBeanMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(videoCoverChannelInfoBeanMap);
    }

    /**
     * Declares no fields, so Gson would read any object into it and keep nothing.
     */
    public static class VideoCoverChannelInfoBeanMap implements Serializable {
    }
}
