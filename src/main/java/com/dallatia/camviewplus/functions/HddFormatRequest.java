/*
 * Runs an asynchronous native query for a hard disk format operation and keeps receiving progress
 * responses until the device reports a finished state. execute registers handleResult as the
 * native callback. handleResult passes each raw response to the caller, parses it into
 * HddFormatResponse, and removes the native callback once the status is no longer 1.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.BaseBean;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.common.log.Logger;
import com.dallatia.sdkwrapper.callback.AsyncQueryJsonCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class HddFormatRequest {
    private static final String TAG = "RSAsyncHddFormatRequest";

    /**
     * Set by execute; removeAsyncCallback uses it to unregister the session it started.
     */
    private long sessionId = 0L;

    private final long deviceId;
    private final String requestName;

    public HddFormatRequest(long deviceId, String requestName) {
        this.deviceId = deviceId;
        this.requestName = requestName;
    }

    /**
     * The caller's callback receives every raw response first, including ones that later fail to
     * parse.
     */
    private void handleResult(AsyncQueryJsonCallback callback, String response) {
        Logger.d(TAG, "execute [%s], result: %s", requestName, response);
        callback.async_query_json_callback(response);
        HddFormatResponse hddFormatBean = JsonUtils.fromJson(response, HddFormatResponse.class);
        // An unparseable response or one without data leaves the callback registered, so later
        // responses are still delivered.
        if (hddFormatBean == null || hddFormatBean.getData() == null) {
            Logger.d(TAG, "execute: parse hddFormatBean is null");
            return;
        }
        HddFormatResponse.HddFormatData formatData = hddFormatBean.getData();
        // any status other than 1 ends the request
        if (!Integer.valueOf(1).equals(formatData.getStatus())) {
            // Status 1 keeps the callback registered; status 2 or a missing (null) status removes
            // it. The removal runs on the main thread as a separate task, not inside the native
            // callback invocation.
            AndroidSchedulers.mainThread().createWorker().schedule(this::removeAsyncCallback);
        }
    }

    private void removeAsyncCallback() {
        int ret = JniHandler.rs_remove_async_json_callback(deviceId, sessionId);
        Logger.d(TAG, "execute [%s], <rs_remove_async_json_callback> mSessionId: %d, ret: %d", requestName, sessionId, ret);
    }

    public RSDefine.RSErrorCode execute(String jsonParam, AsyncQueryJsonCallback callback) {
        Logger.d(TAG, "execute [%s], deviceId: %d, param: %s", requestName, deviceId, jsonParam);
        sessionId = JniHandler.rs_start_async_query_json(deviceId, jsonParam, response -> handleResult(callback, response), false);
        Logger.d(TAG, "RSAsyncHddFormatRequest[%s], mSessionId: %d", requestName, sessionId);
        // A session id of 0 means the query did not start; nothing is then registered for later
        // removal.
        return sessionId != 0 ? RSDefine.RSErrorCode.rs_success : RSDefine.RSErrorCode.rs_fail;
    }
}
