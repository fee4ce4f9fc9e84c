/*
 * One static entry point passes DeviceTutorialView.show the activity, the playback key string, the
 * tip's text resource and null, and keeps no state.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import android.app.Activity;

import com.dallatia.camviewplus.R;

/**
 * The remote playback screen's tip, shown once over the whole screen (as {@link DeviceTutorialView}).
 */
public class RemotePlayBackTutorialView {

    private RemotePlayBackTutorialView() {
    }

    public static void showBasicTutorialView(Activity activity) {
        DeviceTutorialView.show(activity, "tutorial_playback_basic", R.string.TUTORIAL_PLAYBACK_BASIC, null);
    }
}
