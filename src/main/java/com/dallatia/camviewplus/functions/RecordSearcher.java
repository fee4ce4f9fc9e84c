/*
 * Starts and stops one record search through JniHandler. startSearch looks up the channel's device
 * id and builds the JSON request with SearchParams. It then adds the detail flag and keeps the
 * session id that the native call returns. stopSearch hands that id back to end the search. The
 * session id is the only shared state, so stopSearch only reaches native code after a startSearch
 * that succeeded.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One search of a channel's recordings between two times. The device reports each recording by
 * day_callback and ends with day_callback(null).
 */
public class RecordSearcher {
    private static final String TAG = "RecordSearcher";

    /**
     * Zero while no search runs. startSearch sets it and stopSearch clears it.
     */
    private long sessionId = 0;

    public RSDefine.RSErrorCode startSearch(RSChannel channel, String beginTime, String endTime, RSDefine.StreamType streamType,
                                            int recordType, boolean detailInfo, PlaybackCallback callback) {
        long deviceId = SearchParams.getDeviceId(channel);
        // A channel without a device or a connection gives 0 here, so the search is refused before
        // any request is built.
        if (deviceId == 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        JSONObject param = SearchParams.build(channel, beginTime, endTime, streamType, recordType);
        // If the flag cannot be added, the request is still sent without it.
        try {
            param.put("detail info", detailInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.d(TAG, "startSearch: " + param.toString());
        sessionId = JniHandler.rs_search_record_by_day(deviceId, param.toString(), callback);
        // A zero session id from the native call means the search did not start.
        return sessionId != 0 ? RSDefine.RSErrorCode.rs_success : RSDefine.RSErrorCode.rs_fail;
    }

    /**
     * Nothing more is reported once stopped, not even the end of the search.
     */
    public RSDefine.RSErrorCode stopSearch() {
        if (sessionId == 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        int ret = JniHandler.rs_stop_search_record(sessionId);
        // The id is cleared whatever the native stop returns, so a second stopSearch gives rs_fail
        // without calling native code.
        sessionId = 0;
        return RSDefine.RSErrorCode.valueOf(ret);
    }

    /**
     * The search request both the day and the month search send.
     */
    static class SearchParams {
        static long getDeviceId(RSChannel channel) {
            if (channel == null || channel.getmDevice() == null || channel.getmDevice().getmConnection() == null) {
                return 0;
            }
            return channel.getmDevice().getmConnection().getDeviceId();
        }

        static JSONObject build(RSChannel channel, String beginTime, String endTime, RSDefine.StreamType streamType, int recordType) {
            JSONObject param = new JSONObject();
            try {
                param.put("channel", channel.getModel().getChannelNO());
                // SubStream maps to "sub stream" and MobileStream to "mobile stream". Any other
                // value, null included, maps to "main stream".
                param.put("stream type", streamType == RSDefine.StreamType.SubStream ? "sub stream"
                        : streamType == RSDefine.StreamType.MobileStream ? "mobile stream" : "main stream");
                param.put("record type", recordType);
                param.put("begin time", beginTime);
                param.put("end time", endTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return param;
        }
    }
}
