/*
 * Gson maps each policy key to a list and keeps it as it came; nothing here decodes masks or
 * indexes, and the getters return the raw lists for callers to read. chn_alarm_out is the only
 * nested list, with one inner list for each channel.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What a face group does when one of its faces is recognised, one entry a channel: the switches
 * are channel bit masks (channel n is bit n % 8 of element n / 8), the latch time and buzzer are
 * option indexes, chn_alarm_out holds each channel's alarm-output bits and ipc_alarm_out each
 * channel's camera-output bits (bit 0 = output 1, bit 1 = output 2).
 */
public class GroupPolicyConfig {
    /**
     * An option index for each channel, not a time value.
     */
    @SerializedName("latch_time")
    private List<Integer> latchTime;
    @SerializedName("buzzer")
    private List<Integer> buzzer;
    @SerializedName("chn_alarm_out")
    private List<List<Integer>> chnAlarmOut;
    /**
     * Camera-output bits for each channel: a value of 3 sets bit 0 and bit 1, so outputs 1 and 2
     * are both selected.
     */
    @SerializedName("ipc_alarm_out")
    private List<Integer> ipcAlarmOut;
    /**
     * A switch mask: channel 10 sits in element 10 / 8 = 1 at bit 10 % 8 = 2, so it is on when
     * element 1 has the value 4 set.
     */
    @SerializedName("push")
    private List<Integer> push;
    @SerializedName("save_face")
    private List<Integer> saveFace;
    @SerializedName("save_background")
    private List<Integer> saveBackground;
    @SerializedName("send_email")
    private List<Integer> sendEmail;
    @SerializedName("show_thumbnail")
    private List<Integer> showThumbnail;
    @SerializedName("upload_cloud")
    private List<Integer> uploadCloud;
    @SerializedName("upload_ftp")
    private List<Integer> uploadFtp;

    public List<Integer> getLatchTime() {
        return latchTime;
    }

    public List<Integer> getBuzzer() {
        return buzzer;
    }

    public List<List<Integer>> getChnAlarmOut() {
        return chnAlarmOut;
    }

    public List<Integer> getIpcAlarmOut() {
        return ipcAlarmOut;
    }

    public List<Integer> getPush() {
        return push;
    }

    public List<Integer> getSaveFace() {
        return saveFace;
    }

    public List<Integer> getSaveBackground() {
        return saveBackground;
    }

    public List<Integer> getSendEmail() {
        return sendEmail;
    }

    public List<Integer> getShowThumbnail() {
        return showThumbnail;
    }

    public List<Integer> getUploadCloud() {
        return uploadCloud;
    }

    public List<Integer> getUploadFtp() {
        return uploadFtp;
    }
}
