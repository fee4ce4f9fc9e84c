/*
 * Manages one live preview session for a channel through the native layer, and also serves as
 * snapshotter and recorder for that session. startPlay opens a session and stores its id. Every
 * other operation uses that id and returns rs_fail when it is 0, so startPlay must succeed before
 * capture, sound, fisheye, stream switching or recording do anything. stopPlay clears the id at
 * once and stops the native preview in the background on an IO thread.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;
import com.dallatia.common.log.Logger;
import com.dallatia.sdkwrapper.callback.PreviewCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewSession implements Snapshotter, RecordControl {
    /**
     * Zero means no preview is running; every method checks this before calling native code.
     */
    private long sessionId = 0;

    @Override
    public RSDefine.RSErrorCode capture(String pictureName) throws JSONException {
        if (sessionId != 0) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("picture name", pictureName);
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_capture_picture(sessionId, jsonObject.toString()));
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * Any stream type other than main, sub or mobile falls back to "sub stream". The channel's
     * observable stream type is updated before the native switch, so it changes even when the
     * switch fails.
     */
    public RSErrorCode changeStreamType(RSChannel rsChannel, RSDefine.StreamType streamType) throws JSONException {
        if (sessionId != 0) {
            JSONObject param = new JSONObject();
            String streamTypeTemp = "sub stream";
            if (streamType == RSDefine.StreamType.MainStream) {
                streamTypeTemp = "main stream";
            } else if (streamType == RSDefine.StreamType.SubStream ) {
                streamTypeTemp = "sub stream";
            } else if (streamType == RSDefine.StreamType.MobileStream) {
                streamTypeTemp = "mobile stream";
            }
            // When the channel shows the zero channel, "zero channel stream" is sent whatever
            // streamType was requested.
            param.put("stream type", rsChannel.isShowZeroChannel.get() ? "zero channel stream" : streamTypeTemp);
            rsChannel.streamTypeObservable.set(streamType);
           return RSErrorCode.valueOf(JniHandler.rs_switch_stream_type(sessionId, param.toString()));
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    public RSErrorCode closeSound() {
        if (sessionId != 0) {
            int ret = JniHandler.rs_close_sound(sessionId);
            Logger.d("TAG", "closeSound ret: " + ret + " session_id: " + sessionId);
            return RSErrorCode.valueOf(ret);
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    public RSErrorCode fisheyePtzControl(String cmd) {
        if (sessionId != 0) {
            int ret = JniHandler.rs_fisheye_ptz_control(sessionId, cmd);
            return RSErrorCode.valueOf(ret);
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    /**
     * Exposes the raw native id; 0 when no preview is active.
     */
    public long getSessionid() {
        return sessionId;
    }

    public RSErrorCode openSound() {
        if (sessionId != 0) {
            int ret = JniHandler.rs_open_sound(sessionId);
            Logger.d("TAG", "openSound ret: " + ret + " session_id: " + sessionId);
            return RSErrorCode.valueOf(ret);
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    public RSErrorCode setFishEyeMode(int mode) {
        if (sessionId != 0) {
            int ret = JniHandler.rs_set_fishsye_mode(sessionId, mode);
            return RSErrorCode.valueOf(ret);
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    /**
     * Each null in the channel, device and connection chain and a device id of 0 (not logged in)
     * all return rs_fail before any native call.
     */
    public RSDefine.RSErrorCode startPlay(RSChannel rsChannel, RSDefine.StreamType streamType, PreviewCallback callback, boolean hardwareDecode) {
        if (rsChannel == null || rsChannel.getmDevice() == null || rsChannel.getmDevice().getmConnection() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        long deviceId = rsChannel.getmDevice().getmConnection().getDeviceId();
        if (deviceId == 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", rsChannel.getModel().getChannelNO());
            jsonObject.put("auto connect", true);
            jsonObject.put("disable hardware decode", !hardwareDecode);
            // For a stream type outside these three, no "stream type" key is put, unless the zero
            // channel check below adds one.
            if (streamType == StreamType.MainStream) {
                jsonObject.put("stream type", "main stream");
            } else if (streamType == StreamType.SubStream) {
                jsonObject.put("stream type", "sub stream");
            } else if (streamType == StreamType.MobileStream) {
                jsonObject.put("stream type", "mobile stream");
            }
            // The zero channel overrides the stream type chosen above.
            if (rsChannel.isShowZeroChannel.get()) {
                jsonObject.put("stream type", "zero channel stream");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is set even if starting the preview then fails.
        rsChannel.streamTypeObservable.set(streamType);
        long previewSession = JniHandler.rs_start_preview(deviceId, jsonObject.toString(), callback);
        // The new preview is started first, so when an earlier session exists both run briefly
        // until stopPlay stops the old id. If the new start fails, the old session is kept.
        if (previewSession != 0) {
            // An earlier session is stopped before its id is replaced.
            stopPlay();
            sessionId = previewSession;
            return RSDefine.RSErrorCode.rs_success;
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    @Override
    public RSDefine.RSErrorCode startRecord(String filename, String pictureName) throws JSONException {
        if (sessionId != 0) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("file name", filename);
            jsonObject.put("picture name", pictureName);
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_start_record(sessionId, jsonObject.toString()));
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * The id is copied into a final local so the background task stops the right session after the
     * field has been cleared.
     */
    public RSDefine.RSErrorCode stopPlay() {
        final long previewSession = sessionId;
        if (previewSession != 0) {
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    JniHandler.rs_stop_preview(previewSession);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe();
            // Clearing the id right away makes later calls return rs_fail at once, even while the
            // native stop is still running.
            sessionId = 0;
            return RSDefine.RSErrorCode.rs_success;
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    @Override
    public RSDefine.RSErrorCode stopRecord() {
        if (sessionId != 0) {
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_stop_record(sessionId));
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }
}
