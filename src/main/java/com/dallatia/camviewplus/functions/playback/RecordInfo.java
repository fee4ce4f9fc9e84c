/*
 * A record entry filled by Gson, whose single time string is read through getTime; there is no
 * setter.
 */
package com.dallatia.camviewplus.functions.playback;

/**
 * One recording found by a day search, as the device reports it (Gson body of day_callback).
 */
public class RecordInfo {

    /**
     * "begin - end", both "yyyy-MM-dd HH:mm:ss".
     */
    private String time;

    public String getTime() {
        return time;
    }
}
