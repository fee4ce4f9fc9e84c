/*
 * Builds a type-900 request and queries the device on the I/O scheduler. rs_query_param returns
 * the reply, and a non-null reply other than "err" is passed to the callback. A JSON error thrown
 * by the callback is only printed.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.common.log.Logger;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the device to run an action (336 zero-channel layout, 422 wireless pairing) and hands its
 * reply to the callback, off the caller's thread. A failed request calls nothing back.
 */
public class DeviceTestHelper {
    private static final String TAG = "DeviceTestHelper";

    public static RSDefine.RSErrorCode remoteTest(long deviceId, int action, String param, RemoteTestCallback callback) {
        // Handle 0 fails at once, before any work is scheduled.
        if (deviceId == 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        JSONObject request = new JSONObject();
        try {
            request.put("message", action);
            request.put("type", 900);
            request.put("data", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The query waits for the device's answer, so it runs off the caller's thread, and the
        // callback runs on that I/O thread, not the main one.
        Schedulers.io().scheduleDirect(() -> {
            String result = JniHandler.rs_query_param(deviceId, request.toString());
            Logger.d(TAG, "remoteTest %d: %s", action, result);
            if (result == null || "err".equals(result) || callback == null) {
                return;
            }
            try {
                callback.remoteTestCallback(action, result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        // Success only means the query was scheduled; the device's answer may still fail or never
        // reach the callback.
        return RSDefine.RSErrorCode.rs_success;
    }
}
