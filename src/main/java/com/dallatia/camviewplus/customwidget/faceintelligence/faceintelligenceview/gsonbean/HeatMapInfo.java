/*
 * Gson maps the message into data, a list of channel entries each holding a number and chnSwitch.
 * BaseBean's T is fixed to the nested Data, so the class parses without a type token.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The heat map of the channels (getHeatMapInfo / setHeatMapInfo).
 */
public class HeatMapInfo extends BaseBean<HeatMapInfo.Data> {

    /** The channels of the message. */
    public static class Data {
        /**
         * Stays null if the JSON has no channel key; check it before iterating.
         */
        @SerializedName("channel")
        private List<Channel> channel;

        public List<Channel> getChannel() {
            return channel;
        }
    }

    /** One channel's entry: its number and whether the detection is on (chnSwitch 1). */
    public static class Channel {
        @SerializedName("channel")
        private int channel;
        @SerializedName("chnSwitch")
        private int chnSwitch;

        public int getChannel() {
            return channel;
        }

        public int getChnSwitch() {
            return chnSwitch;
        }

        public void setChnSwitch(int chnSwitch) {
            this.chnSwitch = chnSwitch;
        }
    }
}
