/*
 * Keeps one play mode for every sync-play session through a single shared instance. Sessions are
 * registered by id together with their RSPlayback, and each new one is set to the current mode at
 * once. The fast, slow, single-frame and play/pause actions work out the next mode string and
 * store it. They then send it to each session through JniHandler and tell its RSPlayback. Seeks go
 * to every session.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plays the playback sessions started with "sync play" together: one play mode and one time for
 * all of them. Each mode change is sent to every session and reported to each RSPlayback.
 */
public class SyncPlayManager {
    private static final String TAG = "SyncPlayManager";
    private static final String NORMAL = "normal";
    private static final String PAUSE = "pause";
    /**
     * The steps run in order, so step moves one place along: "2 times faster" becomes "4 times
     * faster".
     */
    private static final String[] FASTER = {"2 times faster", "4 times faster", "8 times faster", "16 times faster"};
    private static final String[] SLOWER = {"2 times slower", "4 times slower", "8 times slower", "16 times slower"};

    private static final SyncPlayManager INSTANCE = new SyncPlayManager();

    /**
     * Keyed by native session id. Because it is a concurrent map, the loops here do not fail if a
     * session is added or removed while they run.
     */
    private final Map<Long, RSPlayback> sessions = new ConcurrentHashMap<>();
    private String syncPlayMode = NORMAL;

    public static SyncPlayManager getInstance() {
        return INSTANCE;
    }

    public void syncPlayAddSession(RSPlayback playback, long sessionId) {
        sessions.put(sessionId, playback);
        // A session that joins late is put straight into the shared mode, but its RSPlayback is
        // not told of it.
        setPlayMode(sessionId, syncPlayMode);
    }

    /**
     * Stops the session; the last one to go takes the shared mode back to normal.
     */
    public RSDefine.RSErrorCode syncPlayDelSession(long sessionId) {
        RSPlayback playback = sessions.remove(sessionId);
        // An unknown id returns rs_fail without stopping anything or touching the mode.
        if (playback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        playback.removeSyncPlayStatusCallback();
        if (sessions.isEmpty()) {
            syncPlayMode = NORMAL;
        }
        return RSDefine.RSErrorCode.valueOf(JniHandler.rs_stop_playback(sessionId));
    }

    public RSDefine.RSErrorCode dragSeekByTime(String time) {
        RSDefine.RSErrorCode ret = RSDefine.RSErrorCode.rs_fail;
        for (long sessionId : sessions.keySet()) {
            // The result is success if at least one session seeks. With no sessions it stays
            // rs_fail.
            if (RSDefine.RSErrorCode.valueOf(JniHandler.rs_seek_by_time(sessionId, time)) == RSDefine.RSErrorCode.rs_success) {
                ret = RSDefine.RSErrorCode.rs_success;
            }
        }
        return ret;
    }

    /**
     * The time of the first session that tells one, null without sessions.
     */
    public String getCurrentPlayTime() {
        for (long sessionId : sessions.keySet()) {
            String time = JniHandler.rs_get_current_time(sessionId);
            if (time != null) {
                return time;
            }
        }
        return null;
    }

    public String getSyncPlayMode() {
        return syncPlayMode;
    }

    public void onSyncFast() {
        changeMode(step(FASTER));
    }

    public void onSyncSlow() {
        changeMode(step(SLOWER));
    }

    public void onSyncSingleFrame() {
        changeMode("single frame");
    }

    public void onSyncPlayOrPause() {
        // Only normal goes to pause. From pause, any speed or single frame, this returns to
        // normal.
        changeMode(NORMAL.equals(syncPlayMode) ? PAUSE : NORMAL);
    }

    /**
     * The next speed in the given direction: from any other mode its first step, at the last step none.
     */
    private String step(String[] speeds) {
        for (int i = 0; i < speeds.length; i++) {
            if (speeds[i].equals(syncPlayMode)) {
                return i + 1 < speeds.length ? speeds[i + 1] : null;
            }
        }
        // Example: from "4 times slower", onSyncFast gives "2 times faster". From "16 times
        // faster" it gives null, and the mode stays as it is.
        return speeds[0];
    }

    private void changeMode(String mode) {
        // A null from step, or an empty session list, leaves the stored mode unchanged and sends
        // nothing.
        if (mode == null || sessions.isEmpty()) {
            return;
        }
        syncPlayMode = mode;
        for (Map.Entry<Long, RSPlayback> entry : sessions.entrySet()) {
            setPlayMode(entry.getKey(), mode);
            entry.getValue().onSyncPlayStatusChanged(mode);
        }
    }

    private void setPlayMode(long sessionId, String mode) {
        JSONObject param = new JSONObject();
        try {
            param.put("operation type", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int ret = JniHandler.rs_set_play_mode(sessionId, param.toString());
        AppLog.d(TAG, "set play mode %s on %d: %d", mode, sessionId, ret);
    }
}
