/*
 * The ringer mode is read in the constructor and again whenever updatePrefs is called;
 * playBeepSoundAndVibrate then beeps only if that mode was normal.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/** A short beep and vibration when the camera has read a code (not in silent mode). */
public final class BeepManager {
    private static final long VIBRATE_DURATION = 200L;
    private final Activity mActivity;
    private boolean mPlayBeep;

    public BeepManager(Activity activity) {
        mActivity = activity;
        updatePrefs();
    }

    public synchronized void updatePrefs() {
        AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        // Without an AudioManager the beep is allowed; silent and vibrate modes turn it off.
        mPlayBeep = audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    @SuppressWarnings("deprecation")
    public synchronized void playBeepSoundAndVibrate() {
        if (mPlayBeep) {
            // A new generator per call, on the music stream at full volume, beeping for 150 ms.
            ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        // Vibration does not depend on the ringer mode, only on the service being there.
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }
}
