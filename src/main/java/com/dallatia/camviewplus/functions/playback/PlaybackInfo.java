/*
 * Carries the parameters of a playback record search on top of PlayInfo, whose channel and stream
 * type DaySearchManager also reads. The begin and end strings, record type and detail flag here
 * are passed unchanged to RecordSearcher.startSearch. It has plain getters and setters with no
 * checks.
 */
package com.dallatia.camviewplus.functions.playback;

import com.dallatia.camviewplus.playback.PlaybackDateTime;

public class PlaybackInfo extends PlayInfo {

    private PlaybackDateTime date;
    private int count;
    private int recordType;
    private boolean detailInfo;
    /**
     * Forwarded as-is with endTime to RecordSearcher.startSearch; no format check is done in this
     * class.
     */
    private String beginTime;
    private String endTime;
    private String currentTime;

    public String getBeginTime() {
        return beginTime;
    }

    public int getCount() {
        return count;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public PlaybackDateTime getDate() {
        return date;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public boolean isDetailInfo() {
        return detailInfo;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setDate(PlaybackDateTime date) {
        this.date = date;
    }

    public void setDetailInfo(boolean detailInfo) {
        this.detailInfo = detailInfo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }
}
