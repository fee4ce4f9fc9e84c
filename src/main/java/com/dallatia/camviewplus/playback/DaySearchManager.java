/*
 * Wraps the functions-layer DaySearchManager for one playback view. startDaySearch builds a
 * PlaybackInfo from its arguments, starts the inner search, and turns each reported record into a
 * VideoHourOfDayInfo segment. Every report is posted to the main looper, tagged with the number of
 * the search it belongs to. stopSearch or a newer start therefore silently drops late reports from
 * an older search. All searches of this instance share the one inner searcher.
 */
package com.dallatia.camviewplus.playback;

import android.os.Handler;
import android.os.Looper;

import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.functions.playback.PlaybackInfo;
import com.dallatia.camviewplus.functions.playback.RecordInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The day search of one playback view: runs {@link com.dallatia.camviewplus.functions.playback.DaySearchManager}
 * for a channel and day and hands the recordings on as time bar segments, on the main thread (the
 * view's state and its views change with them).
 */
public class DaySearchManager {

    public interface DaySearchListener {
        void changeStream(RSDefine.StreamType newStreamType, RSDefine.StreamType oldStreamType);

        void daySearchNoData(PlaybackInfo daySearchResult);

        void daySearchOver(List<VideoHourOfDayInfo> dayInfoList);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** The search running; what an earlier (stopped) search reports is dropped. */
    private int mSearch;
    private final com.dallatia.camviewplus.functions.playback.DaySearchManager mSearcher = new com.dallatia.camviewplus.functions.playback.DaySearchManager();

    public void startDaySearch(RSChannel channel, String beginTime, String endTime, int recordType, RSDefine.StreamType streamType,
                               boolean analyse, final DaySearchListener listener) {
        PlaybackInfo info = new PlaybackInfo();
        info.setRsChannel(channel);
        info.setBeginTime(beginTime);
        info.setEndTime(endTime);
        info.setRecordType(recordType);
        info.setStreamType(streamType);
        info.setDetailInfo(analyse);
        // Each report must still match this number when it runs. For example, start gives 1 and
        // stop gives 2, so a report later posted by search 1 is dropped.
        final int search = ++mSearch;
        mSearcher.startDaySearch(info, true, new com.dallatia.camviewplus.functions.playback.DaySearchManager.DaySearchListener() {
            @Override
            public void daySearchOver(List<RecordInfo> recordList) {
                List<VideoHourOfDayInfo> list = new ArrayList<>();
                for (int i = 0; i < recordList.size(); i++) {
                    // A record time is expected as a begin and an end joined by " - ", and any
                    // other shape is skipped. The index i still counts skipped records, so segment
                    // indices follow positions in the record list.
                    String[] split = recordList.get(i).getTime().split(" - ");
                    if (split.length == 2) {
                        // Each segment carries the record type that was asked for, not one taken
                        // from the record.
                        list.add(new VideoHourOfDayInfo(i, recordType, TimeUtils.string2Millis(split[0]), TimeUtils.string2Millis(split[1])));
                    }
                }
                post(search, () -> listener.daySearchOver(list));
            }

            @Override
            public void daySearchNoData(PlaybackInfo playbackinfo) {
                post(search, () -> listener.daySearchNoData(playbackinfo));
            }

            @Override
            public void changeStream(RSDefine.StreamType newStreamType, RSDefine.StreamType oldStreamType) {
                post(search, () -> listener.changeStream(newStreamType, oldStreamType));
            }
        });
    }

    private void post(int search, Runnable report) {
        mMainHandler.post(() -> {
            // The check runs on the main thread when the report runs, not when it is posted, so a
            // stop issued after posting still suppresses the report.
            if (search == mSearch) {
                report.run();
            }
        });
    }

    public void stopSearch() {
        // Bumping the counter invalidates reports already queued on the main handler as well as
        // any the inner search still sends.
        mSearch++;
        mSearcher.stopDaySearch();
    }

    public boolean isSearchOvered() {
        return mSearcher.isSearchOver();
    }
}
