/*
 * Plays back one channel's recorded video for a day. It searches the day's recordings, starts the
 * playback stream once results arrive, and then polls the playback clock while it plays. All state
 * sits in a PlaybackStatus that wraps the FacePlaybackInfo given to the constructor, so search
 * results, current time, stream type, sound and recording flags are shared through that object and
 * its channel. startPlayback first tears down any earlier session, then the search callback calls
 * startPlay, with an optional single retry on the main stream. Results and stream events reach the
 * caller through PlayResultCallback, and stopPlayBack undoes everything: stopTask, then stopPlay.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FacePlaybackInfo;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.faceintelligence.facecallback.BaseSimplePlaybackCallback;
import com.dallatia.camviewplus.faceintelligence.manager.SearchRecordManager.DaySrearchCallback;
import com.dallatia.camviewplus.functions.RSPlayback;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.RecordHelper;
import com.dallatia.camviewplus.utils.RxTimer;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import static com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode.rs_fail;
import static com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode.rs_success;

/**
 * @description Playback
 */
public class PlayBackManager {
    private static final String TAG = "PlayBackManager";

    /**
     * 回放播放状态
     */
    static class PlaybackStatus {
        /**
         * Observable so bound views see the mode; it is written only after the SDK accepts a new
         * play mode in setPlayModel.
         */
        ObservableField<String> playModel = new ObservableField<>("");
        /**
         * May be null, so every accessor below checks it first. Getters then fall back to "", 0 or
         * null, and setters do nothing.
         */
        private FacePlaybackInfo playbackInfo;
        /**
         * Kept here rather than in playbackInfo, so a new PlaybackStatus always starts with sound
         * marked closed.
         */
        private boolean openSound;

        public PlaybackStatus(FacePlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }

        /**
         * Adds only when the info, its day search result and that result's list all exist;
         * otherwise the entry is silently dropped.
         */
        public void addVideoHourOfDayInfo(VideoHourOfDayInfo videoHourOfDayInfo) {
            if (null == playbackInfo) return;
            if (null == playbackInfo.getmDaySearchResult()) return;
            if (null == playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList()) return;
            playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList().add(videoHourOfDayInfo);
        }

        public String getCurrTime() {
            return null == playbackInfo ? "" : playbackInfo.getmCurrentTime();
        }

        public FacePlaybackInfo getPlaybackInfo() {
            return playbackInfo;
        }

        public int getRecordType() {
            if (null == playbackInfo) return 0;
            return playbackInfo.getRecordType();
        }

        public RSChannel getRsChannel() {
            if (null == playbackInfo) return null;
            return playbackInfo.getmChannel();
        }

        public StreamType getStreamType() {
            if (null == playbackInfo) return null;
            return playbackInfo.getmStreamType();
        }

        public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
            if (null == playbackInfo) return null;
            if (null == playbackInfo.getmDaySearchResult()) return null;
            return playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList();
        }

        public String getmBeginTime() {
            return null == playbackInfo ? "" : playbackInfo.getmBeginTime();
        }

        public String getmEndTime() {
            return null == playbackInfo ? "" : playbackInfo.getmEndTime();
        }

        /**
         * A missing info or search result counts as a finished search, so this returns true when
         * nothing was ever searched.
         */
        public boolean isDaySearchOver() {
            if (null == playbackInfo) return true;
            if (null == playbackInfo.getmDaySearchResult()) return true;
            return playbackInfo.getmDaySearchResult().ismSearchOvered();
        }

        public boolean isOpenSound() {
            return openSound;
        }

        /**
         * The flag lives on the RSChannel, not on this object, so any holder of the same channel
         * sees the same playing state.
         */
        public boolean isPlaySuccessed() {
            if (null == playbackInfo) return false;
            if (null == playbackInfo.getmChannel()) return false;
            return playbackInfo.getmChannel().isPlaybackPlaying.get();
        }

        /**
         * Like the playing flag, recording state is stored on the shared RSChannel.
         */
        public boolean isRecording() {
            if (null == playbackInfo) return false;
            if (null == playbackInfo.getmChannel()) return false;
            return playbackInfo.getmChannel().isPlaybackRecording.get();
        }

        public void setCurrentTime(String currentTime) {
            if (null == playbackInfo) return;
            playbackInfo.setmCurrentTime(currentTime);
        }

