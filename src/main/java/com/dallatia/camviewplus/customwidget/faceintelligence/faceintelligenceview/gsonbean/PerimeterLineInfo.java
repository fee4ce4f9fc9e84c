/*
 * Unlike the other beans, the NVR form is the outer class itself with its own Data and Channel,
 * while the IPC form nests a parallel pair of classes. Gson maps both forms the same way because
 * their fields match: a channel list whose entries hold channel and chnSwitch.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The line crossing detection of the channels (getPerimeterLineInfo / setPerimeterLineInfo): this class
 * is the NVR form, IPCPerimeterLineInfo the IPC one.
 */
public class PerimeterLineInfo extends BaseBean<PerimeterLineInfo.Data> {

    /**
     * A static nested class, so it needs no outer instance. Inside it, its own Data and Channel
     * hide the outer ones, and code outside must name them IPCPerimeterLineInfo.Data and
     * IPCPerimeterLineInfo.Channel.
     */
    public static class IPCPerimeterLineInfo extends BaseBean<IPCPerimeterLineInfo.Data> {

        /** The channels of the message. */
        public static class Data {
            /**
             * Stays null if the JSON carries no channel key.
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

    /** The channels of the message. */
    public static class Data {
        /**
         * Belongs to the NVR form; inside IPCPerimeterLineInfo the simple name Data refers to the
         * nested class instead.
         */
        @SerializedName("channel")
        private List<Channel> channel;

        /**
         * Null when the JSON has no channel key, so check it before iterating.
         */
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
