/*
 * Single callback that receives the new sync-play status as a string.
 */
package com.dallatia.camviewplus.playback;

/**
 * Told when the sync-play mode of the sessions played together changes.
 */
public interface PlaybackEventListener {
    void onSyncPlayStatusChanged(String status);
}
