/*
 * Maps a JSON object with one entry per settings section (ai, alarm, channel, device, event,
 * network, record, system) plus a secondary_authentication entry. The eight sections share the
 * one-field Type wrapper, while secondary_authentication carries its own length bounds and type
 * string. Values stay as the strings and boxed numbers Gson parsed.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault;

import com.google.gson.annotations.SerializedName;

public class SysLoadDefaultRange {

    /**
     * Each section is a JSON object holding only a "type" string, read as {"type": value}. A
     * missing section leaves the field null, so getAi().getType() would then throw
     * NullPointerException.
     */
    @SerializedName("ai")
    private Type ai;
    @SerializedName("alarm")
    private Type alarm;
    @SerializedName("channel")
    private Type channel;
    @SerializedName("device")
    private Type device;
    @SerializedName("event")
    private Type event;
    @SerializedName("network")
    private Type network;
    @SerializedName("record")
    private Type record;
    @SerializedName("secondary_authentication")
    private SecondaryAuthentication secondaryAuthentication;
    @SerializedName("system")
    private Type system;

    public Type getAi() {
        return ai;
    }

    public Type getAlarm() {
        return alarm;
    }

    public Type getChannel() {
        return channel;
    }

    public Type getDevice() {
        return device;
    }

    public Type getEvent() {
        return event;
    }

    public Type getNetwork() {
        return network;
    }

    public Type getRecord() {
        return record;
    }

    public SecondaryAuthentication getSecondaryAuthentication() {
        return secondaryAuthentication;
    }

    public Type getSystem() {
        return system;
    }

    public void setAi(Type ai) {
        this.ai = ai;
    }

    public void setAlarm(Type alarm) {
        this.alarm = alarm;
    }

    public void setChannel(Type channel) {
        this.channel = channel;
    }

    public void setDevice(Type device) {
        this.device = device;
    }

    public void setEvent(Type event) {
        this.event = event;
    }

    public void setNetwork(Type network) {
        this.network = network;
    }

    public void setRecord(Type record) {
        this.record = record;
    }

    public void setSecondaryAuthentication(SecondaryAuthentication secondaryAuthentication) {
        this.secondaryAuthentication = secondaryAuthentication;
    }

    public void setSystem(Type system) {
        this.system = system;
    }

    /**
     * Both bounds are boxed Integers and are null when max_len or min_len is missing, so unboxing
     * them for a length comparison needs a null check first.
     */
    public static class SecondaryAuthentication {
        @SerializedName("max_len")
        private Integer maxLen;
        @SerializedName("min_len")
        private Integer minLen;
        @SerializedName("type")
        private String type;

        public Integer getMaxLen() {
            return maxLen;
        }

        public Integer getMinLen() {
            return minLen;
        }

        public String getType() {
            return type;
        }

        public void setMaxLen(Integer maxLen) {
            this.maxLen = maxLen;
        }

        public void setMinLen(Integer minLen) {
            this.minLen = minLen;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * All eight section fields above share this wrapper, so changing it changes how each of them
     * is read.
     */
    public static class Type {
        @SerializedName("type")
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
