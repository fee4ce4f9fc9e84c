/*
 * Gson maps the message into data, a list of channel entries each with its number and its feature
 * bit mask. BaseBean's T is fixed to the nested Data, so no type token is needed.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The AI features switched on in each channel (getParamIntInfo): funSwitchDisplay has a bit a
 * feature (0 PID, 1 LCD, 2 SOD, 3 pedestrian/vehicle, 4 face, 5 cross counting).
 */
public class ParamIntInfo extends BaseBean<ParamIntInfo.Data> {

    /** The channels of the message. */
    public static class Data {
        @SerializedName("channel")
        private List<Channel> channel;

        public List<Channel> getChannel() {
            return channel;
        }
    }

    /**
     * One channel's entry: its number and its feature bit mask.
     */
    public static class Channel {
        @SerializedName("channel")
        private int channel;
        /**
         * Bit n set means feature n is on. For example, 5 (binary 101) has PID and SOD on; test a
         * feature with (value >> n) & 1.
         */
        @SerializedName("funSwitchDisplay")
        private int funSwitchDisplay;

        public int getChannel() {
            return channel;
        }

        public int getFunSwitchDisplay() {
            return funSwitchDisplay;
        }

        public void setFunSwitchDisplay(int funSwitchDisplay) {
            this.funSwitchDisplay = funSwitchDisplay;
        }
    }
}
