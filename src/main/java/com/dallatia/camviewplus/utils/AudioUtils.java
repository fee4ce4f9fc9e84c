/*
 * One static query; a runtime failure while asking the platform is reported as no echo canceller,
 * so callers always get a plain answer.
 */
package com.dallatia.camviewplus.utils;

import android.media.audiofx.AcousticEchoCanceler;

/**
 * Audio abilities of the phone.
 */
public class AudioUtils {

    /** Whether the phone has an acoustic echo canceller for talk. */
    public static boolean isSupportAEC() {
        try {
            return AcousticEchoCanceler.isAvailable();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
