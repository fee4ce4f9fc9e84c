/*
 * Immutable value read by ScalableTimebarView, which uses only the start and end times to place
 * the segment; index and type are carried for other readers. The times must be on the same
 * epoch-millisecond scale as the bar's day start for the segment to line up.
 */
package com.dallatia.camviewplus.customwidget.timebar;

/**
 * One recorded segment of a day on the time bar: its index in the search result, record type and
 * begin/end time in milliseconds.
 */
public class VideoHourOfDayInfo {
    private long index;
    private int type;
    private long startTimeInMillisecond;
    private long endTimeInMillisecond;

    public VideoHourOfDayInfo(long index, int type, long startTimeInMillisecond, long endTimeInMillisecond) {
        this.index = index;
        this.type = type;
        this.startTimeInMillisecond = startTimeInMillisecond;
        this.endTimeInMillisecond = endTimeInMillisecond;
    }

    public long getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public long getStartTimeInMillisecond() {
        return startTimeInMillisecond;
    }

    public long getEndTimeInMillisecond() {
        return endTimeInMillisecond;
    }
}
