/*
 * Keeps a process-wide record of discovered b_2 players and of which one is current, and sends a
 * stream to the current one. start() creates the status listener and begins discovery through a_2.
 * The discovery callbacks keep deviceList free of duplicates and report to the single registered
 * FlingListener. fling() attaches the status listener to the current player before passing it the
 * URL and title, and playerLost drops the current player once it disappears. start() should run
 * before fling() so that mediaListener exists.
 */
package com.dallatia.camviewplus.live.fling;

import a.a.c.o.a.a.a_2;
import a.a.c.o.a.a.b_2;

import android.annotation.SuppressLint;
import android.content.Context;

import com.amazon.whisperplay.fling.media.service.c_2;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.AppLog;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Future;

public class FlingManager {
    private static final String LOG_TAG = "FlingManager";
    private static final long DELAY_MS = 1000 * 1;
    private static FlingManager instance;
    private a_2 deviceDiscoverer;
    /**
     * A rediscovered player is removed and appended again, so deviceList holds each player once.
     * The listener is told before the add, so at that moment it sees the list without the new
     * entry.
     */
    private a_2.a_3 discoveryListener = new a_2.a_3() {
        @Override
        public void playerDiscovered(b_2 player) {
            if (deviceList.contains(player)) {
                deviceList.remove(player);
                AppLog.info(LOG_TAG, "Updating Device:" + player.getName());
            } else {
                AppLog.info(LOG_TAG, "Adding Device:" + player.getName());
            }
            if (flingListener != null) {
                flingListener.onDiscovered();
            }
            deviceList.add(player);
        }

        @Override
        public void playerLost(b_2 player) {
            if (deviceList.contains(player)) {
                AppLog.info(LOG_TAG, "Removing Device:" + player.getName());
                // currentDevice is cleared only when mediaListener exists, which means only after
                // start() has run.
                if (player.equals(currentDevice) && mediaListener != null) {
                    player.o(mediaListener);
                    currentDevice = null;
                }
                deviceList.remove(player);
                if (flingListener != null) {
                    flingListener.onLost();
                }
            }
        }

        @Override
        public void discoveryFailure() {
            AppLog.error(LOG_TAG, "Discovery Failure");
            if (flingListener != null) {
                flingListener.onDiscoverFailed();
            }
        }

    };

    private com.amazon.whisperplay.fling.media.service.a_2.b_2 mediaListener;
    private b_2 currentDevice;
    private List<b_2> deviceList = new LinkedList<>();
    private FlingListener flingListener;


    /**
     * Only the application context is passed to a_2, so the caller's context is not kept.
     */
    private FlingManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        deviceDiscoverer = new a_2(applicationContext);
    }

    /**
     * The first caller's context creates the single instance; contexts from later callers are
     * ignored.
     */
    public static FlingManager getInstance(Context context) {
        if (instance == null) {
            instance = new FlingManager(context);
        }
        return instance;
    }

    public enum PlaybackState {
        NoSource, PreparingMedia, ReadyToPlay, Playing, Paused, Seeking, Finished, Error ;
    }

    /**
     * Checks six statuses in turn and maps any other value to Error, so Finished is never returned
     * from here.
     */
    private PlaybackState getState(c_2 mediaStatus) {
        c_2.b_2 status = mediaStatus.b();
        if (status.equals(c_2.b_2.NoSource)) {
            return PlaybackState.NoSource;
        } else if (status.equals(c_2.b_2.PreparingMedia)) {
            return PlaybackState.PreparingMedia;
        } else if (status.equals(c_2.b_2.ReadyToPlay)) {
            return PlaybackState.ReadyToPlay;
        } else if (status.equals(c_2.b_2.Playing)) {
            return PlaybackState.Playing;
        } else if (status.equals(c_2.b_2.Paused)) {
            return PlaybackState.Paused;
        } else if (status.equals(c_2.b_2.Seeking)) {
            return PlaybackState.Seeking;
        } else {
            return PlaybackState.Error;
        }
    }

    private class StatusListener implements com.amazon.whisperplay.fling.media.service.a_2.b_2 {

        @Override
        @SuppressLint("NewApi")
        public void onStatusChange(final c_2 mediaStatus, long position) {
            // Updates that arrive while no device is current are dropped, and the position
            // argument is not forwarded.
            if (currentDevice != null) {
                AppLog.error(LOG_TAG, "=== onStatusChange: "+mediaStatus.b());
                if (flingListener !=null)
                    flingListener.onStatusChange();
            }
        }
    }

    private class ErrorCallback implements b_2.b_3<Void> {
        private boolean showError = false;
        private String message;

        ErrorCallback(String message) {
            // The short form logs failures without showing a toast.
            this(message, false);
        }

        ErrorCallback(String message, boolean showError) {
            this.message = message;
            this.showError = showError;
        }

        /**
         * Waits for the result; on failure logs the message and shows it when showError is set.
         */
        @Override
        public void futureIsNow(Future<Void> voidFuture) {
            try {
                // get() blocks this callback until the future completes. Any exception it throws,
                // including an interruption, is caught here and never propagates.
                voidFuture.get();
            } catch (Exception e) {
                AppLog.error(LOG_TAG, message + " " + e);
                if (showError) {
                    ToastUtils.showShort(message + " " + e.getMessage());
                }
            }
        }
    }

    public void fling(final String streamUrl, final String name) {
        AppLog.info(LOG_TAG,"try setMediaSource: url - " + streamUrl + " title - " + name);
        // With no current device the call does nothing, not even the toast.
        if (currentDevice != null) {
            if (mediaListener != null) {
                // follows the status of the player it flings to
                currentDevice.addStatusListener(mediaListener);
            }
            currentDevice.n(streamUrl, name, true, false)
                    .h(new ErrorCallback("setMediaSource Error attempting to Play:", true));
            // This toast appears as soon as the request is issued, before ErrorCallback learns the
            // outcome.
            ToastUtils.showShort(R.string.CAST_START_PLAY);
        }
    }

    public b_2 getCurrentDevice() {
        return currentDevice;
    }

    /**
     * Returns the live list rather than a copy, so FlingDeviceView sees later discovery changes on
     * its next refresh.
     */
    public List<b_2> getDeviceList() {
        return deviceList;
    }

    /**
     * Only records the choice; the status listener is attached later, in fling().
     */
    public void setCurrentDevice(b_2 currentDevice) {
        this.currentDevice = currentDevice;
    }

    public void setFlingListener(FlingListener listener){
        flingListener = listener;
    }

    /**
     * mediaListener is created before discovery starts, so playerLost and fling() can use it.
     */
    public void start() {
        mediaListener = new StatusListener();
        deviceDiscoverer.a(discoveryListener);
    }

    public void stop() {
        deviceDiscoverer.c();
    }
}
