/*
 * Parses the switch states of each channel into a map keyed by channel name. The Set request
 * carries the same ChannelInfo type, so an entry that was read can be changed and sent back.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * The light and siren switches of each channel ("CH1", ...), as /API/PreviewChannel/Floodlight2AudioAlarm
 * reads them.
 */
public class Floodlight2AudioAlarmResponseBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, ChannelInfo> channelInfo;

    public Map<String, ChannelInfo> getChannelInfo() {
        return channelInfo;
    }

    /** One channel's switches; a switch left null is not sent. */
    public static class ChannelInfo implements Serializable {
        @SerializedName("floodlight_switch")
        private Boolean floodlightSwitch;
        /**
         * The JSON keys mix cases ("audioAlarm_switch", "redBlueLight_switch") and must match the
         * device exactly; a null Boolean means the reply left that switch out.
         */
        @SerializedName("audioAlarm_switch")
        private Boolean audioAlarmSwitch;
        @SerializedName("redBlueLight_switch")
        private Boolean redBlueLightSwitch;

        public Boolean getFloodlightSwitch() {
            return floodlightSwitch;
        }

        public void setFloodlightSwitch(Boolean floodlightSwitch) {
            this.floodlightSwitch = floodlightSwitch;
        }

        public Boolean getAudioAlarmSwitch() {
            return audioAlarmSwitch;
        }

        public void setAudioAlarmSwitch(Boolean audioAlarmSwitch) {
            this.audioAlarmSwitch = audioAlarmSwitch;
        }

        public Boolean getRedBlueLightSwitch() {
            return redBlueLightSwitch;
        }

        public void setRedBlueLightSwitch(Boolean redBlueLightSwitch) {
            this.redBlueLightSwitch = redBlueLightSwitch;
        }
    }
}
