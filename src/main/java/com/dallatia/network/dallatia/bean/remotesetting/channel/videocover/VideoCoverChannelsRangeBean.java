/*
 * Holds the per-channel video-cover limits, which Gson reads from channel_info and then its items
 * object. Each member name there is a channel key, and each value is a
 * VideoCoverChannelInfoItemRangeBean.
 * getChannelInfo().getVideoCoverChannelInfoItemRangeBeanMap().get(key) reaches one channel's
 * limits, with a null at either step when a key is absent.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class VideoCoverChannelsRangeBean implements Serializable {
    @SerializedName("channel_info")
    private VideoCoverChannelsRangeBean.ChannelInfo channelInfo;

    public VideoCoverChannelsRangeBean.ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoCoverChannelsRangeBean that = (VideoCoverChannelsRangeBean) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelInfo implements Serializable {
        @SerializedName("items")
        private Map<String, VideoCoverChannelInfoItemRangeBean> videoCoverChannelInfoItemRangeBeanMap;

        public Map<String, VideoCoverChannelInfoItemRangeBean> getVideoCoverChannelInfoItemRangeBeanMap() {
            return videoCoverChannelInfoItemRangeBeanMap;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            return Objects.equals(videoCoverChannelInfoItemRangeBeanMap, that.videoCoverChannelInfoItemRangeBeanMap);
        }

        @Override
        public int hashCode() {
            return Objects.hash(videoCoverChannelInfoItemRangeBeanMap);
        }
    }
}
