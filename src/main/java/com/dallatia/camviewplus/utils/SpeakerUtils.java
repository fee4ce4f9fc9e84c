/*
 * A singleton that switches the loudspeaker through AudioManager and remembers the state it found
 * before its first switch, so resetSpeakMode can restore it. The public methods are synchronized
 * on the instance, which guards the saved state.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.media.AudioManager;

import com.blankj.utilcode.util.Utils;

/**
 * Loudspeaker on or off during talk; reset goes back to the loudspeaker state the phone had before
 * the first change.
 */
public class SpeakerUtils {
    private static final SpeakerUtils INSTANCE = new SpeakerUtils();

    /**
     * Null means there is nothing to restore. The first open or close since the last reset sets
     * it, and reset clears it.
     */
    private Boolean mSavedSpeakerOn;

    public static SpeakerUtils getManager() {
        return INSTANCE;
    }

    private AudioManager getAudioManager() {
        return (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
    }

    public synchronized void openSpeakerMode() {
        setSpeakerOn(true);
    }

    public synchronized void closeSpeakerMode() {
        setSpeakerOn(false);
    }

    public synchronized void resetSpeakMode() {
        if (mSavedSpeakerOn != null) {
            getAudioManager().setSpeakerphoneOn(mSavedSpeakerOn);
            mSavedSpeakerOn = null;
        }
    }

    private void setSpeakerOn(boolean on) {
        AudioManager audioManager = getAudioManager();
        // Only the first change since a reset saves the state. So open, then close, then reset
        // restores the original state, not the open one.
        if (mSavedSpeakerOn == null) {
            mSavedSpeakerOn = audioManager.isSpeakerphoneOn();
        }
        audioManager.setSpeakerphoneOn(on);
    }
}