        public void setDaySearchOver(boolean daySearchOver) {
            if (null == playbackInfo) return;
            if (null == playbackInfo.getmDaySearchResult()) return;
            playbackInfo.getmDaySearchResult().setmSearchOvered(daySearchOver);
        }

        public void setOpenSound(boolean openSound) {
            this.openSound = openSound;
        }

        public void setPlayModel(String playModel) {
            this.playModel.set(playModel);
        }

        public void setPlaySuccessed(boolean playSuccessed) {
            if (null == playbackInfo) return;
            if (null == playbackInfo.getmChannel()) return;
            playbackInfo.getmChannel().isPlaybackPlaying.set(playSuccessed);
        }

        public void setPlaybackInfo(FacePlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }

        public void setRecording(boolean recording) {
            if (null == playbackInfo) return;
            if (null == playbackInfo.getmChannel()) return;
            playbackInfo.getmChannel().isPlaybackRecording.set(recording);
        }

        public void setStreamType(StreamType streamType) {
            if (null == playbackInfo) return;
            playbackInfo.setmStreamType(streamType);
        }

        /**
         * Clears and refills the existing list in place, so anyone already holding that list
         * reference sees the new hours. Does nothing when there is no list to fill.
         */
        public void setVideoHourOfDayInfoList(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
            if (null == getVideoHourOfDayInfoList()) return;
            getVideoHourOfDayInfoList().clear();
            getVideoHourOfDayInfoList().addAll(videoHourOfDayInfoList);
        }

    }

    /**
     * Replaced by a fresh instance on every startPlay and null until the first one, so most public
     * methods return rs_fail before playback has started.
     */
    private RSPlayback rsPlayback; //playback

    /**
     * Only the latest search is kept; searchRecordByDay stops the previous one before replacing
     * it.
     */
    private SearchRecordManager searchRecordManager; //搜索录像

    /**
     * Handle of the current-time polling timer, disposed by stopPlayTimeTimer and replaced by
     * startPlayTimeTimer.
     */
    private Disposable mPlayTimeDisposable;   //获取时间

    /**
     * One-shot: cleared the first time an empty search falls back to the main stream, so the
     * fallback happens at most once per manager.
     */
    private boolean autoMainStream;   //是否自动切换主码流追踪

    private PlaybackStatus mPlaybackStatus;  //播放状态

    /**
     * Parses the current and drag time strings into milliseconds, to compare them with the last
     * recorded segment's end.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private PlayResultCallback playResultCallback;  //播放结果回调

    private GetCurrentTimeCallback getCurrentTimeCallback;  //获取时间回调

    /**
     * dispose rxjava2 Disposable
     *
     * @param disposable
     */
    private void dispose(Disposable disposable) {
        // A no-op for null or already disposed handles, so callers may stop a timer that was never
        // started.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Receives SDK status strings and moves their handling to the Android main thread. The
     * Observable never emits; its subscribe body does the work, so processPlaybackStreamStatus and
     * the UI callbacks it fires run on the main thread.
     */
    PlaybackCallback playbackCallback = new BaseSimplePlaybackCallback() {
        @Override
        public void playback_callback(String strStatus) {
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    processPlaybackStreamStatus(strStatus);
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    };

    /**
     * No search or playback starts here; autoMainStream only enables the single main-stream retry
     * in startPlayback.
     */
    public PlayBackManager(FacePlaybackInfo playbackInfo, boolean autoMainStream) {
        this.mPlaybackStatus = new PlaybackStatus(playbackInfo);
        this.autoMainStream = autoMainStream;
    }

    /**
     * 按天搜索录像
     *
     * @param daySrearchCallback 回调
     * @return
     */
    private RSErrorCode searchRecordByDay(DaySrearchCallback daySrearchCallback) {
        // Returns rs_fail without searching when there is no status; otherwise returns whatever
        // the new search reports when it starts.
        if (null == mPlaybackStatus) return rs_fail;
        //停止搜索线程
        if (null != searchRecordManager) {
            searchRecordManager.stopDaySearch();
        }
        //搜索某一天视频数据
        searchRecordManager = new SearchRecordManager(daySrearchCallback, mPlaybackStatus.getRsChannel());
        searchRecordManager.setBeginTime(mPlaybackStatus.getmBeginTime());
        searchRecordManager.setEndTime(mPlaybackStatus.getmEndTime());
        searchRecordManager.setRecordType(mPlaybackStatus.getRecordType()); //录像类型
        searchRecordManager.setStreamType(mPlaybackStatus.getStreamType()); //码流类型
        return searchRecordManager.searchRecordByDay();
    }

    /**
     * Keeps the stored time inside the recorded footage. The last hour entry's end is taken as the
     * end of the day's video. For example, if that entry ends at 18:30:00 and the SDK reports
     * 18:30:01, stopTask runs, the stored time becomes the formatted end time, and playbackEnd
     * fires. Because stopTask also stops the polling timer that called here, time updates end at
     * that point. Nothing is stored when the list is empty or currentTime is empty.
     */
    private void setCurrentTime(String currentTime) {
        if (null == mPlaybackStatus) return;
        String endTime = "";
        long millisEndTime = 0L;
        long millisCurrentTime = 0L;
        if (getVideoHourOfDayInfoList() != null && getVideoHourOfDayInfoList().size() > 0) {
            List<VideoHourOfDayInfo> videoHourOfDayInfoList = getVideoHourOfDayInfoList();
            if (videoHourOfDayInfoList != null && videoHourOfDayInfoList.size() > 0) {
                VideoHourOfDayInfo videoHourOfDayInfo = videoHourOfDayInfoList.get(videoHourOfDayInfoList.size() - 1);
                if (videoHourOfDayInfo != null) {
                    millisEndTime = videoHourOfDayInfo.getEndTimeInMillisecond();
                    if (!TextUtils.isEmpty(currentTime)) {
                        millisCurrentTime = TimeUtils.string2Millis(currentTime, simpleDateFormat);
                        if (millisCurrentTime > millisEndTime) {
                            stopTask();
                            endTime = TimeUtils.getAlarmDate(millisEndTime);
                            currentTime = endTime;
                            mPlaybackStatus.setCurrentTime(currentTime);
                            if (null != playResultCallback) {
                                playResultCallback.playbackEnd();
                            }
                            return;
                        }
                        mPlaybackStatus.setCurrentTime(currentTime);
                    }
                }
            }
        }
    }

    private void setStreamType(StreamType streamType) {
        if (null == mPlaybackStatus) return;
        mPlaybackStatus.setStreamType(streamType);
    }

    private void setVideoHourOfDayInfoList(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
        if (null == mPlaybackStatus) return;
        mPlaybackStatus.setVideoHourOfDayInfoList(videoHourOfDayInfoList);
    }

    /**
     * 开始回放
     *
     * @return
     */
    private RSErrorCode startPlay() {
        if (null == mPlaybackStatus) return rs_fail;
        // A new RSPlayback starts from the stored current time, not the begin time, so a restart
        // continues from the last polled position. playbackCallback is passed in so stream status
        // strings come back to this manager.
        rsPlayback = new RSPlayback();
        RSErrorCode playRet = rsPlayback.startPlay(mPlaybackStatus.getRsChannel(), mPlaybackStatus.getCurrTime(),
                mPlaybackStatus.getmEndTime(), mPlaybackStatus.getStreamType(), mPlaybackStatus.getRecordType(), false, playbackCallback, null);
        // Play success is recorded on the channel right away from the start result, before any
        // stream status arrives.
        mPlaybackStatus.setPlaySuccessed(rs_success == playRet);
        return playRet;
    }

    /**
     * 停止搜索录像
     */
    private void stopDaySearch() {
        //停止搜索录像
        if (null != searchRecordManager) {
            searchRecordManager.stopDaySearch();
        }
        if (null != mPlaybackStatus) {
            // The search is marked over even when no search manager exists.
            mPlaybackStatus.setDaySearchOver(true);
        }

    }

    /**
     * Releases the SDK stream but keeps the rsPlayback reference, so later calls still reach this
     * instance until startPlay replaces it.
     */
    private void stopPlay() {
        //释放一路playback
        if (null != rsPlayback) {
            rsPlayback.stopPlay();
        }

        if (null != mPlaybackStatus) {
            mPlaybackStatus.setPlaySuccessed(false);
        }
    }

    /**
     * 用户滚动触控条是停止回放
     */
    private void stopPlayBackByDragTime() {
        // Unlike stopPlayBack, this leaves the SDK stream open: it only stops search, recording,
        // sound and polling.
        stopTask();
    }

    /**
     * Stops search, recording, sound and time polling in that order. The stream itself stays open;
     * stopPlayBack follows this with stopPlay.
     */
    private void stopTask() {
        stopDaySearch();    //停止搜索录像
        stopRecord();   //停止录像
        closeSound();   //关闭声音
        stopPlayTimeTimer();  //停止时间轮询
    }

    /**
     * 抓拍
     *
     * @param capturePath 抓拍图片存放路径
     * @return
     */
    public RSErrorCode capture(String capturePath) {
        if (null == rsPlayback) return rs_fail;
        try {
            // A JSONException from the SDK is printed and turned into rs_fail.
            return rsPlayback.capture(capturePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rs_fail;
    }

    /**
     * 切换主/子码流
     */
    public void changeStreamType() {
        // Flips between main and sub stream and writes the new type into the status first, so the
        // new search below already uses it.
        StreamType changeToStreamType = StreamType.MainStream == getStreamType() ? StreamType.SubStream : StreamType.MainStream;
        setStreamType(changeToStreamType);
        searchRecordByDay(new DaySrearchCallback() {
            @Override
            public void daySearchOver(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
                RSErrorCode playRet = rs_fail;
                //相机能搜索到视频数据
                if (null != videoHourOfDayInfoList && videoHourOfDayInfoList.size() > 0 && null != rsPlayback) {
                    try {
                        playRet = rsPlayback.changeStreamType(getStreamType());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                setVideoHourOfDayInfoList(videoHourOfDayInfoList);
                if (null != playResultCallback) {
                    playResultCallback.result(playRet, videoHourOfDayInfoList);
                }
            }
        });
    }

    public RSErrorCode closeSound() {
        // Closing sound that is not open reports rs_fail and re-asserts the closed flag.
        if (!isOpenSound()) {
            Log.e("PlaybackManager", "Sound no open!");
            setOpenSound(false);
            return rs_fail;
        }
        // The flag is cleared before the SDK call, so sound reads as closed even when the SDK
        // close fails.
        setOpenSound(false);

        return null == rsPlayback ? rs_fail : rsPlayback.closeSound();
    }

    /**
     * 回放拖动进度条
     *
     * @param time
     * @return
     */
    public RSErrorCode dragSeekByTime(String time) {

        // Seeks only inside the recorded footage and only while playing. A time past the last
        // entry's end stops search, recording, sound and polling, then returns rs_fail.
        if (TextUtils.isEmpty(time)) return rs_fail;

        List<VideoHourOfDayInfo> videoHourOfDayInfoList = getVideoHourOfDayInfoList();
        VideoHourOfDayInfo videoHourOfDayInfo = null;
        if (null != videoHourOfDayInfoList && videoHourOfDayInfoList.size() > 0) {
            videoHourOfDayInfo = videoHourOfDayInfoList.get(videoHourOfDayInfoList.size() - 1);
        }

        // With no hour entries there is no end time to check against, so seeking fails.
        if (null == videoHourOfDayInfo) return rs_fail;

        long millisDragTime = 0L;
        long millisEndTime = videoHourOfDayInfo.getEndTimeInMillisecond();
        //超过最后时间点则停止回放
        millisDragTime = TimeUtils.string2Millis(time, simpleDateFormat);
        if (millisDragTime > millisEndTime) {
            stopPlayBackByDragTime();
            return rs_fail;
        }

        //回放中才可拖动
        if (isPlaySuccessed() && null != rsPlayback) {
            // Polling is not resumed here; startPlayTimeTimer must be called again after a
            // successful seek to keep receiving time updates.
            stopPlayTimeTimer(); //停止获取时间
            //拖动到改时间回放
            return rsPlayback.dragSeekByTime(time);
        }
        return rs_fail;
    }

    /**
     * 获取回放时间
     *
     * @return
     */
    public String getCurrentTime() {
        // Returns the raw SDK time even when setCurrentTime clamped the stored value to the end of
        // the footage. Without a player it returns "", which setCurrentTime ignores.
        String currentTime = null == rsPlayback ? "" : rsPlayback.getCurrentTime();
        setCurrentTime(currentTime);
        return currentTime;
    }


    public FacePlaybackInfo getFacePlaybackInfo() {
        return null == mPlaybackStatus ? null : mPlaybackStatus.getPlaybackInfo();
    }

    public long getSessionid() {
        // 0 when no playback has been started yet.
        return null == rsPlayback ? 0 : rsPlayback.getSessionId();
    }

    public StreamType getStreamType() {
        return null == mPlaybackStatus ? null : mPlaybackStatus.getStreamType();
    }

    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        // Returns a new empty list only when there is no status; it can still return null when the
        // info or its search result is missing.
        return null == mPlaybackStatus ? new ArrayList<VideoHourOfDayInfo>() : mPlaybackStatus.getVideoHourOfDayInfoList();
    }

    public boolean isOpenSound() {
        return null == mPlaybackStatus ? false : mPlaybackStatus.isOpenSound();
    }

    /**
     * 回放是否成功
     *
     * @return
     */
    public boolean isPlaySuccessed() {
        return null == mPlaybackStatus ? false : mPlaybackStatus.isPlaySuccessed();
    }

    public boolean isRecording() {
        return null == mPlaybackStatus ? false : mPlaybackStatus.isRecording();
    }

    /**
     * Refuses a second open; the flag is set only when the SDK reports success.
     */
    public RSErrorCode openSound() {
        if (null == rsPlayback) return rs_fail;
        if (isOpenSound()) {
            Log.e("PlaybackManager", "The sound was opened!");
            return rs_fail;
        }

        RSErrorCode retCode = rsPlayback.openSound();
        setOpenSound(rs_success == retCode);
        return retCode;
    }

    /**
     * Handles one SDK status JSON. A frame arrival fires frameArrieved, a stream open fires
     * startOpenStream, and an open failure is only logged. The closed and no-data statuses are
     * ignored, and any other status stops playback and is reported through openStreamError.
     */
    public void processPlaybackStreamStatus(String strStatus) {
        // Events that arrive before the first startPlay are dropped.
        if (null == rsPlayback) return;
        AppLog.error(TAG, StringUtils.replaceAllBlank(strStatus));
        try {
            // JSON without a "status" key throws JSONException, which is printed, so that event is
            // dropped.
            JSONObject statusJObj = new JSONObject(strStatus);
            String status = statusJObj.getString("status");
            if ("network frame arrieved".equals(status)) {
                if (null != playResultCallback) {
                    playResultCallback.frameArrieved();
                }
            } else if ("start open stream".contains(status)) {
                //正在打开流，不处理
            } else if ("open stream success".equals(status)) {
                LogUtils.i(TAG, "===>>  Open stream successfully!");
                if (null != playResultCallback) {
                    playResultCallback.startOpenStream();
                }
            } else if ("open stream failed".equals(status)) {
                LogUtils.i(TAG, "===>>  Open stream failed!");
            } else if (!"preivew closed".equals(status)
                    && !"record no data".equals(status)
                    && !"network closed".equals(status)) {

                // Playback is torn down before the error callback runs, so the callback sees the
                // stopped state.
                stopPlayBack();
                if (null != playResultCallback) {
                    playResultCallback.openStreamError(status);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录打开声音状态
     *
     * @param openSound
     */
    public void setOpenSound(boolean openSound) {
        if (null == mPlaybackStatus) return;
        mPlaybackStatus.setOpenSound(openSound);
    }

    /**
     * 设置回访类型
     *
     * @param playModel
     * @return
     */
    public RSErrorCode setPlayModel(String playModel) {

        if (null == rsPlayback) return rs_fail;
        // The mode is stored in the status only when the SDK accepts it, so playModel always shows
        // the last accepted mode.
        RSErrorCode retCode = rsPlayback.setPlayMode(playModel);
        if (rs_success == retCode && null != mPlaybackStatus) {
            mPlaybackStatus.setPlayModel(playModel);
        }
        return retCode;
    }

    /**
     * 设置播放结果回调
     *
     * @param playResultCallback
     */
    public void setPlayResultCallback(PlayResultCallback playResultCallback) {
        this.playResultCallback = playResultCallback;
    }

    /**
     * 设置录像状态
     *
     * @param recording
     */
    public void setRecording(boolean recording) {
        if (null == mPlaybackStatus) return;
        mPlaybackStatus.setRecording(recording);
    }

    /**
     * 开始获取时间
     *
     * @param getCurrentTimeCallback
     */
    public void startPlayTimeTimer(GetCurrentTimeCallback getCurrentTimeCallback) {
        // Replaces any earlier callback, and the old timer is disposed before the new one starts,
        // so only one timer polls at a time.
        this.getCurrentTimeCallback = getCurrentTimeCallback;
        //停止线程
        stopPlayTimeTimer();

        mPlayTimeDisposable = RxTimer.interval(0, 500, new RxTimer.TickListener() {
            @Override
            public void doNext(long number) {
                // Each tick goes through getCurrentTime, which also applies the end-of-footage
                // clamp and may stop this very timer through stopTask.
                String currentTime = getCurrentTime();
                if (null != PlayBackManager.this.getCurrentTimeCallback) {
                    PlayBackManager.this.getCurrentTimeCallback.currentTime(currentTime);
                }
            }
        });
        AppLog.error("TAG", "Start get current time!");
    }

    /**
     * 开始回放 - 线程获取流数据
     *
     */
    public void startPlayback() {
        //停止上一次回放
        stopPlayBack();

        //搜索录像数据
        searchRecordByDay(new DaySrearchCallback() {
            @Override
            public void daySearchOver(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
                // Runs when the day search ends. Example: with autoMainStream on and a sub-stream
                // search that finds nothing, the flag is cleared, the stream is set to main, and
                // the same callback is reused for a second search. This run still stores the empty
                // list and reports rs_fail, and the main-stream search later calls back with its
                // own result.
                RSErrorCode playRet = rs_fail;
                //相机能搜索到视频数据
                if (null != videoHourOfDayInfoList && videoHourOfDayInfoList.size() != 0) {
                    playRet = startPlay();
                } else {
                    //启动自动主码流追踪，切换追踪
                    if (autoMainStream) {
                        // Cleared before the retry, so a second empty result does not search
                        // again.
                        autoMainStream = false;
                        StreamType streamType = StreamType.MainStream;
                        // No retry when the stream is already main, since the same search would
                        // run again.
                        if (streamType != mPlaybackStatus.getStreamType()) {
                            Log.e("TAG", "@@@@@@@@@@@@@@@@@@@@@@@  \u5207\u6362\u4e3b\u7801\u6d41\u641c\u7d22!");
                            mPlaybackStatus.setStreamType(streamType);
                            //主码流搜索
                            searchRecordByDay(this);
                        }
                    }
                }
                // The list is stored whether or not playback started, and result reads it back
                // from the status.
                setVideoHourOfDayInfoList(videoHourOfDayInfoList);
                if (null != playResultCallback) {
                    playResultCallback.result(playRet, mPlaybackStatus.getVideoHourOfDayInfoList());
                }
            }
        });
    }

    /**
     * 录像
     *
     * @param filePath
     * @param fileName
     * @return
     */
    public RSErrorCode startRecord(String filePath, String fileName) {
        // Needs a started player and refuses while already recording; the recording flag follows
        // the start result.
        if (null == rsPlayback) return rs_fail;
        if (isRecording()) {
            Log.e(TAG, "In recording!");
            return rs_fail;
        }
        RSErrorCode retCode = RecordHelper.INSTANCE.startRecord(rsPlayback, filePath, fileName);
        //设置录像状态
        setRecording(rs_success == retCode);
        return retCode;
    }

    /**
     * 关闭视频相关
     */
    public void stopPlayBack() {
        stopTask();
        stopPlay();
    }

    /**
     * 结束获取时间
     */
    public void stopPlayTimeTimer() {
        AppLog.error("TAG", "Stop get current time!");
        //结束获取时间
        dispose(mPlayTimeDisposable);
    }

    /**
     * 停止录像
     *
     * @return
     */
    public RSErrorCode stopRecord() {
        // The recording flag is cleared first in every case. Stopping when not recording returns
        // rs_fail without calling the helper.
        if (!isRecording()) {
            Log.e(TAG, "Failed,no record!");
            setRecording(false);
            return rs_fail;
        }
        setRecording(false);
        return null == rsPlayback ? rs_fail : RecordHelper.INSTANCE.stopRecord(rsPlayback);
    }

    /**
     * result is called after each search started by startPlayback or changeStreamType. Stream
     * events come from processPlaybackStreamStatus on the main thread, and playbackEnd comes from
     * the current-time clamp.
     */
    public interface PlayResultCallback {
        void frameArrieved();

        void playbackEnd();

        void result(RSErrorCode retCode, List<VideoHourOfDayInfo> videoHourOfDayInfoList);

        void startOpenStream();

        void openStreamError(String errorMsg);
    }

    /**
     * Receives the raw SDK time string on each polling tick, or "" when no player exists.
     */
    public interface GetCurrentTimeCallback {
        void currentTime(String currentTime);
    }
}
