/*
 * Holds one channel's custom stream settings in two kinds of field. The capability lists describe
 * what each resolution slot allows, and the scalar fields hold the current choice. Setters exist
 * only for the current-choice fields and the audio switch, so those are the only values this
 * object lets a caller change before sending a set request.
 */
package com.dallatia.camviewplus.model;

import java.util.List;

/**
 * The custom stream settings of one channel, as the device answers them through the SDK (message
 * 570/571/572 for main/sub/mobile, type 1000 get, 2000 set; a JSON array of these, one a channel).
 * Each list holds one entry per resolution slot; a width of 0 marks an unused slot.
 */
public class StreamSetModel {
    /**
     * Has no initialiser, so it stays null until it is filled; the lists are read through getters
     * only.
     */
    private List<ItemBean> resolutionWidth;
    private List<ItemBean> resolutionHight;
    private List<ItemBean> frameRateMin;
    /**
     * frameRateMin and frameRateMax give, for each slot, the lowest and the highest frame rate of
     * that resolution.
     */
    private List<ItemBean> frameRateMax;
    /** per resolution slot, bit i set = entry i of the stream type's bitrate list is supported */
    private List<ItemBean> bitrateRange;
    /**
     * Selects the current resolution by position. For example, 2 picks the third entry of both
     * resolutionWidth and resolutionHight.
     */
    private int resolutionSetIndex;
    /**
     * Holds the current frame rate as a plain number, unlike bitrate, which is an index.
     */
    private int fps;
    /** index into the stream type's bitrate list */
    private int bitrate;
    /**
     * Write-only in this class: it has a setter and no getter.
     */
    private int bitRateMode;
    /**
     * haveAudio is read-only here, while audioSwitch also has a setter.
     */
    private int haveAudio;
    private int audioSwitch;

    /**
     * Wraps each list entry as an object holding one int, matching list entries that are objects
     * with an item field rather than bare numbers.
     */
    public static class ItemBean {
        private int item;

        public int getItem() {
            return item;
        }

        public void setItem(int item) {
            this.item = item;
        }
    }

    public List<ItemBean> getResolutionWidth() {
        return resolutionWidth;
    }

    public List<ItemBean> getResolutionHight() {
        return resolutionHight;
    }

    public List<ItemBean> getFrameRateMin() {
        return frameRateMin;
    }

    public List<ItemBean> getFrameRateMax() {
        return frameRateMax;
    }

    /**
     * For example, a slot value of 13 (binary 1101) means entries 0, 2 and 3 of the bitrate list
     * are supported and entry 1 is not. Test entry i with (value >> i) & 1.
     */
    public List<ItemBean> getBitrateRange() {
        return bitrateRange;
    }

    public int getResolutionSetIndex() {
        return resolutionSetIndex;
    }

    public void setResolutionSetIndex(int resolutionSetIndex) {
        this.resolutionSetIndex = resolutionSetIndex;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setBitRateMode(int bitRateMode) {
        this.bitRateMode = bitRateMode;
    }

    public int getHaveAudio() {
        return haveAudio;
    }

    public int getAudioSwitch() {
        return audioSwitch;
    }

    public void setAudioSwitch(int audioSwitch) {
        this.audioSwitch = audioSwitch;
    }
}
