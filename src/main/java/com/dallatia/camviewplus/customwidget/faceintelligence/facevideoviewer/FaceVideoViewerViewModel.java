/*
 * Drives one face-video viewer by starting a PlayBackManager for a FacePlaybackInfo and mirroring
 * its results into observable fields that the layout binds to. startPlayback stops any earlier
 * manager, resets mode and status, and then starts a new one. The manager reports back through
 * mPlayResultCallback, and every report is moved to the Android main thread before it touches a
 * field. Once playback succeeds, a play-time timer keeps mCurrentTime current and forwards each
 * tick to the caller's PlayTimeCallback. Mode, seek, sound, record and capture calls all go
 * through the same manager, and each does nothing or fails when no manager exists.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.faceintelligence.manager.PlayBackManager;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.blankj.utilcode.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * The video view of the recording around a snap (layout_facevideoviewer): plays a FacePlaybackInfo
 * through PlayBackManager from its play time, and shows whether it plays, its mode (pause, fast,
 * slow, single frame), the stream (HD: main stream) and the recording to file; frames are not
 * drawn.
 */
public class FaceVideoViewerViewModel {
    /**
     * Visibility values that the layout binds to, each holding View.VISIBLE or View.GONE.
     */
    public final ViewStates viewStates = new ViewStates();
    /**
     * Status text, written only through showStatus.
     */
    public final ObservableField<String> obserPlayStatues = new ObservableField<>("");
    /**
     * Label of the current play mode: empty in normal mode, otherwise the mode string itself.
     */
    public final ObservableField<String> obserPlayMode = new ObservableField<>("");
    public final ObservableBoolean obserHDPlaying = new ObservableBoolean(false);
    /**
     * True while the accepted mode is "pause" or "single frame".
     */
    private final ObservableBoolean obserPause = new ObservableBoolean(false);
    /**
     * Null before the first startPlayback and after stopPlayBack. Every public call checks it
     * first and returns rs_fail, null, false or nothing.
     */
    private PlayBackManager mPlayBackManager;
    private FaceVideoViewerEventCallBack.SearchCallback mSearchCallback;
    private FaceVideoViewerEventCallBack.PlayTimeCallback mPlayTimeCallback;
    /**
     * The last mode the manager accepted. playOrPause toggles from this value.
     */
    private String mPlayMode = "normal";
    private boolean mSelected = true;
    /**
     * Play-time text. It is seeded from the info, then moved by timer ticks and by successful
     * seeks.
     */
    private String mCurrentTime = "";

    public static class ViewStates {
        public final ObservableInt obserVisibiltyResolution = new ObservableInt(View.GONE);
        public final ObservableInt obserVisibiltyRecording = new ObservableInt(View.GONE);
        public final ObservableInt obserVisibiltyProgress = new ObservableInt(View.GONE);
        public final ObservableInt obserVisibiltyPlayModel = new ObservableInt(View.GONE);
        public final ObservableInt obserVisibiltyPlayStates = new ObservableInt(View.VISIBLE);
    }

