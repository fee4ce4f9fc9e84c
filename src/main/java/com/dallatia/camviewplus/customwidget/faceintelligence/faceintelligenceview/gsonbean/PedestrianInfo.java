/*
 * Acts only as a namespace for the message classes. The two top-level forms are BaseBean
 * subclasses that fix the generic arguments, and Gson maps the channel list and each entry's
 * channel and chnSwitch keys.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The pedestrian and vehicle detection of the channels (getPedestrianInfo / setPedestrianInfo): the NVR and the IPC forms. The two forms differ in
 * the types of their area and rule fields (A, B), which the panel does not change.
 */
public class PedestrianInfo {

    /**
     * Fixing the type arguments in a subclass lets Gson resolve data's generic type from the class
     * alone, with no TypeToken needed.
     */
    public static class NVRPedestrianInfo extends BaseBean<Data<List<Integer>, List<Integer>>> {
    }

    public static class IPCPedestrianInfo extends BaseBean<Data<Integer, List<Integer>>> {
    }

    /** The channels of the message. */
    public static class Data<A, B> {
        /**
         * Null when the JSON has no channel key.
         */
        @SerializedName("channel")
        private List<Channel<A, B>> channel;

        public List<Channel<A, B>> getChannel() {
            return channel;
        }
    }

    /** One channel's entry: its number and whether the detection is on (chnSwitch 1). */
    public static class Channel<A, B> {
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
