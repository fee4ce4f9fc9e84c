/*
 * Runs a one-day record search through RecordSearcher and reports the result to a
 * DaySearchListener. DayCallback collects the JSON RecordInfo entries the SDK delivers. When the
 * end marker arrives, it hands a copy of them to searchOver. searchOver sorts non-empty results
 * from newest to oldest start time. On an empty result it can switch once to MainStream and
 * restart on the main thread; otherwise it reports no data. Each startDaySearch clears the
 * previous state first, and stopDaySearch cancels the current callback. This keeps a stopped
 * search from reporting.
 */
package com.dallatia.camviewplus.functions.playback;

import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.functions.RecordSearcher;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DaySearchManager {

    private final static String TAG = "DaySearchManager";

    /**
     * Sentinel compared in processDayCallback: a day_callback carrying this exact text, or null,
     * ends the search and flushes the collected records.
     */
    private static final String DAY_SEARCH_OVER = "Day serach over";

    private RecordSearcher searchTask;
    private DaySearchListener listener;

    private PlaybackInfo playbackInfo;
    private DayCallback callback;
    /**
     * Allows one fallback to MainStream when a search returns nothing; searchOver clears it before
     * restarting, so the retried search cannot switch again.
     */
    private boolean canSwitchStream;
    /**
     * Set at the start of searchOver, including on the stream-switch path, where the restarted
     * search resets it to false.
     */
    private boolean finished;

    public interface DaySearchListener {
        /**
         * 录像查询完成回调
         *
         * @param recordList 查询到的录像时间段列表
         */
        void daySearchOver(List<RecordInfo> recordList);

        /**
         * 当前使用码流没有数据
         * @param playbackinfo
         */
        void daySearchNoData(PlaybackInfo playbackinfo);

        /**
         * 切换了码流
         *
         * @param newStreamType 新码流
         * @param oldStreamType 原码流
         */
        void changeStream(RSDefine.StreamType newStreamType, RSDefine.StreamType oldStreamType);
    }

    /**
     * 清除所有的查询信息（非初始化）
     */
    public void clearInfo() {
        AppLog.e(TAG, " clear ");
        stopDaySearch();
        searchTask = null;
        playbackInfo = null;
        listener = null;
        canSwitchStream = false;
        finished = false;
    }

    /**
     * 获取当前的查询通道信息
     */
    public PlaybackInfo getPlaybackInfo(){
        return playbackInfo;
    }

    /**
     * 查询是否已完成
     */
    public boolean isSearchOver(){
        return finished;
    }

    // 开始天查询
    public void startDaySearch(PlaybackInfo playbackInfo,
                               boolean canSwitchStream, DaySearchListener listener) {
        // Stops and cancels any previous search first, so an old DayCallback cannot report into
        // the new one; on null input the manager is left cleared and nothing is reported.
        clearInfo();
        if (playbackInfo == null) {
            return;
        }
        finished = false;
        this.playbackInfo = playbackInfo;
        this.canSwitchStream = canSwitchStream;
        this.listener = listener;
        searchTask = new RecordSearcher();
        // A fresh callback per search gives each run its own record list and end flag.
        callback = new DayCallback(this);
        searchTask.startSearch(
                playbackInfo.getRsChannel(), playbackInfo.getBeginTime(), playbackInfo.getEndTime(),
                playbackInfo.getStreamType(), playbackInfo.getRecordType(),
                playbackInfo.isDetailInfo(), callback
        );
    }

    public void stopDaySearch() {
        if (searchTask != null) {
            searchTask.stopSearch();
        }
        // Cancelling marks the callback finished, so a later end marker from the stopped search
        // never reaches searchOver.
        if (callback != null) {
            callback.cancel();
        }
        // Clearing the listener suppresses reports, since searchOver checks it before every
        // listener call.
        listener = null;
    }

    private void searchOver(List<RecordInfo> recordList) {
        finished = true;
        if (CollectionUtils.isEmpty(recordList)) {
            AppLog.e(TAG, "Day search no data!");
            if (canSwitchStream) {
                canSwitchStream = false;
                // 没有找到数据并可以切换码流
                if (playbackInfo != null && listener != null) {
                    // 如果有可以切换的码流直接切换
                    RSDefine.StreamType newStreamType = RSDefine.StreamType.MainStream;
                    // Switches only when the current stream is not already MainStream; e.g. an
                    // empty search on MainStream falls through and reports no data.
                    if (newStreamType != playbackInfo.getStreamType()) {
                        Log.d(TAG, "@@@@@@@@@@@@@@@@@@@@@@@  Day search switch stream!");
                        listener.changeStream(newStreamType, playbackInfo.getStreamType());
                        // The stream type is changed on the shared PlaybackInfo, so the caller's
                        // object and the retried search both use MainStream.
                        playbackInfo.setStreamType(newStreamType);
                        // The retry is posted to the main thread. Its arguments are read from the
                        // fields when it runs, before startDaySearch's clearInfo resets them. If
                        // clearInfo ran in the meantime, playbackInfo is null and the retry does
                        // nothing.
                        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                startDaySearch(playbackInfo, canSwitchStream, listener);
                            }
                        });
                        return;
                    }
                }
            }
            if (listener != null) {
                listener.daySearchNoData(playbackInfo);
            }
        } else {
            // 排序后返回（开始时间从晚到早）
            List<RecordInfo> copy = new ArrayList<>(recordList);
            Collections.sort(copy, new Comparator<RecordInfo>() {
                @Override
                public int compare(RecordInfo o1, RecordInfo o2) {
                    // Descending by start time: for starts 1000 and 2000, comparing the first to
                    // the second returns 2000 - 1000 = 1000, so the later record comes first.
                    return (int) (getStartTime(o2) - getStartTime(o1));
                }
            });
            AppLog.e(TAG, "Day search over!");
            if (listener != null) {
                listener.daySearchOver(Collections.unmodifiableList(copy));
            }
        }
    }

    /**
     * Takes the text before " - " in the record's time field as its start, e.g. "A - B" yields the
     * milliseconds of A as parsed by TimeUtils.string2Millis.
     */
    private long getStartTime(RecordInfo r) {
        String time = r.getTime();
        String[] times = time.split(" - ");
        return TimeUtils.string2Millis(times[0].trim());
    }

    /**
     * Receives SDK results for one search; it holds the manager explicitly and uses its own
     * monitor to guard the end-of-search handoff against cancel.
     */
    public static class DayCallback implements PlaybackCallback {

        DaySearchManager manager;
        final List<RecordInfo> records = new ArrayList<>();
        Gson gson = new Gson();
        boolean dayOver;

        DayCallback(DaySearchManager manager) {
            this.manager = manager;
        }

        @Override
        public void day_callback(String param) {
            // A null result is treated the same as the end marker.
            if (param == null) {
                param = DAY_SEARCH_OVER;
            }
            processDayCallback(param);
        }

        @Override
        public void playback_callback(String param) {
            // Not used
        }

        @Override
        public void month_callback(String param) {
            // Not used
        }

        private void processDayCallback(String param) {
            if (DAY_SEARCH_OVER.equals(param)) {
                synchronized (this) {
                    // dayOver lets the handoff happen at most once per callback, and cancel sets
                    // it to block the handoff entirely; the list is copied before clear so the
                    // manager keeps the records.
                    if (!dayOver) {
                        dayOver = true;
                        manager.searchOver(new ArrayList<>(records));
                        records.clear();
                    }
                }
            } else {
                try {
                    // Each non-marker result is one JSON RecordInfo; malformed entries are logged
                    // and skipped, and the rest of the search continues.
                    RecordInfo recordInfo = gson.fromJson(param, RecordInfo.class);
                    records.add(recordInfo);
                } catch (JsonSyntaxException e) {
                    AppLog.i(TAG, "param: %s", param);
                    e.printStackTrace();
                }
            }
        }

        void cancel() {
            synchronized (this) {
                dayOver = true;
            }
        }

    }

}
