/*
 * Starts a native asynchronous "set json" request for one device and forwards the native result to
 * an optional callback. Each call to asyncSetJson overwrites the stored session id with the id of
 * the newest request.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.common.log.Logger;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

public class AsyncSetJsonRequest {
    private static final String TAG = "RSAsyncSetJson";

    /**
     * Zero means the native layer did not start a session; only the most recent request's id is
     * kept.
     */
    private long sessionId = 0L;

    private final long deviceId;
    private final String requestName;


    public AsyncSetJsonRequest(long deviceId, String requestName) {
        this.deviceId = deviceId;
        this.requestName = requestName;
    }

    public int asyncSetJson(final String param, final AsyncJsonCallback callback) {
        Logger.d(TAG, "asyncSetJson[%s], param: %s", requestName, param);
        // A null callback is only logged. The request is still sent, and its result is dropped
        // inside the lambda.
        if (callback == null) {
            Logger.w(TAG, "asyncSetJson, callback is null");
        }

        sessionId = JniHandler.rs_start_async_set_json(deviceId, param, result -> {
            if (callback != null) {
                callback.async_set_json_callback(result);
            }
        }, true);
        // A nonzero session id maps to rs_success; the int value of the error code is returned,
        // not the enum itself.
        return (sessionId != 0 ? RSDefine.RSErrorCode.rs_success : RSDefine.RSErrorCode.rs_fail).getValue();
    }
}
