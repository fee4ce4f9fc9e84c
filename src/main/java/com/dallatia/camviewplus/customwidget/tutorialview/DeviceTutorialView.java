/*
 * Shows a one-time tip by adding an inflated cover to the activity's decor view, on top of all
 * content, with a preference flag per key recording that it was shown. The flag is written before
 * the view is added, so a tip counts as seen even if the user never taps it.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.PreferenceUtils;

/**
 * The device-list tips: shown once each over the whole screen, a tap closes them. One explains the
 * "+" button of an empty list, the other the buttons of a device row (placed under the row).
 */
public class DeviceTutorialView {
    private static final String KEY_SERVER_LIST = "tutorial_server_list";
    private static final String KEY_DEVICE_LIST = "tutorial_device_list";

    private DeviceTutorialView() {
    }

    public static void showServerListTutorialView(Activity activity) {
        show(activity, KEY_SERVER_LIST, R.string.TUTORIAL_SERVERLIST_ADD, null);
    }

    public static void showDeviceListTutorialView(Activity activity, View anchor) {
        show(activity, KEY_DEVICE_LIST, R.string.TUTORIAL_SERVERLIST_DEVICE, anchor);
    }

    /**
     * tipId is a string resource. A null anchor leaves the tip where the layout puts it.
     */
    static void show(Activity activity, String key, int tipId, View anchor) {
        if (PreferenceUtils.getBoolean(activity, key, false)) {
            return;
        }
        PreferenceUtils.setBoolean(activity, key, true);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout cover = (FrameLayout) View.inflate(activity, R.layout.device_tutorial, null);
        TextView tip = cover.findViewById(R.id.tutorial_tip);
        tip.setText(tipId);
        if (anchor != null) {
            Rect rect = new Rect();
            // The anchor must already be laid out and on screen for its visible rect to be
            // meaningful. rect.bottom is in window coordinates, which the full-window decor view
            // shares, so the margin puts the tip just under the anchor.
            anchor.getGlobalVisibleRect(rect);
            ((FrameLayout.LayoutParams) tip.getLayoutParams()).topMargin = rect.bottom;
        }
        // A tap anywhere removes the cover. Because the cover has a click listener, it also takes
        // touches that would otherwise reach the screen below.
        cover.setOnClickListener(v -> decor.removeView(cover));
        decor.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
