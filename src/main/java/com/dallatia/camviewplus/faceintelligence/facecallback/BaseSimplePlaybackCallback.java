/*
 * Lets a playback listener be written with only the methods it needs; a playback, day or month
 * report that it does not override ends here unhandled.
 */
package com.dallatia.camviewplus.faceintelligence.facecallback;

import com.dallatia.sdkwrapper.callback.PlaybackCallback;

/**
 * A PlaybackCallback that ignores every report: listeners override the reports they wait for.
 */
public abstract class BaseSimplePlaybackCallback implements PlaybackCallback {
    @Override
    public void playback_callback(String param) {
    }

    @Override
    public void day_callback(String param) {
    }

    @Override
    public void month_callback(String param) {
    }
}
