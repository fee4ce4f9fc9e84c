/*
 * Maps a JSON object with one Boolean flag per settings section and a nested
 * base_secondary_authentication object holding a cipher string and a seq number. The section keys
 * are the same eight that SysLoadDefaultRange reads, so the two classes line up key for key.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault;

import com.google.gson.annotations.SerializedName;

public class SysLoadDefaultSet {

    /**
     * Flags are boxed Booleans with three possible states: true, false, and null when unset. Under
     * Gson's default settings a null flag is left out of the serialized JSON rather than sent as
     * false.
     */
    @SerializedName("ai")
    private Boolean ai;
    @SerializedName("alarm")
    private Boolean alarm;
    @SerializedName("base_secondary_authentication")
    private BaseSecondaryAuthentication baseSecondaryAuthentication;
    @SerializedName("channel")
    private Boolean channel;
    @SerializedName("device")
    private Boolean device;
    @SerializedName("event")
    private Boolean event;
    @SerializedName("network")
    private Boolean network;
    @SerializedName("record")
    private Boolean record;
    @SerializedName("system")
    private Boolean system;

    public Boolean getAi() {
        return ai;
    }

    public Boolean getAlarm() {
        return alarm;
    }

    public BaseSecondaryAuthentication getBaseSecondaryAuthentication() {
        return baseSecondaryAuthentication;
    }

    public Boolean getChannel() {
        return channel;
    }

    public Boolean getDevice() {
        return device;
    }

    public Boolean getEvent() {
        return event;
    }

    public Boolean getNetwork() {
        return network;
    }

    public Boolean getRecord() {
        return record;
    }

    public Boolean getSystem() {
        return system;
    }

    public void setAi(Boolean ai) {
        this.ai = ai;
    }

    public void setAlarm(Boolean alarm) {
        this.alarm = alarm;
    }

    public void setBaseSecondaryAuthentication(BaseSecondaryAuthentication baseSecondaryAuthentication) {
        this.baseSecondaryAuthentication = baseSecondaryAuthentication;
    }

    public void setChannel(Boolean channel) {
        this.channel = channel;
    }

    public void setDevice(Boolean device) {
        this.device = device;
    }

    public void setEvent(Boolean event) {
        this.event = event;
    }

    public void setNetwork(Boolean network) {
        this.network = network;
    }

    public void setRecord(Boolean record) {
        this.record = record;
    }

    public void setSystem(Boolean system) {
        this.system = system;
    }

    /**
     * Both fields are boxed and start as null, and under Gson's defaults this object appears in
     * the output only after setBaseSecondaryAuthentication gives it a value. The same JSON key in
     * UserInfoResponseBean maps to CipherInfo instead of this class.
     */
    public static class BaseSecondaryAuthentication {
        @SerializedName("cipher")
        private String cipher;
        @SerializedName("seq")
        private Integer seq;

        public String getCipher() {
            return cipher;
        }

        public Integer getSeq() {
            return seq;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }
    }
}
