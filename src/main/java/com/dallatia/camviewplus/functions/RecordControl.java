/*
 * Starts and stops local recording of a session, each call returning the device layer's
 * RSErrorCode result.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONException;

/**
 * Local recording of a running preview or playback session.
 */
public interface RecordControl {
    RSDefine.RSErrorCode startRecord(String fileName, String pictureName) throws JSONException;

    RSDefine.RSErrorCode stopRecord();
}
