/*
 * Runs a recorded-video search for one channel over a time window and collects the per-day results
 * as a list of hour-of-day video spans. Callers set the begin time, end time, stream type and
 * record type through the setters, then call searchRecordByDay. That call stops any earlier
 * search, clears the list and starts a new RecordSearcher that reports to playbackCallback. Each
 * day_callback payload is parsed from JSON into a VideoHourOfDayInfo and appended. A null payload
 * marks the end: it stops the searcher and hands the collected list to the DaySrearchCallback.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.faceintelligence.facecallback.BaseSimplePlaybackCallback;
import com.dallatia.camviewplus.functions.RecordSearcher;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchRecordManager {

    /**
     * Receives the collected spans once the searcher reports the end of results with a null
     * payload.
     */
    public interface DaySrearchCallback {
        void daySearchOver(List<VideoHourOfDayInfo> videoHourOfDayInfoList);
    }

    private RSChannel rsChannel;
    private String beginTime;
    private String endTime;
    private RSDefine.StreamType streamType;
    private int recordType;
    private DaySrearchCallback daySrearchCallback;

    /**
     * One entry is added per parsed payload between a searchRecordByDay call and the closing null.
     * The same list instance is cleared at the start of each search and passed directly to the
     * listener, so a listener that keeps the reference will see it emptied by the next search.
     */
    private final ArrayList<VideoHourOfDayInfo> videoHourOfDayInfos = new ArrayList<>();
    private RecordSearcher rsDaySearch;

    public SearchRecordManager(DaySrearchCallback daySrearchCallback, RSChannel rsChannel) {
        this.daySrearchCallback = daySrearchCallback;
        this.rsChannel = rsChannel;
    }

    /**
     * Handed to RecordSearcher.startSearch; only day_callback is overridden here, and every other
     * event goes to the BaseSimplePlaybackCallback implementation.
     */
    PlaybackCallback playbackCallback = new BaseSimplePlaybackCallback() {

        @Override
        public void day_callback(final String dayInfo) {

            // Each payload is parsed off the calling thread on the scheduler from AndroidSchedulers.mainThread(), so the
            // work is not done on the thread that delivers callbacks.
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    processDayCallback(dayInfo);
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();

        }
    };

    /**
     * A null dayInfo is the end-of-search signal, not an error. Any other value is treated as one
     * JSON record describing a single span.
     */
    private void processDayCallback(String dayInfo) {
        if (dayInfo == null) {
            stopDaySearch();
            if (daySrearchCallback != null)
                daySrearchCallback.daySearchOver(videoHourOfDayInfos);
            return;
        }

        // A payload that is not valid JSON, or that lacks one of the four keys, is logged and
        // skipped. The span is dropped, but the search and the list are left as they were.
        try {
            JSONObject obj = new JSONObject(dayInfo);
            long index = Long.parseLong(obj.getString("index"));
            int type = Integer.parseInt(obj.getString("type"));
            int size = Integer.parseInt(obj.getString("size"));
            // time holds "begin - end"
            String time = obj.getString("time");
            // A time value of the form "<begin> - <end>" splits into two strings, and each is
            // turned into epoch milliseconds by TimeUtils.string2Millis.
            String[] split = time.split(" - ");
            long sTime = TimeUtils.string2Millis(split[0]);
            long eTime = TimeUtils.string2Millis(split[1]);
            // Spans are appended in arrival order with no sorting or de-duplication.
            videoHourOfDayInfos.add(new VideoHourOfDayInfo(index, type, sTime, eTime));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public RSDefine.StreamType getStreamType() {
        return streamType;
    }

    /**
     * Reads the fields as they are now, so the setters must be called before this. The list is
     * cleared before the channel check, so even a call that returns rs_fail for a null channel
     * empties the previous results. Otherwise the result of startSearch is returned as is.
     */
    public RSDefine.RSErrorCode searchRecordByDay() {
        stopDaySearch();
        videoHourOfDayInfos.clear();


        if (rsChannel == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        rsDaySearch = new RecordSearcher();

        return rsDaySearch.startSearch(rsChannel, beginTime, endTime, streamType, recordType, false, playbackCallback);
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
    }

    public void setStreamType(RSDefine.StreamType streamType) {
        this.streamType = streamType;
    }

    /**
     * Does nothing if no search has been started. The searcher reference is kept, so a later call
     * invokes stopSearch on the same searcher again.
     */
    public void stopDaySearch() {
        if (rsDaySearch != null) {
            rsDaySearch.stopSearch();
        }
    }
}
