/*
 * The requestTag lets one callback object tell apart the requests of all the features. The two
 * onFailed forms differ only in whether the device's answer comes with the failure.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

/**
 * The outcome of a face-intelligence request, tagged with the request's message type. A failed
 * save over the HTTP API also hands on the device's answer (its per-channel errors).
 */
public interface OnRequestCallback {
    void onSuccess(String requestTag);

    void onFailed(String requestTag);

    void onFailed(String requestTag, BaseResponse<EmptyData> response);
}
