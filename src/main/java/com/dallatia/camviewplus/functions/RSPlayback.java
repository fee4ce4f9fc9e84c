/*
 * Wraps one native remote-playback session, keyed by the handle that start returns, and forwards
 * control calls on it to JniHandler. sessionId == 0 means no session. Every per-session call then
 * returns rs_fail or a default without calling native code. When sync playback is chosen in
 * startPlay, stop, seek, current time and play mode go through the shared SyncPlayManager instead.
 * The instance registers itself as the native callback, and string reports are reposted to the
 * main thread for the PlaybackCallback.
 */
package com.dallatia.camviewplus.functions;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.playback.PlaybackEventListener;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.RecordTypeUtils;
import com.dallatia.sdkwrapper.callback.JniCallback;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class RSPlayback implements RecordControl , JniCallback {
    private static final String TAG = "RSPlayback";
    /**
     * Native handle from rs_start_remote_playback; set only on a successful start and cleared by
     * stopPlay, realStop and reset.
     */
    private long sessionId = 0;
    /**
     * Chosen in startPlay and never cleared afterwards; it decides whether later calls go to
     * SyncPlayManager or to this session.
     */
    private boolean syncPlay = false;
    private PlaybackCallback playbackCallback = null;
    private PlaybackEventListener syncPlayCallback = null;
    /**
     * Bound to the main looper so setParam can hand native reports to the UI thread; handleMessage
     * adds nothing beyond the default.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
        }
    };

    public long getSessionId() {
        return sessionId;
    }


    /**
     * Overwrites both callbacks and the sync flag before any check, so even a failed start
     * replaces the previous ones.
     */
    public RSDefine.RSErrorCode startPlay(RSChannel channel, String beginTime, String endTime, RSDefine.StreamType streamType, int recordType, boolean syncPlayback, PlaybackCallback playbackCallback, PlaybackEventListener syncPlayCallback) {
        this.syncPlayCallback = syncPlayCallback;
        this.playbackCallback = playbackCallback;
        this.syncPlay = syncPlayback;
        RSDefine.RSErrorCode rsErrorCode;
        long deviceId = channel.getmDevice().getmConnection().getDeviceId();
        // A device without a connection id is rejected before any JSON is built or native call is
        // made.
        if (deviceId == 0) {
            rsErrorCode = RSDefine.RSErrorCode.rs_fail;
            return rsErrorCode;
        }
        JSONObject startPlaybackInfo = new JSONObject();
        // Any stream type other than SubStream and MobileStream, including null, is requested as
        // main stream.
        String stream = "main stream";
        if (streamType == RSDefine.StreamType.SubStream) {
            stream = "sub stream";
        } else if (streamType == RSDefine.StreamType.MobileStream) {
            stream = "mobile stream";
        }
        try {
            startPlaybackInfo.put("channel", channel.getModel().getChannelNO());
            startPlaybackInfo.put("stream type", stream);
            startPlaybackInfo.put("record type", RecordTypeUtils.checkRecordType(recordType, channel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC));
            startPlaybackInfo.put("begin time", beginTime);
            startPlaybackInfo.put("end time", endTime);
            startPlaybackInfo.put("sync play", syncPlayback);
            startPlaybackInfo.put("cached decoded frame", 10);
            // The key asks to disable decoding, so the stored preference is negated. With the
            // preference unset, getBoolean returns false and the request carries true, meaning
            // hardware decoding is off by default.
            startPlaybackInfo.put("disable hardware decode", !PreferenceUtils.getBoolean(Utils.getApp(), "configHardwareDecode", false));
        } catch (JSONException e) {
            // A JSON failure is only printed, and the partly filled object is still sent to the
            // native start call below.
            e.printStackTrace();
        }

        AppLog.debug(TAG, "**************startPlay info: " + startPlaybackInfo.toString());
        // Passes this object as the JniCallback, so native reports for the session come back
        // through setParam.
        long ret = JniHandler.rs_start_remote_playback(deviceId, startPlaybackInfo.toString(), this);
        AppLog.debug(TAG, "**************startPlay ret: " + ret);
        if (ret == 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        sessionId = ret;
        if (syncPlayback) {
            // In sync mode the session is also registered with SyncPlayManager, which stopPlay
            // later asks to remove it.
            SyncPlayManager.getInstance().syncPlayAddSession(this, ret);
        }
        return RSDefine.RSErrorCode.rs_success;
    }

    private RSDefine.RSErrorCode realStop(){
        if (sessionId != 0) {
            // Copied into a local because the lambda needs an effectively final value and
            // sessionId is cleared right after scheduling.
            long finalSessionId = sessionId;
            // The native stop runs on an io thread, so the caller does not wait for it.
            Observable.create((ObservableOnSubscribe<Integer>) e -> {
                AppLog.debug(TAG, "**************realStop: " + finalSessionId);
                JniHandler.rs_stop_playback(finalSessionId);
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe();
            sessionId = 0;
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    public RSDefine.RSErrorCode stopPlay() {
        RSDefine.RSErrorCode ret;
        AppLog.debug(TAG, "**************stopPlay");
        // Posted runnables read playbackCallback when they run, so clearing it first turns
        // callbacks already queued on the main thread into no-ops.
        this.playbackCallback = null;
        if (syncPlay) {
            // In sync mode SyncPlayManager removes the session and supplies the result; this
            // object never calls the native stop itself.
            ret = SyncPlayManager.getInstance().syncPlayDelSession(sessionId);
            sessionId = 0;
        }else {
            ret = realStop();
        }
        return ret;
    }

    /**
     * Forgets the handle without issuing any native stop, so the session stays open on the native
     * side.
     */
    public void reset() {
        sessionId = 0;
    }

    public RSDefine.RSErrorCode dragSeekByTime(String time) {
        if (syncPlay) {
            // In sync mode the seek goes through SyncPlayManager whether or not this object holds
            // a session.
            return SyncPlayManager.getInstance().dragSeekByTime(time);
        } else if (sessionId != 0) {
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_seek_by_time(sessionId, time));
        }

        return RSDefine.RSErrorCode.rs_fail;
    }

    public String getCurrentTime() {
        if (syncPlay) {
            return SyncPlayManager.getInstance().getCurrentPlayTime();
        } else if (sessionId != 0) {
            String time = JniHandler.rs_get_current_time(sessionId);
            if (null == time) {
                return null;
            }
            return time;
        }

        return null;
    }

    /**
     * No sync-mode branch: it always reads this session's own time, and returns 0 when there is no
     * session.
     */
    public long getCurrentTimeMillisecond(){
        return (sessionId != 0) ? JniHandler.rs_get_current_time_millisecond(sessionId) : 0;
    }

    @Override
    public RSDefine.RSErrorCode startRecord(String fileName, String pictureName) throws JSONException {
        RSDefine.RSErrorCode ret = RSDefine.RSErrorCode.rs_fail;
        if (sessionId != 0) {
            JSONObject startPlaybackRecordInfo = new JSONObject();

            startPlaybackRecordInfo.put("file name", fileName);
            startPlaybackRecordInfo.put("picture name", pictureName);
            int rt = JniHandler.rs_start_record(sessionId, startPlaybackRecordInfo.toString());
            ret = RSDefine.RSErrorCode.valueOf(rt);
        }

        return ret;
    }

    @Override
    public RSDefine.RSErrorCode stopRecord() {
        RSDefine.RSErrorCode ret = RSDefine.RSErrorCode.rs_fail;
        if (sessionId != 0) {
            int rt = JniHandler.rs_stop_record(sessionId);
            ret = RSDefine.RSErrorCode.valueOf(rt);
        }

        return ret;
    }

    public RSDefine.RSErrorCode capture(String fileName) throws JSONException {
        RSDefine.RSErrorCode ret = RSDefine.RSErrorCode.rs_fail;
        if (sessionId != 0) {
            JSONObject capturePictureInfo = new JSONObject();

            capturePictureInfo.put("picture name", fileName);
            int rt = JniHandler.rs_capture_picture(sessionId, capturePictureInfo.toString());
            ret = RSDefine.RSErrorCode.valueOf(rt);
        }

        return ret;
    }

    public RSDefine.RSErrorCode openSound() {
        RSDefine.RSErrorCode ret = RSDefine.RSErrorCode.rs_fail;
        if (sessionId != 0) {
            int rt = JniHandler.rs_open_sound(sessionId);
            ret = RSDefine.RSErrorCode.valueOf(rt);
        }

        return ret;
    }

    public RSDefine.RSErrorCode closeSound() {
        RSDefine.RSErrorCode ret = RSDefine.RSErrorCode.rs_fail;
        if (sessionId != 0) {
            int rt = JniHandler.rs_close_sound(sessionId);
            ret = RSDefine.RSErrorCode.valueOf(rt);
        }

        return ret;
    }

    public RSDefine.RSErrorCode setPlayMode(String mode) {
        if (syncPlay) {
            // In sync mode it reports success without sending the mode to any session.
            return RSDefine.RSErrorCode.rs_success;
        } else if (sessionId != 0) {
            JSONObject setPlaybackMode = new JSONObject();
            try {
                setPlaybackMode.put("operation type", mode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int rt = JniHandler.rs_set_play_mode(sessionId, setPlaybackMode.toString());
            return RSDefine.RSErrorCode.valueOf(rt);
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode changeStreamType(RSDefine.StreamType streamType) throws JSONException {
        RSDefine.RSErrorCode ret;
        if (sessionId != 0) {
            JSONObject changeStreamInfo = new JSONObject();
            // Only SubStream maps to sub stream; every other type, MobileStream included, is sent
            // as main stream.
            String stream = "main stream";
            if (streamType == RSDefine.StreamType.SubStream) {
                stream = "sub stream";
            }
            changeStreamInfo.put("stream type", stream);
            RSDefine.RSErrorCode rt = RSDefine.RSErrorCode.valueOf(JniHandler.rs_switch_stream_type(sessionId, changeStreamInfo.toString()));
            return rt;
        } else {
            ret = RSDefine.RSErrorCode.rs_fail;
            return ret;
        }
    }

    public RSDefine.RSErrorCode fisheyePtzControl(String ptzInfo) {
        if (sessionId != 0) {
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_fisheye_ptz_control(sessionId, ptzInfo));
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode setFishEyeMode(int mode) {
        if (sessionId != 0) {
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_set_fishsye_mode(sessionId, mode));
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public void removeSyncPlayStatusCallback() {
        syncPlayCallback = null;
    }

    /**
     * Runs on the caller's thread, not through the main-thread handler, and does nothing once the
     * listener is removed or was never set.
     */
    public void onSyncPlayStatusChanged(String status) {
        if (null == syncPlayCallback) return;
        syncPlayCallback.onSyncPlayStatusChanged(status);
    }

    @Override
    public void setParam(String info) {
        // Native reports arrive on a native thread, so they are reposted to the main looper before
        // reaching the callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null == playbackCallback) return;
                playbackCallback.playback_callback(info);
            }
        });
    }

    @Override
    public void setParam(int width, String deviceName) {

    }

    @Override
    public void setParam(byte[] buffer) {

    }
}
