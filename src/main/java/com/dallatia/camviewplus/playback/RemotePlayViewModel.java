/*
 * An activity-scoped holder for the start parameters of the playback screen, written through
 * setPlayInfo and read by getters.
 */
package com.dallatia.camviewplus.playback;

import androidx.lifecycle.ViewModel;

import com.dallatia.camviewplus.model.data.RSChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * What the playback screen was started to play: type 16 the given channels from today's start,
 * 17 the channels from a time with the record type of an alarm type.
 */
public class RemotePlayViewModel extends ViewModel {
    private int playType;
    /**
     * Starts as an empty list, so readers get an empty list if setPlayInfo was never called; after
     * the call, the caller's list object itself is held.
     */
    private List<RSChannel> playChannels = new ArrayList<>();
    /**
     * Stays null unless a time was given, as for type 16 from RemotePlayActivity.
     */
    private PlaybackDateTime curTime;
    private int alarmType;

    public void setPlayInfo(int playType, List<RSChannel> playChannels, PlaybackDateTime curTime, int alarmType) {
        this.playType = playType;
        this.playChannels = playChannels;
        this.curTime = curTime;
        this.alarmType = alarmType;
    }

    public int getPlayType() {
        return playType;
    }

    public List<RSChannel> getPlayChannels() {
        return playChannels;
    }

    public PlaybackDateTime getCurTime() {
        return curTime;
    }

    public int getAlarmType() {
        return alarmType;
    }
}