    private final PlayBackManager.PlayResultCallback mPlayResultCallback = new PlayBackManager.PlayResultCallback() {
        @Override
        public void frameArrieved() {
        }

        @Override
        public void playbackEnd() {
            // Each callback hops to the main thread before it writes any observable field.
            AndroidSchedulers.mainThread().scheduleDirect(() -> showStatus(R.string.facemem_play_end));
        }

        @Override
        public void result(RSDefine.RSErrorCode retCode, List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                // The manager may have been stopped and nulled before this runs; a result that
                // arrives that late is dropped.
                if (mPlayBackManager == null) {
                    return;
                }
                viewStates.obserVisibiltyProgress.set(View.GONE);
                boolean playing = RSDefine.RSErrorCode.rs_success == retCode;
                // A success shows "playing". A failure with a null or empty list shows "no
                // record", while a failure that still found recordings shows "play failed".
                showStatus(playing ? R.string.facemem_playing : (videoHourOfDayInfoList == null || videoHourOfDayInfoList.isEmpty()
                        ? R.string.facemem_no_record : R.string.facemem_play_failed));
                viewStates.obserVisibiltyResolution.set(playing ? View.VISIBLE : View.GONE);
                // HD is flagged only when the manager currently reports the main stream.
                obserHDPlaying.set(RSDefine.StreamType.MainStream == mPlayBackManager.getStreamType());
                // An empty list is still passed on; only a null list is withheld.
                if (mSearchCallback != null && videoHourOfDayInfoList != null) {
                    mSearchCallback.daySearchOver(videoHourOfDayInfoList);
                }
                if (playing) {
                    // The timer starts only after a successful open. Each tick is moved to the
                    // main thread, and this viewer is passed along so the listener can tell which
                    // viewer is reporting.
                    mPlayBackManager.startPlayTimeTimer(currentTime -> AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        mCurrentTime = currentTime;
                        if (mPlayTimeCallback != null) {
                            mPlayTimeCallback.currentPlayTimeCallback(FaceVideoViewerViewModel.this, currentTime);
                        }
                    }));
                }
            });
        }

        @Override
        public void startOpenStream() {
        }

        @Override
        public void openStreamError(String errorMsg) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> showStatus(R.string.facemem_play_failed));
        }
    };

    /**
     * Sets the text and also makes the status row visible, even if it was hidden.
     */
    private void showStatus(int resId) {
        obserPlayStatues.set(Utils.getApp().getString(resId));
        viewStates.obserVisibiltyPlayStates.set(View.VISIBLE);
    }

    /** Plays info from its play time; the day's recordings reach searchCallback, the play time playTimeCallback. */
    public void startPlayback(FacePlaybackInfo info, boolean autoMainStream, FaceVideoViewerEventCallBack.SearchCallback searchCallback,
                              FaceVideoViewerEventCallBack.PlayTimeCallback playTimeCallback) {
        // Stops the previous manager first so that only one plays, which also hides the recording
        // mark.
        stopPlayBack();
        mSearchCallback = searchCallback;
        mPlayTimeCallback = playTimeCallback;
        // Resets the mode to "normal" so that the next playOrPause pauses.
        mPlayMode = "normal";
        obserPause.set(false);
        mCurrentTime = info.getmCurrentTime();
        viewStates.obserVisibiltyPlayModel.set(View.GONE);
        // The progress indicator stays up until result() hides it.
        viewStates.obserVisibiltyProgress.set(View.VISIBLE);
        showStatus(R.string.facemem_play_searching);
        mPlayBackManager = new PlayBackManager(info, autoMainStream);
        // The callback is attached before the start so that results of the start reach it.
        mPlayBackManager.setPlayResultCallback(mPlayResultCallback);
        mPlayBackManager.startPlayback();
    }

    public void stopPlayBack() {
        if (mPlayBackManager != null) {
            mPlayBackManager.stopPlayBack();
            // Nulling the manager makes later calls fail fast and makes late results be ignored.
            mPlayBackManager = null;
        }
        viewStates.obserVisibiltyRecording.set(View.GONE);
    }

    public FacePlaybackInfo getFacePlaybackInfo() {
        return mPlayBackManager == null ? null : mPlayBackManager.getFacePlaybackInfo();
    }

    public RSChannel getRsChannel() {
        FacePlaybackInfo info = getFacePlaybackInfo();
        return info == null ? null : info.getmChannel();
    }

    public String getCurrentTime() {
        return mCurrentTime;
    }

    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return mPlayBackManager == null ? null : mPlayBackManager.getVideoHourOfDayInfoList();
    }

    public boolean isSelected() {
        return mSelected;
    }

    public ObservableBoolean getObserPause() {
        return obserPause;
    }

    /** Goes on playing from time (the text of the day's time bar). */
    public RSDefine.RSErrorCode playBackByTime(String time) {
        // Behaves the same as a drag seek.
        return dragSeekByTime(time);
    }

    public RSDefine.RSErrorCode dragSeekByTime(String time) {
        if (mPlayBackManager == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        RSDefine.RSErrorCode code = mPlayBackManager.dragSeekByTime(time);
        // On failure, the play time and the timer are left as they were.
        if (RSDefine.RSErrorCode.rs_success == code) {
            // The requested time is shown at once, before the restarted timer reports its first
            // tick.
            mCurrentTime = time;
            mPlayBackManager.startPlayTimeTimer(currentTime -> AndroidSchedulers.mainThread().scheduleDirect(() -> {
                mCurrentTime = currentTime;
                if (mPlayTimeCallback != null) {
                    mPlayTimeCallback.currentPlayTimeCallback(this, currentTime);
                }
            }));
        }
        return code;
    }

    private void setPlayMode(String mode) {
        // The mode and its indicators change only when the manager accepts the mode. With no
        // manager, nothing changes.
        if (mPlayBackManager == null || RSDefine.RSErrorCode.rs_success != mPlayBackManager.setPlayModel(mode)) {
            return;
        }
        mPlayMode = mode;
        // For example, "2 times faster" sets pause to false, sets the label to "2 times faster"
        // and shows it. "normal" clears the label and hides it.
        obserPause.set("pause".equals(mode) || "single frame".equals(mode));
        obserPlayMode.set("normal".equals(mode) ? "" : mode);
        viewStates.obserVisibiltyPlayModel.set("normal".equals(mode) ? View.GONE : View.VISIBLE);
    }

    public void playOrPause() {
        // Toggles only between "normal" and "pause", so from fast, slow, single frame or pause the
        // next call returns to normal.
        setPlayMode("normal".equals(mPlayMode) ? "pause" : "normal");
    }

    public void fast() {
        setPlayMode("2 times faster");
    }

    public void slow() {
        setPlayMode("2 times slower");
    }

    public void singleFrame() {
        setPlayMode("single frame");
    }

    public boolean isOpenSound() {
        return mPlayBackManager != null && mPlayBackManager.isOpenSound();
    }

    public RSDefine.RSErrorCode playbackOpenSound() {
        return mPlayBackManager == null ? RSDefine.RSErrorCode.rs_fail : mPlayBackManager.openSound();
    }

    public RSDefine.RSErrorCode playbackCloseSound() {
        return mPlayBackManager == null ? RSDefine.RSErrorCode.rs_fail : mPlayBackManager.closeSound();
    }

    public boolean isRecording() {
        return mPlayBackManager != null && mPlayBackManager.isRecording();
    }

    public RSDefine.RSErrorCode playbackStartRecord() {
        if (mPlayBackManager == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        // Both strings returned for "VIDEO" are handed to startRecord in order.
        String[] path = CamViewUtils.getMediaFilePath(getRsChannel(), "VIDEO");
        RSDefine.RSErrorCode code = mPlayBackManager.startRecord(path[0], path[1]);
        // The recording mark follows the manager's own isRecording after the attempt, not the
        // returned code.
        viewStates.obserVisibiltyRecording.set(isRecording() ? View.VISIBLE : View.GONE);
        return code;
    }

    public RSDefine.RSErrorCode playbackStopRecord() {
        if (mPlayBackManager == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        RSDefine.RSErrorCode code = mPlayBackManager.stopRecord();
        // The mark is hidden whatever code the stop returns.
        viewStates.obserVisibiltyRecording.set(View.GONE);
        return code;
    }

    /** Captures the picture played now to the app's images; its file, or null when it failed. */
    public String playBackCapture() {
        if (mPlayBackManager == null) {
            return null;
        }
        // Only the first string returned for "IMAGE" is used as the file.
        String path = CamViewUtils.getMediaFilePath(getRsChannel(), "IMAGE")[0];
        return RSDefine.RSErrorCode.rs_success == mPlayBackManager.capture(path) ? path : null;
    }

    public int getSoureWidth() {
        return 0;
    }

    public int getSoureHeight() {
        return 0;
    }

    public int[] getSourcePosition() {
        return new int[]{0, 0};
    }

    /** Switches between the main (HD) and the sub stream. */
    public void onChangeStream() {
        if (mPlayBackManager == null) {
            return;
        }
        // result() is the only place here that hides the progress indicator again.
        viewStates.obserVisibiltyProgress.set(View.VISIBLE);
        mPlayBackManager.changeStreamType();
    }
}
