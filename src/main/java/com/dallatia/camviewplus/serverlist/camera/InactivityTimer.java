/*
 * Keeps a single delayed finish of the activity on the main looper, pushed back by each
 * onActivity, cancelled by onPause or shutdown and set again by onResume.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Closes the scanner after five minutes without a scan while it is shown. */
public final class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;
    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFinish;

    public InactivityTimer(Activity activity) {
        mActivity = activity;
        mFinish = mActivity::finish;
        onActivity();
    }

    public synchronized void onActivity() {
        // Removing first keeps only one pending finish, so the 300000 ms always count from the
        // latest call.
        mHandler.removeCallbacks(mFinish);
        mHandler.postDelayed(mFinish, INACTIVITY_DELAY_MS);
    }

    public synchronized void onPause() {
        mHandler.removeCallbacks(mFinish);
    }

    public synchronized void onResume() {
        onActivity();
    }

    public void shutdown() {
        mHandler.removeCallbacks(mFinish);
    }
}
