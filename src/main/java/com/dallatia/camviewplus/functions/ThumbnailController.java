/*
 * Starts and stops native thumbnail extraction for remote recordings and for local files, with
 * results delivered through a caller-supplied callback object. Remote and local jobs share the
 * single handle field, so one controller tracks only the job started most recently. Requests are
 * JSON strings naming JPEG output, with remote ones also giving a temp directory. Native return
 * codes are reduced to rs_success or rs_fail.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.playback.PlaybackInfo2;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.StreamTypeUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ThumbnailController {
    /**
     * 0 means no job started; each start call overwrites it with the new native handle.
     */
    private long handle = 0;

    public ThumbnailController() {

    }

    /**
     * JSON errors are only printed, and the request still goes out with whatever keys were set.
     */
    public RSDefine.RSErrorCode startPlayBackThumbnails(PlaybackInfo2 playbackInfo, Object thumbnailCallback, Boolean reverseCallback) {
        JSONObject jsonObject = new JSONObject();
        RSDefine.RSErrorCode ret = RSDefine.RSErrorCode.rs_fail;
        try {
            jsonObject.put("channel", playbackInfo.getmChannel().getModel().getChannelNO());
            jsonObject.put("stream type", StreamTypeUtils.getStreamType(playbackInfo.getmStreamType()));
            jsonObject.put("record type", playbackInfo.getRecordType());
            jsonObject.put("begin time", playbackInfo.getmBeginTime());
            jsonObject.put("end time", playbackInfo.getmEndTime());
            jsonObject.put("file directory", CamViewUtils.tempDir);
            jsonObject.put("picture type", "jpeg");
            jsonObject.put("reverse callback", reverseCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long deviceId = playbackInfo.getmChannel().getmDevice().getmConnection().getDeviceId();
        handle = JniHandler.rs_start_playback_thumbnails(deviceId, jsonObject.toString(), thumbnailCallback);
        if (handle != 0) {
            ret = RSDefine.RSErrorCode.rs_success;
        }

        return ret;
    }

    public RSDefine.RSErrorCode stopPlayBackThumbnails() {
        RSDefine.RSErrorCode ret = RSDefine.RSErrorCode.rs_fail;
        long success = 0;
        // The handle is cleared before the native result is checked, so a failed native stop still
        // leaves the controller with no job.
        if (handle != 0) {
            success = JniHandler.rs_stop_playback_thumbnails(handle);
            handle = 0;
        }
        // Native 0 means success. With no active handle, success stays 0, so calling this with
        // nothing running also returns rs_success.
        if (success == 0) {
            ret = RSDefine.RSErrorCode.rs_success;
        }
        return ret;
    }

    public RSDefine.RSErrorCode startLocalPlayBackThumbnails(String fileName, Object thumbnailCallback) {
        JSONObject jsonObject = new JSONObject();
        RSDefine.RSErrorCode ret = RSDefine.RSErrorCode.rs_fail;
        try {
            jsonObject.put("file name", fileName);
            jsonObject.put("picture type", "jpeg");
            // Local thumbnails are always requested at a fixed 100 by 100 size.
            jsonObject.put("width", 100);
            jsonObject.put("height", 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        handle = JniHandler.rs_start_local_playback_thumbnails(jsonObject.toString(), thumbnailCallback);
        if (handle != 0) {
            ret = RSDefine.RSErrorCode.rs_success;
        }

        return ret;
    }

    public RSDefine.RSErrorCode inputLocalPlaybackTime(long time) {
        // Uses whatever handle is stored, even 0, without checking it. A negative native result
        // maps to rs_fail, and 0 or above maps to rs_success.
        int ret = JniHandler.rs_input_local_playback_time(handle, time);

        return (ret < 0) ? RSDefine.RSErrorCode.rs_fail : RSDefine.RSErrorCode.rs_success;
    }

    public RSDefine.RSErrorCode stopLocalPlaybackThumbnails() {
        int ret = JniHandler.rs_stop_local_playback_thumbnails(handle);

        return (ret < 0) ? RSDefine.RSErrorCode.rs_fail : RSDefine.RSErrorCode.rs_success;
    }
}
