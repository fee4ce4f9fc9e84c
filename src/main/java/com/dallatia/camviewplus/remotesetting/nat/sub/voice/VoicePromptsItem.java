/*
 * Holds the editable state of one voice prompt row: the setters replace the chosen index, either
 * time array or the playing flag, while the audio map stays the one given at construction.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.voice;

import java.util.Map;

/**
 * One voice prompt row: the prompt file chosen (its index in the device's audio list), the period
 * of the day it plays in ([hour, minute, second] each end) and whether it is playing now.
 */
public class VoicePromptsItem {
    private final Map<Integer, String> audioMap;
    private int audioIndex;
    private int[] startTime;
    private int[] endTime;
    /**
     * Starts false; the constructor leaves it, and only setPlaying changes it.
     */
    private boolean playing;

    public VoicePromptsItem(Map<Integer, String> audioMap, int audioIndex, int[] startTime, int[] endTime) {
        this.audioMap = audioMap;
        this.audioIndex = audioIndex;
        // The arrays are kept and returned as given, not copied, so changing an array got from
        // getStartTime or getEndTime changes this item too.
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /** The files the device offers, index to name. */
    public Map<Integer, String> getAudioMap() {
        return audioMap;
    }

    public int getAudioIndex() {
        return audioIndex;
    }

    public void setAudioIndex(int audioIndex) {
        this.audioIndex = audioIndex;
    }

    public int[] getStartTime() {
        return startTime;
    }

    public void setStartTime(int[] startTime) {
        this.startTime = startTime;
    }

    public int[] getEndTime() {
        return endTime;
    }

    public void setEndTime(int[] endTime) {
        this.endTime = endTime;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
