/*
 * Four static entry points, one per area of the live screen, each pass DeviceTutorialView.show the
 * activity, a key string of its own, the tip's text resource and null. The class keeps no state,
 * so the order in which these are called does not matter here.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import android.app.Activity;

import com.dallatia.camviewplus.R;

/**
 * The live screen's tips, each shown once over the whole screen (as {@link DeviceTutorialView}): the
 * basic tools, the device list, the PTZ panel and the fisheye panel.
 */
public class LiveTutorialView {

    /**
     * Private so that the class is used only through its static methods.
     */
    private LiveTutorialView() {
    }

    public static void showBasicTutorialView(Activity activity) {
        DeviceTutorialView.show(activity, "tutorial_live_basic", R.string.TUTORIAL_LIVE_BASIC, null);
    }

    public static void showLiveDeviceTutorialView(Activity activity) {
        DeviceTutorialView.show(activity, "tutorial_live_device", R.string.TUTORIAL_LIVE_DEVICE, null);
    }

    public static void showPTZTutorialView(Activity activity) {
        DeviceTutorialView.show(activity, "tutorial_live_ptz", R.string.TUTORIAL_LIVE_PTZ, null);
    }

    public static void showFishEyesTutorialView(Activity activity) {
        DeviceTutorialView.show(activity, "tutorial_fisheye", R.string.TUTORIAL_FISHEYE, null);
    }
}
