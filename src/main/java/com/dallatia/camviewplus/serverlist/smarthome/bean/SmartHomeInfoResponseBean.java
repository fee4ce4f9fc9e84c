/*
 * Read-only model that Gson fills from the device's reply; the nested Data carries the capitalized
 * keys.
 */
package com.dallatia.camviewplus.serverlist.smarthome.bean;

import com.google.gson.annotations.SerializedName;

/** The device's answer to getSmarthomeInfo: the bound user, the state and the stream (0 main). */
public class SmartHomeInfoResponseBean {
    private String msgType;
    private Data data;

    /**
     * Null when the reply has no data object, so callers have to check before reading it.
     */
    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        // Tolerates a reply without data; the stream is left out of the text.
        return "SmartHomeInfoResponseBean{msgType=" + msgType + ", user=" + (data == null ? null : data.user)
                + ", state=" + (data == null ? null : data.state) + "}";
    }

    public static class Data {
        @SerializedName("User")
        private String user;
        @SerializedName("State")
        private String state;
        /**
         * A primitive, so a reply without ScreenStream reads as 0, the main stream.
         */
        @SerializedName("ScreenStream")
        private int screenStream;

        public String getUser() {
            return user;
        }

        public String getState() {
            return state;
        }

        public int getScreenStream() {
            return screenStream;
        }
    }
}
