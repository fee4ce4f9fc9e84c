/*
 * Reads the AudioManager from the Utils application context on every call, so the answer follows
 * the current audio routing.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.media.AudioManager;

import com.blankj.utilcode.util.Utils;

/**
 * Whether talk may switch between loudspeaker and earpiece: not while a headset takes the sound.
 */
public class SpeakerModeUtils {

    public static boolean isEnableSpeakerMode() {
        AudioManager audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager gives false.
        return audioManager != null && !audioManager.isWiredHeadsetOn() && !audioManager.isBluetoothA2dpOn();
    }
}
