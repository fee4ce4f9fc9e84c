/*
 * Drives one remote-playback pane: it binds an RSChannel, opens an RSPlayback session rendered
 * into a pooled OpenGL surface, runs day searches through DaySearchManager and month searches
 * through MonthSearchTask, and exposes Observable fields for data binding while posting
 * RemotePlaybackVideoViewViewModelEvent commands on EventBus. SDK callbacks (playback_callback,
 * month_callback) can arrive off the main thread, so they are wrapped in Messages and handled by
 * messageHandler on the main looper, where processPlaybackStreamStatus and processMonthSearch run.
 * setRsChannel must be called before startPlayBack, because startPlayBack returns early without a
 * channel and uses the daySearcher that setRsChannel creates. When relay limiting applies, a
 * one-second timer counts down from RELAY_LIMIT_SECONDS, shows the remaining time in channelName,
 * and stops playback when it reaches zero.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.functions.FishEyeInterface;
import com.dallatia.camviewplus.functions.MonthSearchTask;
import com.dallatia.camviewplus.functions.RSPlayback;
import com.dallatia.camviewplus.functions.SyncPlayManager;
import com.dallatia.camviewplus.functions.playback.PlaybackInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.StreamErrorUtils;
import com.dallatia.camviewplus.utils.StreamTypeUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.RecordHelper;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RemotePlaybackVideoViewViewModel implements PlaybackCallback, FishEyeInterface, PlaybackEventListener {
    private static final String TAG = "RemotePlaybackVideoViewViewModel";
    /**
     * Playback time allowed per relay session: 10 * 60 = 600 seconds, shown as "[10:00]" in the
     * channel name when the countdown starts.
     */
    public static final int RELAY_LIMIT_SECONDS = 10 * 60;
    /**
     * Message codes for messageHandler; playback_callback, month_callback and the relay timer each
     * post one of these so their work runs on the main looper.
     */
    public static final int MSG_PLAYBACK_STATUS = 0;
    public static final int MSG_MONTH_SEARCH = 1;
    public static final int MSG_RELAY_TIMEOUT = 3;

    private Context context;
    private RemotePlaybackVideoView videoView;
    /**
     * Current playback session; null whenever nothing is playing, and most public methods return
     * early or report failure in that case.
     */
    private RSPlayback player;
    private int position;
    /* for tools timer */
    private ScheduledExecutorService toolsTimer;
    /* for relay timer */
    private ScheduledExecutorService relayTimer;
    private RSChannel channel;
    /**
     * Recreated on every setRsChannel call, so it is non-null whenever channel is non-null and
     * startPlayBack gets past its channel check.
     */
    private DaySearchManager daySearcher;

    public final ObservableField<String> channelName = new ObservableField<String>("No channel.");
    /**
     * Raw "status" value of the most recent playback JSON handled by processPlaybackStreamStatus.
     */
    public String lastStatus = "";

    private String daySearchStartTime = "";
    /**
     * Search and play parameters of the pane; startPlayBack starts the player at its current time
     * and runs the day search from its begin time, so getCurrentTime keeping the current time up
     * to date lets a restart resume where playback was.
     */
    private PlaybackInfo2 remotePlaybackInfo = null;

    private MonthSearchTask monthSearcher = null;
    /**
     * Bit set of days with recordings found by the month search; bit (day - 1) is set for each
     * reported day, so day 1 is 0x1 and day 5 is 0x10.
     */
    private int monthDayMask = 0;
    /**
     * Mode string sent to the player; "stop" after stopPlayBack, "normal" after a non-sync start,
     * and stepped by slow, fast, singleFrame and playOrPause.
     */
    private String playMode = "stop";
    /**
     * Desired sound state applied on each start, while soundOpen tracks whether sound is currently
     * open on the player.
     */
    private boolean needOpenSound = false;
    private boolean soundOpen = false;
    private boolean selected = false;
    //Remaining seconds of playback allowed in relay mode.
    private int relayCountdown = 0;
    private boolean maxSize = false;
    private boolean syncPlay = false;

    public final ObservableBoolean progressVisible = new ObservableBoolean(false);
    public final ObservableBoolean recordImageVisible = new ObservableBoolean(false);
    public final ObservableBoolean fishEyeToolsVisible = new ObservableBoolean(false);
    public final ObservableBoolean fishEyeEnabled = new ObservableBoolean(false);
    public final ObservableBoolean currentStatusVisible = new ObservableBoolean(false);
    public final ObservableField<String> currentStatusText = new ObservableField<String>("");
    public final ObservableBoolean paused = new ObservableBoolean(false);
    public final ObservableBoolean mainStreamSelected = new ObservableBoolean(false);
    public final ObservableBoolean doubleStreamToolsVisible = new ObservableBoolean(false);
    public final ObservableBoolean playModeVisible = new ObservableBoolean(false);
    public final ObservableField<String> playModeText = new ObservableField<>("normal");
    public ObservableBoolean toolsVisible = new ObservableBoolean(false);
    public final ObservableBoolean sleepStatusVisible = new ObservableBoolean(false);
    /**
     * True only while the last playback status was the network-frame-arrived status.
     */
    public final ObservableBoolean networkFrameArrived = new ObservableBoolean(false);//Whether network frames have arrived

    public RemotePlaybackVideoViewViewModel(Context context, RemotePlaybackVideoView videoView) {
        this.context = context;
        this.videoView = videoView;
    }

    private void hidePlaybackPlayMode() {
        playModeVisible.set(false);
        playModeText.set("");
    }

    public void hideSleepStatus() {
        sleepStatusVisible.set(false);
    }

    public void hideTools() {
        toolsVisible.set(false);
        doubleStreamToolsVisible.set(false);
        fishEyeToolsVisible.set(false);
        stopToolsTimer();
    }

    /**
     * Flips the fisheye flag and, with a session open, posts event command 6 carrying the new
     * value.
     */
    public void onClickFishEye() {
        fishEyeEnabled.set(!fishEyeEnabled.get());

        if (null != player) {
            sendPlaybackEvent(6, this.fishEyeEnabled.get());
        }
    }

    /**
     * Resumes with the stored playback info and runs day-search analysis; also hides the sleep
     * overlay left by a relay timeout.
     */
    public void onClickStart() {
        hideSleepStatus();
        startPlayBack(remotePlaybackInfo, true);
    }

    @Override
    public void onSyncPlayStatusChanged(String playMode) {
        setPlayBackPlayMode(playMode);
    }


    /**
     * Detaches the GL surface from the pane and hands it back to GLSurfaceViewPool; the next
     * startVideoViewRender then obtains a fresh one.
     */
    private void recycleGLSurfaceView() {
        videoView.removeView(videoView.getOpenGLSurfaceView());
        GLSurfaceViewPool.recycle(videoView.getOpenGLSurfaceView());
        videoView.setOpenGLSurfaceView(null);
    }

    /**
     * Registered by setRsChannel on the channel's name, the device connection type and the device
     * isConnected observables. Whatever property fired, the final step restarts playback when the
     * device is connected and stops it with an offline message otherwise, so a name change also
     * restarts an open session.
     */
    private Observable.OnPropertyChangedCallback connectionCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if(null==channel){
                return;
            }
            if (observable == channel.devchnNameObservable) {
                updateDeviceChannelName();
            }
            // A connection-type change can switch relay limiting on or off, so the countdown is
            // started or cleared here when relay mode is enabled and a session is open.
            if (observable == channel.getmDevice().mConnectionType) {
                updateDeviceChannelName();
                if (player == null) {
                    return;
                }
                if (!ProductHolder.config.isEnableRelayMode()) {
                    return;
                }
                if (channel.getmDevice().isNeedRelayLimited()) {
                    startRelayTimer();
                } else {
                    stopRelayTimer();
                }
            }
            if (channel.getmDevice().isConnected.get()) {
                if (player != null) {
                    stopPlayBack();
                }
                startPlayBack(remotePlaybackInfo, true);
            } else {
                if (player != null) {
                    stopPlayBack();
                }
                showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
            }
        }
    };

    /**
     * Called when month_callback delivers a null param, which ends the search; the accumulated day
     * mask goes out as event command 1.
     */
    private void searchMonthOver() {
        stopMonthSearch();
        sendPlaybackEvent(1, new Integer(monthDayMask));
    }

    /**
     * Values are optional; with null the event is built without a value, so listeners of commands
     * 0, 2, 4 and 5 receive only the command and this view model.
     */
    private void sendPlaybackEvent(int cmd, Object value) {
        RemotePlaybackVideoViewViewModelEvent event = null;
        if (null != value) {
            event = new RemotePlaybackVideoViewViewModelEvent(cmd, this, value);
        } else {
            event = new RemotePlaybackVideoViewViewModelEvent(cmd, this);
        }
        EventBus.getDefault().post(event);
    }

    private void setmRemotePlaybackInfo(PlaybackInfo2 remotePlaybackInfo) {
        this.remotePlaybackInfo = remotePlaybackInfo;
    }

    /**
     * Double-stream tools appear only when a channel and playback info exist and the device
     * supports double-stream playback; fisheye tools require an open session on a fisheye channel.
     * Restarting the tools timer hides them again after 5 seconds.
     */
    public void showTools() {
        toolsVisible.set(true);

        if (channel != null && remotePlaybackInfo != null && channel.getmDevice().isSupportDoubleStreamPlayback()) {
            doubleStreamToolsVisible.set(true);
        }

        if (null != player && channel.isFishEye()) {
            fishEyeToolsVisible.set(true);
        }

        startToolsTimer();
    }

    /**
     * Maps internal mode strings to label text, e.g. "4 times slower" becomes "1/4" and "8 times
     * faster" becomes "x8"; an unknown mode still makes the label visible but with empty text.
     */
    private void showPlaybackPlayMode(String mode) {
        String displayText;
        if (mode.equals("normal")) {
            displayText = "x1";
        } else if (mode.equals("pause")) {
            displayText = getContext().getResources().getString(R.string.HELP_PLAYBACK_SECOND_FOUR);
        } else if (mode.equals("single frame")) {
            displayText = getContext().getResources().getString(R.string.HELP_PLAYBACK_SECOND_ONE);
        } else if (mode.equals("16 times slower")) {
            displayText = "1/16";
        } else if (mode.equals("8 times slower")) {
            displayText = "1/8";
        } else if (mode.equals("4 times slower")) {
            displayText = "1/4";
        } else if (mode.equals("2 times slower")) {
            displayText = "1/2";
        } else if (mode.equals("2 times faster")) {
            displayText = "x2";
        } else if (mode.equals("4 times faster")) {
            displayText = "x4";
        } else if (mode.equals("8 times faster")) {
            displayText = "x8";
        } else if (mode.equals("16 times faster")) {
            displayText = "x16";
        } else {
            displayText = "";
        }
        playModeVisible.set(true);
        playModeText.set(displayText);
    }

    public void showSleepStatus() {
        sleepStatusVisible.set(true);
    }


    /**
     * Any earlier timer is shut down first, so the 5-second hide delay counts from the latest
     * call. The task runs on the timer thread and calls hideTools, which shuts down this same
     * executor, so after its first run no further runs follow.
     */
    private void startToolsTimer() {
        stopToolsTimer();

        toolsTimer = new ScheduledThreadPoolExecutor(1, new PlaybackThreadFactory());
        toolsTimer.scheduleAtFixedRate(new Runnable() {

            @Override
            public void run() {
                hideTools();
            }
        }, 5 * 1000, 5 * 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * The GL surface is obtained lazily from the pool and inserted at child index 0, under the
     * pane's other children. Session id 0 hides it, which stopPlayBack uses before closing the
     * player; any other id shows it and binds it to that session.
     */
    public void startVideoViewRender(long sessionId) {
        OpenGLSurfaceView glSurfaceView = videoView.getOpenGLSurfaceView();
        if (glSurfaceView == null) {
            glSurfaceView = GLSurfaceViewPool.obtain(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            videoView.addView(glSurfaceView, 0, params);
            videoView.setOpenGLSurfaceView(glSurfaceView);
        }

        glSurfaceView.setVisibility(sessionId == 0 ? View.GONE : View.VISIBLE);
        glSurfaceView.SetPreviewID(sessionId);
    }

    /**
     * Order matters: the searches stop first so their callbacks no longer act on this session,
     * sound and recording are closed while player is still set because both methods return early
     * without it, and the GL surface is detached from the session before stopPlay. Afterwards the
     * mode becomes "stop", so checkPauseStatus clears paused, and the relay countdown is reset so
     * channelName loses its timer suffix.
     */
    private void stopPlayBack() {
        if (null != daySearcher) {
            daySearcher.stopSearch();
        }
        stopMonthSearch();
        if (null != channel) {
            channel.isPlaybackPlaying.set(false);
        }

        if (player != null) {
            if (soundOpen) {
                playbackCloseSound();
            }
            if (channel.isPlaybackRecording.get()) {
                playbackStopRecord();
            }
            startVideoViewRender(0);
            player.stopPlay();
            player = null;
        }
        playMode = "stop";
        checkPauseStatus();
        hidePlaybackPlayMode();
        hideCurrentStatus();
        hideProgress();
        hideSleepStatus();
        stopRelayTimer();
        recycleGLSurfaceView();
    }

    public void stopMonthSearch() {
        if (null == monthSearcher) {
            return;
        }
        monthSearcher.stopSearch();
        monthSearcher = null;
    }

    /**
     * Each call moves one step slower: any normal, paused, single-frame or faster mode goes to "2
     * times slower", then "4", "8" and "16 times slower"; at "16 times slower" (or "stop") nothing
     * changes. For example "4 times slower" becomes "8 times slower".
     */
    public void slow() {
        String playMode = "2 times slower";

        if (this.playMode.equals("normal") || this.playMode.equals("pause") || this.playMode.equals("single frame") || this.playMode.equals("16 times faster") || this.playMode.equals("8 times faster") || this.playMode.equals("4 times faster") || this.playMode.equals("2 times faster")) {
            playMode = "2 times slower";
        } else if (this.playMode.equals("2 times slower")) {
            playMode = "4 times slower";
        } else if (this.playMode.equals("4 times slower")) {
            playMode = "8 times slower";
        } else if (this.playMode.equals("8 times slower")) {
            playMode = "16 times slower";
        } else {
            return;
        }

        setPlayBackPlayMode(playMode);
    }

    /**
     * Mirror of slow: any normal, paused, single-frame or slower mode goes to "2 times faster",
     * then 4x, 8x and 16x; "16 times faster" and "stop" stay unchanged.
     */
    public void fast() {
        String playMode = "2 times faster";

        if (this.playMode.equals("normal") || this.playMode.equals("pause") || this.playMode.equals("single frame") || this.playMode.equals("16 times slower") || this.playMode.equals("8 times slower") || this.playMode.equals("4 times slower") || this.playMode.equals("2 times slower")) {
            playMode = "2 times faster";
        } else if (this.playMode.equals("2 times faster")) {
            playMode = "4 times faster";
        } else if (this.playMode.equals("4 times faster")) {
            playMode = "8 times faster";
        } else if (this.playMode.equals("8 times faster")) {
            playMode = "16 times faster";
        } else {
            return;
        }

        setPlayBackPlayMode(playMode);
    }

    public void singleFrame() {
        setPlayBackPlayMode("single frame");
    }

    /**
     * Returns the image path on success and null when there is no session, when capture throws
     * JSONException (result stays rs_fail), or when capture returns anything but rs_success.
     */
    public String playBackCapture() {
        if (player == null) {
            return null;
        }

        String path = CamViewUtils.getMediaFilePath(channel, "IMAGE")[0];

        RSDefine.RSErrorCode result = RSDefine.RSErrorCode.rs_fail;

        try {
            result = player.capture(path);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (result != RSDefine.RSErrorCode.rs_success) {
            path = null;
        }

        return path;
    }

    /**
     * getMediaFilePath yields two paths, both passed to RecordHelper; on success the channel's
     * recording flag and the record icon are set and event command 5 is posted, on failure only a
     * toast is shown.
     */
    public boolean playbackStartRecord() {
        if (player == null) {
            return false;
        }

        String[] filePath = CamViewUtils.getMediaFilePath(channel, "VIDEO");
        RSDefine.RSErrorCode result = RecordHelper.INSTANCE.startRecord(player, filePath[0], filePath[1]);
        if (result == RSDefine.RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.PLAYBACK_START);
            channel.isPlaybackRecording.set(true);
            showRecordImageView();

            sendPlaybackEvent(5, null);
            return true;
        } else {
            ToastUtils.showShort(R.string.PLAYBACK_RECORD_EXCEPTION);
            return false;
        }
    }

    /**
     * Does nothing unless a session is open and the channel is marked recording, so repeated calls
     * after an open-stream failure or closed preview are harmless. The flag is cleared before
     * stopping, and the toast reports whether the saved file succeeded.
     */
    public void playbackStopRecord() {
        if (player == null) {
            return;
        }
        if (!channel.isPlaybackRecording.get()) {
            return;
        }

        channel.isPlaybackRecording.set(false);

        hideRecordImageView();
        final RSDefine.RSErrorCode result = RecordHelper.INSTANCE.stopRecord(player);

        ToastUtils.showShort((result == RSDefine.RSErrorCode.rs_success) ? R.string.LIVE_SAVE_SUCCESS : R.string.LIVE_SAVE_FAILED);

        sendPlaybackEvent(5, null);
    }

    /**
     * soundOpen makes open and close idempotent; the flag only changes once the player call has
     * been made.
     */
    public void playbackOpenSound() {
        if (soundOpen) {
            return;
        }
        if (player == null) {
            return;
        }
        player.openSound();
        soundOpen = true;
    }

    public void playbackCloseSound() {
        if (!soundOpen) {
            return;
        }
        if (player == null) {
            return;
        }

        player.closeSound();
        soundOpen = false;
    }

    /**
     * Toggles between main and sub stream and marks the day search unfinished. Without a session,
     * playback starts from scratch (without analysis), and startPlayBack then replaces the stream
     * type with the one from StreamTypeUtils; with a session, the day search restarts for the new
     * stream and the live player switches streams.
     */
    public void playbackChangeStream() {
        if (remotePlaybackInfo == null) {
            return;
        }

        remotePlaybackInfo.getmStreamType();

        RSDefine.StreamType newStreamType = mainStreamSelected.get() ? RSDefine.StreamType.SubStream : RSDefine.StreamType.MainStream;

        mainStreamSelected.set(!mainStreamSelected.get());
        remotePlaybackInfo.setmStreamType(newStreamType);
        remotePlaybackInfo.getmDaySearchResult().setmSearchOvered(false);

        if (player == null) {
            startPlayBack(remotePlaybackInfo, false);
        } else {
            try {
                daySearcher.startDaySearch(channel, remotePlaybackInfo.getmBeginTime(), remotePlaybackInfo.getmEndTime(), remotePlaybackInfo.getRecordType(), remotePlaybackInfo.getmStreamType(), false, daySearchCallback);
                player.changeStreamType(newStreamType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        startToolsTimer();
    }

    /**
     * Receives results from DaySearchManager; every branch checks remotePlaybackInfo and player
     * for null, since a search can report after the pane was cleared or stopped.
     */
    private DaySearchManager.DaySearchListener daySearchCallback = new DaySearchManager.DaySearchListener() {
        @Override
        public void changeStream(RSDefine.StreamType newStreamType, RSDefine.StreamType oldStreamType) {
            mainStreamSelected.set(RSDefine.StreamType.MainStream == newStreamType);

            if (remotePlaybackInfo != null) {
                remotePlaybackInfo.setmStreamType(newStreamType);
            }

            try {
                if (player != null) {
                    player.changeStreamType(newStreamType);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void daySearchNoData(PlaybackInfo daySearchResult) {
            stopPlayBack();
            showCurrentStatus(context.getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_NOVIDEO));

            if (remotePlaybackInfo != null) {
                remotePlaybackInfo.getmDaySearchResult().setmSearchOvered(daySearcher.isSearchOvered());
            }
        }

        @Override
        public void daySearchOver(List<VideoHourOfDayInfo> dayInfoList) {
            if (remotePlaybackInfo != null) {
                remotePlaybackInfo.getmDaySearchResult().setmSearchOvered(daySearcher.isSearchOvered());
                remotePlaybackInfo.getmDaySearchResult().getVideoHourOfDayInfoList().addAll(dayInfoList);

                sendPlaybackEvent(0, null);
            }
        }
    };

    /**
     * Record-type changes need a new session, so any open one is stopped before restarting with
     * analysis.
     */
    public void playbackChangeRecordType(int newRecordtype) {
        if (remotePlaybackInfo == null) {
            return;
        }

        if (player != null) {
            stopPlayBack();
        }

        remotePlaybackInfo.setRecordType(newRecordtype);
        startPlayBack(remotePlaybackInfo, true);
    }

    /**
     * Sets the day-search begin time only; the player still starts from the stored current time.
     * Devices without double-stream playback are forced to main stream, although startPlayBack
     * reassigns the stream type from StreamTypeUtils afterwards.
     */
    public void playbackChangePlayTime(String beginTime) {
        if (remotePlaybackInfo == null) {
            return;
        }

        if (player != null) {
            stopPlayBack();
        }

        remotePlaybackInfo.setmBeginTime(beginTime);

        if (null != channel && null != channel.getmDevice() && !channel.getmDevice().isSupportDoubleStreamPlayback()) {
            remotePlaybackInfo.setmStreamType(RSDefine.StreamType.MainStream);
        }

        startPlayBack(remotePlaybackInfo, true);
    }

    /**
     * The info is stored before the offline and permission checks so that a later connection
     * change in connectionCallback can restart with it. Only after both checks pass is a new
     * RSPlayback created, started from the info's current time to its end time with this object as
     * both callback targets, and bound to the GL surface by its session id.
     */
    public void startPlayBack(PlaybackInfo2 remotePlaybackInfo, boolean analyse) {
        if (channel == null) {
            return;
        }

        if (remotePlaybackInfo == null) {
            return;
        }

        hideCurrentStatus();
        hideSleepStatus();

        this.remotePlaybackInfo = remotePlaybackInfo;

        if (!channel.getmDevice().isConnected.get()) {
            showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
            return;
        }

        if (!channel.isHaveRemotePlaybackPermission()) {
            showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PTZ_NO_PERMISSION));
            return;
        }

        showProgress();

        player = new RSPlayback();

        // The stream type chosen by StreamTypeUtils for the channel overrides whatever the caller
        // stored in the info.
        remotePlaybackInfo.setmStreamType(StreamTypeUtils.getStreamType(channel));

        player.startPlay(channel, remotePlaybackInfo.getmCurrentTime(), remotePlaybackInfo.getmEndTime(), remotePlaybackInfo.getmStreamType(), remotePlaybackInfo.getRecordType(), syncPlay, this, this);

        startVideoViewRender(player.getSessionId());

        channel.isPlaybackPlaying.set(true);

        daySearcher.startDaySearch(channel, remotePlaybackInfo.getmBeginTime(), remotePlaybackInfo.getmEndTime(), remotePlaybackInfo.getRecordType(), remotePlaybackInfo.getmStreamType(), analyse, daySearchCallback);

        // In sync play the shared mode from SyncPlayManager is shown; otherwise the session begins
        // in "normal".
        setPlayBackPlayMode(syncPlay ? SyncPlayManager.getInstance().getSyncPlayMode() : "normal");
        if (needOpenSound) {
            playbackOpenSound();
        }

        mainStreamSelected.set(remotePlaybackInfo.getmStreamType() == RSDefine.StreamType.MainStream);
        sendPlaybackEvent(2, null);
    }

    public void showCurrentStatus(String statusText) {
        currentStatusVisible.set(true);
        currentStatusText.set(statusText);
    }

    public void hideCurrentStatus() {
        currentStatusVisible.set(false);
        currentStatusText.set("");
    }

    public void showProgress() {
        // Skips the set when already visible, so no redundant change notification fires.
        if (progressVisible.get()) {
            return;
        }

        progressVisible.set(true);
    }

    public void hideProgress() {
        progressVisible.set(false);
    }

    public void showRecordImageView() {
        recordImageVisible.set(true);
    }

    public void hideRecordImageView() {
        recordImageVisible.set(false);
    }

    /**
     * Any mode other than "normal" (paused, slowed, sped up, single frame) returns to normal; only
     * normal goes to pause.
     */
    public void playOrPause() {
        if (!playMode.equals("normal")) {
            setPlayBackPlayMode("normal");
        } else {
            setPlayBackPlayMode("pause");
        }
    }

    /**
     * Stops the session and posts event command 3 with this view model as value; channel and info
     * are kept so playback can resume.
     */
    public void pausePlayback() {
        stopPlayBack();
        sendPlaybackEvent(3, this);
    }

    /**
     * Unlike pausePlayback this also detaches the channel callbacks and drops the stored info, so
     * onClickStart has nothing to resume.
     */
    public void clearPlayback() {
        pausePlayback();
        setRsChannel(null);
        setmRemotePlaybackInfo(null);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Acts only on a real change; with no channel the flag is stored but tools stay as they are.
     */
    public void setMaxSize(boolean maxSize) {
        if (this.maxSize == maxSize) {
            return;
        }
        this.maxSize = maxSize;
        if (channel == null) {
            return;
        }

        if (maxSize) {
            showTools();
        } else {
            hideTools();
        }
    }

    public RSChannel getRsChannel() {
        return channel;
    }

    /**
     * Stores the wish for later starts and, with an open session, applies it right away.
     */
    public void setNeedOpenSound(boolean needOpen) {
        if (this.needOpenSound == needOpen) {
            return;
        }

        this.needOpenSound = needOpen;

        if (player == null) {
            return;
        }

        if (needOpenSound) {
            playbackOpenSound();
        } else {
            playbackCloseSound();
        }
    }

    /**
     * The callback is removed from the old channel's three observables first, so changes on a
     * channel no longer shown cannot restart this pane. A new DaySearchManager is created even
     * when the channel is null.
     */
    public void setRsChannel(RSChannel channelObject) {
        if (this.channel != null) {
            channel.devchnNameObservable.removeOnPropertyChangedCallback(connectionCallback);
            channel.getmDevice().mConnectionType.removeOnPropertyChangedCallback(connectionCallback);
            channel.getmDevice().isConnected.removeOnPropertyChangedCallback(connectionCallback);
        }

        this.channel = channelObject;
        this.daySearcher = new DaySearchManager();

        updateDeviceChannelName();

        if (channelObject == null) {
            hideCurrentStatus();
            hideSleepStatus();
        } else {
            channelObject.devchnNameObservable.addOnPropertyChangedCallback(connectionCallback);
            channel.getmDevice().mConnectionType.addOnPropertyChangedCallback(connectionCallback);
            channel.getmDevice().isConnected.addOnPropertyChangedCallback(connectionCallback);

            hideCurrentStatus();
        }
    }

    public RemotePlaybackVideoView getVideoView() {
        return videoView;
    }

    public PlaybackInfo2 getmRemotePlaybackInfo() {
        return remotePlaybackInfo;
    }

    public RSPlayback getRsPlayback() {
        return player;
    }

    /* 10 minutes playback limit in relay mode */
    private void startRelayTimer() {
        if (player == null) {
            return;
        }

        if (!channel.getmDevice().isNeedRelayLimited()) {
            return;
        }

        stopRelayTimer();

        relayCountdown = RELAY_LIMIT_SECONDS;
        relayTimer = new ScheduledThreadPoolExecutor(1, new PlaybackThreadFactory());
        relayTimer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                updateDeviceChannelName();

                if (relayCountdown <= 0) {
                    return;
                }

                relayCountdown--;

                if (relayCountdown == 0) {
                    Message message = new Message();
                    message.what = MSG_RELAY_TIMEOUT;
                    message.obj = null;
                    messageHandler.sendMessage(message);
                }
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Resetting the countdown to 0 makes the timer task stop counting and lets
     * updateDeviceChannelName drop the time suffix.
     */
    private void stopRelayTimer() {
        relayCountdown = 0;
        if (relayTimer != null) {
            relayTimer.shutdownNow();
        }
        updateDeviceChannelName();
    }

    private void stopToolsTimer() {
        if (toolsTimer != null) {
            toolsTimer.shutdownNow();
        }
    }

    /**
     * Handled on the main looper after the countdown hits 0; playback stops and the sleep overlay
     * offers onClickStart to resume, which starts a fresh countdown.
     */
    private void relayTimerOvered() {
        if (player == null) {
            return;
        }
        stopPlayBack();
        showSleepStatus();
    }

    /**
     * The suffix is added only with an open session, relay limiting, a non-zero countdown and
     * relay mode enabled; for example 75 seconds left gives "name[01:15]" and 600 gives
     * "name[10:00]".
     */
    public void updateDeviceChannelName() {
        String channelNameStr;
        if (null == channel) {
            channelName.set(context.getResources().getString(R.string.LIVE_PLAY_NO_CHANNEL));
            return;
        }

        if (player != null && channel.getmDevice().isNeedRelayLimited() && (relayCountdown != 0) && ProductHolder.config.isEnableRelayMode()) {
            channelNameStr = channel.devchnNameObservable.get() +
                    String.format("[%02d:%02d]", relayCountdown / 60, relayCountdown % 60);
        } else {
            channelNameStr = channel.devchnNameObservable.get();
        }
        channelName.set(channelNameStr);
    }

    public void dragSeekByTime(String time) {
        if (null == player) {
            return;
        }
        player.dragSeekByTime(time);
    }


    @Override
    public void playback_callback(String param) {
        if (player == null) {
            return;
        }

        Message message = Message.obtain();
        message.what = MSG_PLAYBACK_STATUS;
        message.obj = param;
        messageHandler.sendMessage(message);
    }

    @Override
    public void month_callback(String param) {
        if (monthSearcher == null) {
            return;
        }

        Message message = Message.obtain();
        message.what = MSG_MONTH_SEARCH;
        message.obj = param;
        messageHandler.sendMessage(message);
    }

    @Override
    public void day_callback(String param) {

    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Copies a non-empty player time into the stored info, which startPlayBack later uses as the
     * start point, then returns the player's time again.
     */
    public String getCurrentTime() {
        if (player == null) {
            return null;
        }

        if (remotePlaybackInfo != null && !TextUtils.isEmpty(player.getCurrentTime()) && player.getCurrentTime() != null) {
            remotePlaybackInfo.setmCurrentTime(player.getCurrentTime());
        }

        return player.getCurrentTime();
    }

    public String getDaySearchStartTime() {
        return daySearchStartTime;
    }

    /**
     * Any running month search is stopped and the day mask cleared before the new search starts,
     * so days from different months never mix.
     */
    public void searchRecordByMonth(String date, RSDefine.StreamType streamType, int recordType) {
        if (channel == null) {
            return;
        }
        if (remotePlaybackInfo == null) {
            return;
        }
        stopMonthSearch();

        monthSearcher = new MonthSearchTask();
        monthDayMask = 0;
        monthSearcher.startSearch(channel, date, streamType, recordType, this);
    }


    /**
     * Without a session the call is ignored and playMode stays unchanged. In sync play the mode is
     * not sent to this player; only the label and the pause flag are updated.
     */
    public void setPlayBackPlayMode(String playMode) {
        if (null == player) {
            return;
        }
        this.playMode = playMode;

        if (!syncPlay) {
            player.setPlayMode(playMode);
        }
        showPlaybackPlayMode(playMode);
        checkPauseStatus();
    }

    /**
     * The first assignment is overwritten; paused ends up true exactly when playMode is "normal",
     * and event command 4 is posted on every call even if nothing changed.
     */
    public void checkPauseStatus() {
        boolean isPause = !paused.get();
        isPause = "normal".equals(playMode);
        if (isPause != paused.get()) {
            paused.set(isPause);
        }
        sendPlaybackEvent(4, null);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSyncPlay(boolean syncPlay) {
        this.syncPlay = syncPlay;
    }


    /**
     * Gives timer threads recognisable names such as "pool-1playBackVideoView-thread-1"; the pool
     * number is static and grows with every factory, and each timer start creates a new factory.
     * Threads are non-daemon with normal priority.
     */
    private static class PlaybackThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        PlaybackThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            this.group = ((s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup());
            this.namePrefix = "pool-" +
                    poolNumber.getAndIncrement() +
                    "playBackVideoView-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            if (t.isDaemon()) t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    @Override
    public RSDefine.RSErrorCode fisheyePtzControl(String param) {
        if (player == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        return player.fisheyePtzControl(param);
    }

    @Override
    public RSDefine.RSErrorCode setFishEyeMode(int value) {
        if (player == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        return player.setFishEyeMode(value);
    }

    /**
     * Bound to the main looper so that status handling, month results and the relay timeout touch
     * views and observables on the UI thread. JSON errors are printed and the message is dropped.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String param = null;
            switch (msg.what) {
                case MSG_PLAYBACK_STATUS:
                    param = (String) msg.obj;
                    try {
                        processPlaybackStreamStatus(param);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case MSG_MONTH_SEARCH:
                    param = (String) msg.obj;
                    try {
                        processMonthSearch(param);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case MSG_RELAY_TIMEOUT:
                    relayTimerOvered();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Each reported day sets bit (day - 1) in monthDayMask, e.g. day 31 sets bit 30. The mask is
     * only published when a null param ends the search; without stored playback info, day messages
     * are ignored.
     */
    public void processMonthSearch(String param) throws JSONException {
        if (param == null) {
            searchMonthOver();
            return;
        }

        if (remotePlaybackInfo == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject(param);
        String dayStr = jsonObject.getString("day");

        if (dayStr == null) {
            return;
        }

        int day = Integer.parseInt(dayStr);
        monthDayMask |= 0x00000001 << (day - 1);
    }

    /**
     * Status strings are compared exactly as the SDK sends them, including their spelling, except
     * the start-open-stream case, which is matched against the whole JSON text. Statuses that
     * match no branch go to StreamErrorUtils, and a non-empty message stops playback and is shown
     * in place of the video.
     */
    public void processPlaybackStreamStatus(String param) throws JSONException {
        if (player == null) {
            return;
        }
        AppLog.i(TAG, "[%s] playback_callback param: %s", channel.getmDevice().getModel().getAddress(), StringUtils.replaceAllBlank(param));

        JSONObject jsonObject = new JSONObject(param);
        String status = jsonObject.getString("status");

        lastStatus = status;

        networkFrameArrived.set("network frame arrieved".equals(status));

        // First frames have arrived: the loading and status overlays go away, and with relay mode
        // enabled the relay countdown restarts from 600 each time this status is handled.
        if ("network frame arrieved".equals(status)) {
            hideProgress();
            hideCurrentStatus();
            if (ProductHolder.config.isEnableRelayMode()) {
                startRelayTimer();
            }
        } else if (param.contains("start open stream")) {
            showProgress();
        } else if ("open stream success".equals(status)) {
            if (channel == null || channel.getModel() == null) {
                return;
            }
            LogUtils.i(TAG, "===>> playback  open stream success channelNo:" + channel.getModel().getChannelNO() + "===dev: " + channel.getmDevice().deviceNameObservable.get());
        } else if ("open stream failed".equals(status)) {
            // A failed or closed stream ends an active recording so the file is finalised and the
            // record icon cleared.
            if (channel.isPlaybackRecording.get()) {
                playbackStopRecord();
            }
            LogUtils.i(TAG, "===>>  Open stream failed!");
        } else if ("preivew closed".equals(status)) {
            if (channel != null && channel.getModel() != null) {
                LogUtils.i(TAG, "===>> playback preivew closed channelNo:" + channel.getModel().getChannelNO() + "===dev: " + channel.getmDevice().deviceNameObservable.get());
            }
            if (channel.isPlaybackRecording.get()) {
                playbackStopRecord();
            }
        } else if ("record no data".equals(status)) {
            //Nothing to do when there is no record data
        } else {
            String statusTips = StreamErrorUtils.checkStreamError(status, context);
            if (!statusTips.isEmpty()) {
                stopPlayBack();
                showCurrentStatus(statusTips);
            }
        }
    }
}
