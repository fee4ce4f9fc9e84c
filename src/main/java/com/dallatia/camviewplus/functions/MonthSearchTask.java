/*
 * The month is turned into a full range from day 1 at 00:00:00 to its last day at 23:59:59.
 * RecordSearcher.SearchParams builds the request from that range, and the native month search is
 * started with it. The returned handle is kept so stopSearch can end the search.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Finds the days of a month ("yyyy-MM", a longer date is cut to its month) on which a channel has
 * recordings. The device reports month_callback({"day":"N"}) per day, then month_callback(null).
 */
public class MonthSearchTask {
    private static final String TAG = "MonthSearchTask";

    /**
     * Handle of the last search started, 0 when none runs.
     */
    private long sessionId = 0;

    public RSDefine.RSErrorCode startSearch(RSChannel channel, String date, RSDefine.StreamType streamType, int recordType, PlaybackCallback callback) {
        long deviceId = RecordSearcher.SearchParams.getDeviceId(channel);
        // At least seven characters are needed for the "yyyy-MM" prefix.
        if (deviceId == 0 || date == null || date.length() < 7) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        String month = date.substring(0, 7);
        Date first = TimeUtils.string2Date(month, "yyyy-MM");
        if (first == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(first);
        // February of a leap year gives 29 as the last day, so the range ends at day 29, 23:59:59.
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String beginTime = month + "-01 00:00:00";
        // Locale.US keeps the day as ASCII digits whatever the device language.
        String endTime = String.format(Locale.US, "%s-%02d 23:59:59", month, lastDay);
        String param = RecordSearcher.SearchParams.build(channel, beginTime, endTime, streamType, recordType).toString();
        AppLog.d(TAG, "startSearch: " + param);
        // A handle of 0 means the native search did not start.
        sessionId = JniHandler.rs_search_record_by_month(deviceId, param, callback);
        return sessionId != 0 ? RSDefine.RSErrorCode.rs_success : RSDefine.RSErrorCode.rs_fail;
    }

    public RSDefine.RSErrorCode stopSearch() {
        if (sessionId == 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        int ret = JniHandler.rs_stop_search_record(sessionId);
        // Cleared even when the native stop fails, so a second stop returns rs_fail.
        sessionId = 0;
        return RSDefine.RSErrorCode.valueOf(ret);
    }
}
