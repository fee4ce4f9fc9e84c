/*
 * Maps the channel reply, data then channel_param then items, to Java objects for Gson. Each
 * renamed key also accepts its camelCase spelling when parsed, while writing always uses the
 * snake_case name given first.
 */
package com.dallatia.network.dallatia.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The channel list that the login info carries ("channel_info"); one ChannelInfo is also parsed on
 * its own from an alarm's "camera_connect_status".
 */
public class ApiChannelInfo {
    /**
     * Null when the reply has no "data" key, and the same holds for each nested object below.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName(value = "channel_param", alternate = {"channelParam"})
        private ChannelParam channelParam;

        public ChannelParam getChannelParam() {
            return channelParam;
        }
    }

    public static class ChannelParam {
        /**
         * Null, not an empty list, when the reply has no "items" key.
         */
        @SerializedName("items")
        private List<ChannelInfo> items;
        /**
         * An int, so a missing key reads as 0, not null.
         */
        @SerializedName(value = "max_size", alternate = {"maxSize"})
        private int maxSize;

        public List<ChannelInfo> getItems() {
            return items;
        }

        public int getMaxSize() {
            return maxSize;
        }
    }

    /**
     * The setters let a ChannelInfo be filled by hand as well as by Gson; every field stays null
     * until it is set or parsed.
     */
    public static class ChannelInfo {
        @SerializedName("channel")
        private String channel;
        @SerializedName(value = "channel_name", alternate = {"channelName"})
        private String channelName;
        @SerializedName(value = "connect_status", alternate = {"connectStatus"})
        private String connectStatus;
        /**
         * Both ability lists keep the device's strings as they come, without parsing them, and
         * either list may be null.
         */
        @SerializedName("ability")
        private List<String> ability;
        @SerializedName(value = "intelligent_ability", alternate = {"intelligentAbility"})
        private List<String> intelligentAbility;

        public List<String> getAbility() {
            return ability;
        }

        public String getChannel() {
            return channel;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getConnectStatus() {
            return connectStatus;
        }

        public List<String> getIntelligentAbility() {
            return intelligentAbility;
        }

        public void setAbility(List<String> ability) {
            this.ability = ability;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setConnectStatus(String connectStatus) {
            this.connectStatus = connectStatus;
        }

        public void setIntelligentAbility(List<String> intelligentAbility) {
            this.intelligentAbility = intelligentAbility;
        }
    }
}
