/*
 * Wraps a RecordControl session's start and stop recording calls in a single enum instance. A
 * JSONException from starting is logged and turned into rs_fail.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.functions.RecordControl;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;

import org.json.JSONException;

/**
 * Starts and stops recording on a preview or playback session.
 */
public enum RecordHelper {
    INSTANCE;

    public RSErrorCode startRecord(RecordControl session, String fileName, String pictureName) {
        try {
            // fileName and pictureName are passed to the session unchanged; stopping needs
            // neither.
            return session.startRecord(fileName, pictureName);
        } catch (JSONException e) {
            AppLog.e("RecordHelper", "startRecord: " + e.getMessage());
            return RSErrorCode.rs_fail;
        }
    }

    public RSErrorCode stopRecord(RecordControl session) {
        return session.stopRecord();
    }
}
