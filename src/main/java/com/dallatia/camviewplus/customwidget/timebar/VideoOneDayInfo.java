/*
 * Holds one calendar day's segments and a flag marking that the day's search is complete. There is
 * no add method or setter for the list, so callers fill the list returned by the getter, and they
 * set the flag themselves. The date fields are fixed at construction, and the month is stored
 * exactly as passed.
 */
package com.dallatia.camviewplus.customwidget.timebar;

import java.util.ArrayList;
import java.util.List;

/** The recorded segments of one day and whether the day search has finished. */
public class VideoOneDayInfo {
    private final int mYear;
    private final int mMonth;
    private final int mDay;
    private final List<VideoHourOfDayInfo> mVideoHourOfDayInfoList = new ArrayList<>();
    private boolean mSearchOvered;

    public VideoOneDayInfo(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return mVideoHourOfDayInfoList;
    }

    public boolean ismSearchOvered() {
        return mSearchOvered;
    }

    public void setmSearchOvered(boolean searchOvered) {
        mSearchOvered = searchOvered;
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDay() {
        return mDay;
    }
}
