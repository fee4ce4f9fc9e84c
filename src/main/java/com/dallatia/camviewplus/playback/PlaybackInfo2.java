/*
 * Holds the parameters of one channel's playback and lazily builds the container for the searched
 * day's recorded segments. All three constructors end in the five-argument one, which derives the
 * end time from the begin time through PlaybackDateTime. The begin-time, stream and record-type
 * setters drop the cached day result only when the value really changes, so the next
 * getmDaySearchResult call builds a fresh one for the current begin day. The end-time and
 * current-time setters leave the cache as it is.
 */
package com.dallatia.camviewplus.playback;

import com.dallatia.camviewplus.customwidget.timebar.VideoOneDayInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * What one playback of a channel plays: the day searched (begin and end time, "yyyy-MM-dd HH:mm:ss"),
 * the time to play from, the stream and the record type (-1: all types).
 */
public class PlaybackInfo2 {
    private RSChannel mChannel;
    private String mBeginTime;
    private String mEndTime;
    private String mCurrentTime;
    private RSDefine.StreamType mStreamType;
    private int recordType;
    /**
     * Built lazily by getmDaySearchResult; null means it is rebuilt from mBeginTime on the next
     * read.
     */
    private VideoOneDayInfo mDaySearchResult;

    /** Plays the day that begins at startTime from its start. */
    public PlaybackInfo2(RSChannel channel, String startTime, RSDefine.StreamType streamType, int recordType) {
        // The play position is the begin time, so playback starts at the first second of the
        // searched range.
        this(channel, startTime, streamType, recordType, startTime);
    }

    /** Plays the day that begins at startTime from playTime. */
    public PlaybackInfo2(RSChannel channel, String startTime, RSDefine.StreamType streamType, int recordType, String playTime) {
        mChannel = channel;
        mBeginTime = startTime;
        // Derived only here; setmBeginTime does not recompute it.
        mEndTime = PlaybackDateTime.endTimeStringFromDateTimeString(startTime);
        mCurrentTime = playTime;
        mStreamType = streamType;
        this.recordType = recordType;
    }

    /** Plays the day of playTime from playTime. */
    public PlaybackInfo2(RSChannel channel, RSDefine.StreamType streamType, int recordType, String playTime) {
        // The begin time is midnight of playTime's day: "yyyy-MM-dd 14:30:00" becomes "yyyy-MM-dd
        // 00:00:00", while the play position stays at 14:30:00.
        this(channel, dayStart(playTime), streamType, recordType, playTime);
    }

    private static String dayStart(String dateTime) {
        PlaybackDateTime time = PlaybackDateTime.dataTimeFromString(dateTime);
        // A string that does not parse is returned unchanged instead of throwing, so the begin
        // time then equals the play time.
        return time == null ? dateTime : new PlaybackDateTime(time.getYear(), time.getMonth(), time.getDay(), 0, 0, 0).formatString();
    }

    public RSChannel getmChannel() {
        return mChannel;
    }

    public String getmBeginTime() {
        return mBeginTime;
    }

    public void setmBeginTime(String beginTime) {
        // Objects.equals handles null on either side; setting the same time keeps the cached
        // segments.
        if (!java.util.Objects.equals(beginTime, mBeginTime)) {
            mDaySearchResult = null;
        }
        mBeginTime = beginTime;
    }

    public String getmEndTime() {
        return mEndTime;
    }

    public void setmEndTime(String endTime) {
        mEndTime = endTime;
    }

    public String getmCurrentTime() {
        return mCurrentTime;
    }

    public void setmCurrentTime(String currentTime) {
        mCurrentTime = currentTime;
    }

    public RSDefine.StreamType getmStreamType() {
        return mStreamType;
    }

    public void setmStreamType(RSDefine.StreamType streamType) {
        // Enum constants are compared by reference; setting the same stream keeps the cache.
        if (streamType != mStreamType) {
            mDaySearchResult = null;
        }
        mStreamType = streamType;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        if (recordType != this.recordType) {
            mDaySearchResult = null;
        }
        this.recordType = recordType;
    }

    /**
     * The recorded segments of the searched day (filled by the day search of the playing view); a
     * new begin time, stream or record type starts a new, empty one.
     */
    public VideoOneDayInfo getmDaySearchResult() {
        // When mBeginTime does not parse, a container with year, month and day all 0 is built
        // instead of throwing.
        if (mDaySearchResult == null) {
            PlaybackDateTime time = PlaybackDateTime.dataTimeFromString(mBeginTime);
            mDaySearchResult = time == null ? new VideoOneDayInfo(0, 0, 0) : new VideoOneDayInfo(time.getYear(), time.getMonth(), time.getDay());
        }
        return mDaySearchResult;
    }
}
