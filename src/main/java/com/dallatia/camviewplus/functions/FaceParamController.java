/*
 * startHumanFaceParam stores the device handle and callback, and stopHumanFaceParam clears them
 * and unregisters every reply still pending. sendHumanFaceParam captures the handle and callback
 * at call time, starts an async request, and records its id so a stop can cancel it. The
 * copy-on-write set lets stop iterate while replies remove their own ids. A reply is only
 * delivered while the session that sent it is still current.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.common.log.Logger;
import com.dallatia.sdkwrapper.callback.FaceIntelligenceCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The face-intelligence parameter session of an older device. Requests ({"msgType":..,"data":..})
 * go through the device's JSON pass-through; each reply ({"msgType","result","reason","data"})
 * reaches human_face_param_data_callback as UTF-8 bytes. The session id is the device's handle,
 * 0 while no session is open.
 */
public class FaceParamController {
    private static final String TAG = "FaceParamController";

    private long sessionId = 0;
    private FaceIntelligenceCallback callback;
    private final Set<Long> requests = new CopyOnWriteArraySet<>();

    public long getSessionId() {
        return sessionId;
    }

    public RSDefine.RSErrorCode startHumanFaceParam(long deviceId, FaceIntelligenceCallback callback) {
        // Starting always closes the previous session first, dropping its pending replies.
        stopHumanFaceParam();
        if (deviceId == 0 || callback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        this.sessionId = deviceId;
        this.callback = callback;
        // Success is reported immediately, with no round trip to the device.
        callback.human_face_param_status_callback("{\"status\":\"success\"}");
        return RSDefine.RSErrorCode.rs_success;
    }

    public RSDefine.RSErrorCode sendHumanFaceParam(String faceParam) {
        final long deviceId = sessionId;
        final FaceIntelligenceCallback dataCallback = callback;
        if (deviceId == 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        // A one-element array lets the reply lambda read the request id, which is only known after
        // the call returns.
        final long[] request = new long[1];
        request[0] = JniHandler.rs_start_async_set_json(deviceId, faceParam, result -> {
            requests.remove(request[0]);
            // The reply is dropped if the session stopped or moved to another device; a restart on
            // the same handle still delivers it to the callback captured at send time.
            if (sessionId == deviceId && result != null) {
                dataCallback.human_face_param_data_callback(result.getBytes(StandardCharsets.UTF_8));
            }
        }, false);
        Logger.d(TAG, "sendHumanFaceParam, request: %d", request[0]);
        // Request id 0 means the request never started, so it is not tracked.
        if (request[0] == 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        requests.add(request[0]);
        return RSDefine.RSErrorCode.rs_success;
    }

    /**
     * Replies still on their way are dropped.
     */
    public RSDefine.RSErrorCode stopHumanFaceParam() {
        long deviceId = sessionId;
        if (deviceId == 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        sessionId = 0;
        callback = null;
        for (long request : requests) {
            // Each pending reply is unregistered by device handle and request id, so it never
            // reaches the old callback.
            JniHandler.rs_remove_async_json_callback(deviceId, request);
        }
        requests.clear();
        return RSDefine.RSErrorCode.rs_success;
    }
}
