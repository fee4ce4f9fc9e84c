/*
 * Keeps the chosen query conditions and sends them by the device's route. The HTTP route copies
 * them into StatisticsApi only after the device's current conditions have been read. The message
 * route builds the whole request from the fields at query time. Once the first onQueryCc answer
 * sets mCcRead, every setter pushes the conditions straight to StatisticsApi; the heat-map request
 * bean is edited in place the same way once onQueryHm delivers it. Both callbacks must be set
 * before any answer or query arrives.
 */
package com.dallatia.camviewplus.faceintelligence.statistics;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsBean;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsRequest;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsResponse;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The people-counting and heat-map statistics of one channel, by the route its device speaks: the
 * HTTP API (StatisticsApi, answers on the api callback) or the AI_* messages of the face session
 * (answers on the data callback). It keeps the conditions (date, report, detection and crossing
 * type, space or time map) and hands them to the API once the device's current ones are read.
 */
public class StatisticsManager {
    private final StatisticsApi mStatisticsApi;
    private final AIHelper mAIHelper;
    private RSChannel mRsChannel;
    private FaceSimpleDataCallBack mDataCallback;
    private StatisticApiCallback mApiCallback;
    private boolean mHeatMap;
    /**
     * False until the first onQueryCc; until then applyCcConditions does nothing and the setters
     * only store values.
     */
    private boolean mCcRead;
    /**
     * Heat-map request from the latest onQueryHm, edited in place with the chosen date and report
     * type; null before that.
     */
    private HmStatisticsRequest mHmRequest;
    private String mDate;
    /**
     * Defaults used until others are chosen; the message route sends them as they stand.
     */
    private String mReportType = "day";
    private String mDetectType = "human";
    private String mCrossType = "cross in";
    /**
     * Sent as heat_map_type on the message route.
     */
    private int mSpaceMap = 1;

    public StatisticsManager(Context context, RSChannel rsChannel, AIHelper aiHelper) {
        mRsChannel = rsChannel;
        mAIHelper = aiHelper;
        mStatisticsApi = new StatisticsApi(context, rsChannel);
        mStatisticsApi.setApiStatisticsCallback(new StatisticApiCallback() {
            @Override
            public void onCcStatistics(List<Integer> counts) {
                mApiCallback.onCcStatistics(counts);
            }

            @Override
            public void onFailed() {
                mApiCallback.onFailed();
            }

            @Override
            public void onHmStatistics(HmStatisticsResponse statisticsResponse) {
                mApiCallback.onHmStatistics(statisticsResponse);
            }

            @Override
            public void onQueryCc(CcStatisticsBean ccStatisticsBean) {
                // the device's conditions are read: the ones chosen so far replace them before the query
                mCcRead = true;
                applyCcConditions();
                mApiCallback.onQueryCc(ccStatisticsBean);
            }

            @Override
            public void onQueryHm(HmStatisticsRequest hmStatisticsRequest) {
                // likewise the day and report chosen replace the device's heat-map ones
                mHmRequest = hmStatisticsRequest;
                applyHmConditions();
                // Pushed again so StatisticsApi holds the chosen space map alongside the request
                // just read.
                mStatisticsApi.setSpaceMap(mSpaceMap);
                mApiCallback.onQueryHm(hmStatisticsRequest);
            }
        });
    }

    private boolean isNewApi() {
        return mRsChannel != null && mRsChannel.getmDevice() != null && mRsChannel.getmDevice().isNewApi();
    }

    private void applyCcConditions() {
        if (mCcRead) {
            mStatisticsApi.setDate(mDate);
            mStatisticsApi.setReportType(mReportType);
            mStatisticsApi.setDetectType(mDetectType);
            mStatisticsApi.setCrossType(mCrossType);
        }
    }

    private void applyHmConditions() {
        // Finds this channel's entry by its API channel key; detail is null when no request has
        // been read or it has no entry for the channel, and then nothing changes.
        HmStatisticsRequest.ChannelDetail detail = mHmRequest == null ? null : mHmRequest.getChannelInfo().get(mRsChannel.getChannelAbility().getApiChannel());
        if (detail != null) {
            detail.setDate(mDate);
            // Stored after StatisticsApi.convertReportType with true, not as the raw value kept in
            // mReportType.
            detail.setReportType(StatisticsApi.convertReportType(mReportType, true));
        }
    }

    public void setSimpleDataCallback(FaceSimpleDataCallBack dataCallback) {
        mDataCallback = dataCallback;
    }

    public void setApiStatisticsCallback(StatisticApiCallback callback) {
        mApiCallback = callback;
    }

    /** Another channel's statistics; the one it was made for is asked for by the first query. */
    public void setRsChannel(RSChannel rsChannel) {
        // Same instance: nothing to redo.
        if (rsChannel == mRsChannel) {
            return;
        }
        mRsChannel = rsChannel;
        // On the message route only the field changes, since queryData reads the channel number
        // when it sends.
        if (isNewApi()) {
            mStatisticsApi.setRsChannel(rsChannel);
            applyCcConditions();
            // The held heat-map request is searched again, now for the new channel's entry.
            applyHmConditions();
        }
    }

    public boolean isHeatMap() {
        return mHeatMap;
    }

    public void setHeatMap(boolean heatMap) {
        mHeatMap = heatMap;
        // The message route needs only the flag, which picks the message type in queryData.
        if (isNewApi()) {
            mStatisticsApi.setHeatMap(heatMap);
        }
    }

    public void setDate(String date) {
        mDate = date;
        // Pushed at once when the device's conditions are known, otherwise only stored.
        applyCcConditions();
        applyHmConditions();
    }

    public void setReportType(String reportType) {
        mReportType = reportType;
        applyCcConditions();
        applyHmConditions();
    }

    public void setDetectType(String detectType) {
        mDetectType = detectType;
        // Detection and cross type affect only the queryCc side, so the heat-map request is left
        // alone.
        applyCcConditions();
    }

    public void setCrossType(String crossType) {
        mCrossType = crossType;
        applyCcConditions();
    }

    public void setSpaceMap(int spaceMap) {
        mSpaceMap = spaceMap;
        // Passed to StatisticsApi on either route; the message route reads mSpaceMap itself.
        mStatisticsApi.setSpaceMap(spaceMap);
    }

    /** Asks the device for the statistics of the conditions set. */
    public void queryData() {
        if (isNewApi()) {
            // StatisticsApi sends the conditions it was given; nothing is built here.
            if (mHeatMap) {
                mStatisticsApi.queryHmStatistics();
            } else {
                mStatisticsApi.queryCcStatistics();
            }
            return;
        }
        JsonObject data = new JsonObject();
        // Without the heat map, the request is
        // {"msgType":"AI_getCCStatistics","data":{"msg_id":"AI_getCCStatistics","channel":N,"report_type":"day","date":D,"detection_type":"human"}},
        // where N is the channel number and D is mDate.
        String msgType = mHeatMap ? "AI_getHeatMapStatistics" : "AI_getCCStatistics";
        data.addProperty("msg_id", msgType);
        data.addProperty("channel", mRsChannel.getModel().getChannelNO());
        data.addProperty("report_type", mReportType);
        data.addProperty("date", mDate);
        // The heat map sends its map type and the count query its detection type; the cross type
        // is never sent on this route.
        if (mHeatMap) {
            data.addProperty("heat_map_type", mSpaceMap);
        } else {
            data.addProperty("detection_type", mDetectType);
        }
        JsonObject request = new JsonObject();
        request.addProperty("msgType", msgType);
        request.add("data", data);
        mAIHelper.sendHumanFaceParam(request.toString(), mDataCallback);
    }
}
