/*
 * Keeps the state of one paged search for recorded events on a channel and shares it through a
 * single instance. loadEvent resets the list and starts a DaySearchManager search of up to
 * searchCount records. loadMoreEvent repeats the search with an end time just before the earliest
 * record found so far. daySearchOver appends results to datalist, updates earliestTime and reports
 * through an EventSearchCallback, using separate methods for first loads and load-more pages.
 * stopSearch releases the running search and the callback, and close also clears the stored query.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import com.dallatia.camviewplus.functions.playback.DaySearchManager;
import com.dallatia.camviewplus.functions.playback.PlaybackInfo;
import com.dallatia.camviewplus.functions.playback.RecordInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.StreamTypeUtils;
import com.dallatia.camviewplus.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * As a single shared instance, every caller shares one query, list and callback, so a new
 * loadEvent replaces any earlier one.
 */
public enum HistoryEventManager {
    INSTANCE;

    private static final String TAG = "HistoryEventManager";
    private RSDefine.StreamType mStreamType;
    private RSChannel channel;
    private String beginTime;
    private String endTime;
    private String earliestTime;
    /**
     * The same list is reused across searches, and getDatalist hands out this live list.
     */
    private final List<RecordInfo> datalist = new ArrayList<>();
    /**
     * Chooses which callback pair daySearchNoData and daySearchOver use: the first-load pair when
     * false, the load-more pair once loadMoreEvent has run.
     */
    private boolean loadMore = false;

    /**
     * Page size, passed to each day search as its maximum result count.
     */
    private int searchCount = 10;

    private int recordType;
    private DaySearchManager daySearchManager;
    private EventSearchCallback eventSearchCallback;

    /**
     * Runs stopSearch first so the old callback hears nothing further. The stream type and record
     * type are left as they were.
     */
    public void close(){
        stopSearch();
        channel = null;
        beginTime = null;
        endTime = null;
        earliestTime = null;
        datalist.clear();
        loadMore = false;
    };

    public String getBeginTime() {
        return beginTime;
    }

    public RSChannel getChannel() {
        return channel;
    }

    public List<RecordInfo> getDatalist() {
        return datalist;
    }

    public String getEarliestTime() {
        return earliestTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setStreamType(RSDefine.StreamType mStreamType) {
        this.mStreamType = mStreamType;
    }

    public RSDefine.StreamType getStreamType() {
        return mStreamType;
    }

    public void loadEvent(RSChannel channel, String beginTime, String endTime, int recordType, EventSearchCallback eventSearchCallback) {
        // Cancels any running search and drops the old callback before checking the channel. A
        // null channel therefore returns with the previous list and times untouched.
        stopSearch();
        if (channel == null) {
            AppLog.d(TAG, "channel is null!");
            return;
        }
        daySearchManager = new DaySearchManager();
        datalist.clear();
        loadMore = false;
        this.channel = channel;
        this.eventSearchCallback = eventSearchCallback;
        TimeUtils.getNowDayStart();
        this.beginTime = beginTime;
        this.endTime = endTime;
        // earliestTime starts at the requested end, so a load-more before any result arrives still
        // searches just before that end.
        this.earliestTime = endTime;
        this.recordType = recordType;
        mStreamType = StreamTypeUtils.getStreamType(channel);
        startDaySearch(channel, this.beginTime, this.endTime, this.recordType, mStreamType, searchCount);
    }

    /**
     * Needs a prior loadEvent, since it reuses daySearchManager, channel and the times kept there.
     * Subtracting 1000 ms excludes the record already held: an earliest start of 10:15:30 gives a
     * new end of 10:15:29.
     */
    public void loadMoreEvent() {
        loadMore = true;
        long earliestTimeMillis = TimeUtils.string2Millis(earliestTime);
        String newEndTime = TimeUtils.millis2String(earliestTimeMillis - 1000);
        startDaySearch(channel, this.beginTime, newEndTime, this.recordType, mStreamType, searchCount);
    }

    public void startDaySearch(RSChannel rsChannel, String start, String end, int recordType, RSDefine.StreamType streamType, int maxResult) {
        PlaybackInfo info = new PlaybackInfo();
        info.setBeginTime(start);
        info.setEndTime(end);
        info.setDetailInfo(false);
        info.setRecordType(recordType);
        info.setRsChannel(rsChannel);
        info.setStreamType(streamType);
        info.setCount(maxResult);
        // The listener reads loadMore and eventSearchCallback when results arrive, so stopSearch
        // or a new load in between changes where they go.
        daySearchManager.startDaySearch(info, true, new DaySearchManager.DaySearchListener() {
            @Override
            public void changeStream(RSDefine.StreamType streamType, RSDefine.StreamType streamType1) {
                // Keeps the stream the search switched to, so later load-more pages use it; the
                // second argument is not used.
                mStreamType = streamType;
            }

            @Override
            public void daySearchNoData(PlaybackInfo info) {
                if (eventSearchCallback != null) {
                    if (loadMore) eventSearchCallback.eventLoadMoreNoData(info);
                    else eventSearchCallback.eventSearchNoData(info);
                }
            }

            @Override
            public void daySearchOver(List<RecordInfo> list) {
                AppLog.d(TAG, "size: " + list.size());
                // With a plain Consumer, this subscription appends every record synchronously and
                // in order before the next line runs.
                Observable.fromIterable(list).subscribe(new Consumer<RecordInfo>() {
                    @Override
                    public void accept(RecordInfo recordInfo) throws Exception {
                        datalist.add(recordInfo);
                    }
                });
                // The last record of the page is taken as the earliest. Its time text is split on
                // " - " and the first part is kept, so "10:15:30 - 10:20:00" gives "10:15:30".
                earliestTime = list.get(list.size() - 1).getTime().split(" - ")[0].trim();
                if (eventSearchCallback != null) {
                    // A load-more page reports only the new records, while a first load reports
                    // the whole accumulated datalist.
                    if (loadMore) eventSearchCallback.eventLoadMoreOver(list);
                    else eventSearchCallback.eventSearchOver(datalist);
                }
            }
        });
    }

    /**
     * Because daySearchManager becomes null, another loadEvent is needed before startDaySearch or
     * loadMoreEvent can run again.
     */
    public void stopSearch() {
        if (null != daySearchManager) {
            daySearchManager.stopDaySearch();
        }
        daySearchManager = null;
        eventSearchCallback = null;
    }

    public interface EventSearchCallback {
        void eventSearchNoData(PlaybackInfo info);

        void eventSearchOver(List<RecordInfo> list);

        void eventLoadMoreNoData(PlaybackInfo info);

        void eventLoadMoreOver(List<RecordInfo> list);
    }
}
