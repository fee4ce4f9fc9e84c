/*
 * Backs a statistics screen that shows either cross-counting charts or heat maps for one camera
 * channel. The constructor takes the current channel from the shared
 * FaceIntelligenceUtil.INSTANCE, builds a StatisticsManager with today's date, and sets up
 * localized labels with maps from internal values to those labels. Each user selection (report,
 * cross or detect type, date, channel) is written into the manager and followed by query(), which
 * posts a loading event. Results come back through dataCallBack, registered only between onResume
 * and onStop, or through mStatisticApiCallback. Either way the result is stored, loading is
 * dismissed and a string ViewEvent tells the view to redraw from the observables and getters.
 */
package com.dallatia.camviewplus.faceintelligence.statistics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetHeatMapStatistics;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AiGetCcStatistics;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsBean;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsRequest;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StatisticsViewModel extends BaseViewModel implements StatisticsFunction {

    private static final String TAG = "StatisticsViewModel";

    /**
     * Event names posted together with an option list, so the view can open the matching picker.
     */
    static final String SELECTION_REPORT_TYPE = "selection report type";
    static final String SELECTION_CROSS_TYPE = "selection cross type";
    static final String SELECTION_DETECT_TYPE = "selection detect type";
    static final String SELECTION_CHANNEL = "selection channel";

    /**
     * Payload-free redraw events. The view reacts by reading observeData, getHeatMapStatistics or
     * getApiHeatMapResult.
     */
    static final String UPDATE_CHART = "update chart";
    static final String UPDATE_HEAT_MAP = "update heat map";
    static final String UPDATE_API_HEAT_MAP = "update api heat map";

    /**
     * Internal values matching the entries of crossValueArray and detectValueArray. CROSS_IN is
     * the key the callback uses to find the cross-in label in crossMap.
     */
    static final String CROSS_IN = "cross in";
    static final String CROSS_OUT = "cross out";
    static final String DETECT_MOTION = "motion";
    static final String DETECT_HUMAN = "human";
    static final String DETECT_VEHICLE = "vehicle";

    /**
     * Codes handed to SeletionItemDataServer along with each list of options.
     */
    static final int TYPE_REPORT = 272;
    static final int TYPE_CROSS = 257;
    static final int TYPE_DETECT = 0x0111;
    static final int TYPE_CHANNEL = 0x0100;

    private final AIHelper mAIHelper;
    private RSChannel mChannel;
    public final ObservableField<String> observeChannel = new ObservableField<>();
    private int mChannelNo;
    public final ObservableField<String> observeDetectType = new ObservableField<>();
    public final ObservableField<String> observeCrossType = new ObservableField<>();
    public final ObservableField<String> observeReportType = new ObservableField<>();
    public final ObservableField<String> observeDate = new ObservableField<>();
    public final ObservableFloat observableBias = new ObservableFloat(0.56f);
    /**
     * Number of periods for the current report type: 12 for day and year, 7 for week, 15 for
     * month. It is kept by updatePeriodCount.
     */
    public final ObservableInt observePeriodCount = new ObservableInt(12);
    /**
     * Per-period counts for the active chart. They are filled from the in or out counts, the time
     * heat map or API counts, and set to null after an API failure.
     */
    public final ObservableField<List<Integer>> observeData = new ObservableField<>();
    public ViewStatus viewStatus;

    private StatisticsManager mStatisticsManager;
    private final DateFormat yyMMdd = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Defaults match the labels first shown: reportArray[0] is the daily report and detectArray[1]
     * is the human type.
     */
    private String mReportType = "day";
    private String mDetectType = "human";
    private String mHeatMapDetectType = "motion";
    private AiGetCcStatistics mAiGetCcStatistics = null;
    private AIGetHeatMapStatistics mAiGetHeatMapStatistics = null;
    private String[] reportArray;
    private String[] crossArray;
    private String[] detectArray;
    private String[] heatArray;
    private String[] crossValueArray;
    private String[] detectValueArray;
    private String[] reportValueArray;
    /**
     * Each map goes from an internal value to its localized label. updateApiUI uses them to turn
     * device values into labels, and updatePeriodCount uses them to compare against the displayed
     * label.
     */
    private Map<String, String> reportMap = new HashMap<>();
    private Map<String, String> detectMap = new HashMap<>();
    private Map<String, String> crossMap = new HashMap<>();
    /**
     * Index into heatArray. A value of 1 hides the chart and any other value shows it. It starts
     * at 1, matching the heatArray[1] label that setHeatMapType(true) shows.
     */
    private int mSpaceMap = 1;
    /**
     * Per-channel heat map from the API path, read by the view through getApiHeatMapResult.
     */
    private HmStatisticsResponse.ChannelDetail mHmStatistics;
    /**
     * The last query parameters echoed by the API path. updateApiUI uses them to bring the
     * selectors in line with what the device reports.
     */
    private HmStatisticsRequest mHmStatisticsRequest;
    private CcStatisticsBean mCcStatisticsBean;

    /**
     * Both manager callbacks are attached before any query can run; the first query is issued in
     * onResume. The statusText listener added here on the shared singleton is removed in
     * onCleared.
     */
    public StatisticsViewModel(Context context, ViewCallback callback) {
        super(callback);
        FaceIntelligenceUtil.INSTANCE.statusText.addOnPropertyChangedCallback(propertyChangedCallback);
        mAIHelper = new AIHelper(FaceIntelligenceUtil.INSTANCE);
        mChannelNo = FaceIntelligenceUtil.INSTANCE.getRsChannel().getModel().getChannelNO();
        mChannel = FaceIntelligenceUtil.INSTANCE.getRsChannel();
        mStatisticsManager = new StatisticsManager(context, mChannel, mAIHelper);
        mStatisticsManager.setSimpleDataCallback(dataCallBack);
        mStatisticsManager.setApiStatisticsCallback(mStatisticApiCallback);
        // Today's date is given to the manager and to observeDate, so the first query and the
        // displayed date agree.
        String nowDay = yyMMdd.format(new Date());
        mStatisticsManager.setDate(nowDay);
        mStatisticsManager.setRsChannel(mChannel);

        viewStatus = new ViewStatus();
        observeDate.set(nowDay);
        observeChannel.set(FaceIntelligenceUtil.INSTANCE.getChannelName(mChannelNo));

        // Label arrays and value arrays are paired by index. The update methods take the label and
        // the value at the same position, and the maps below are built the same way, so reordering
        // one array without its partner breaks the pairing.
        reportArray = new String[]{
                Utils.getApp().getString(R.string.INTELLIGENCE_DAILY_REPORT),
                Utils.getApp().getString(R.string.INTELLIGENCE_WEEKLY_REPORT),
                Utils.getApp().getString(R.string.INTELLIGENCE_MONTHLY_REPORT),
                Utils.getApp().getString(R.string.INTELLIGENCE_ANNUAL_REPORT)
        };

        crossArray = new String[]{
                Utils.getApp().getString(R.string.INTELLIGENCE_TYPE_CROSS_IN),
                Utils.getApp().getString(R.string.INTELLIGENCE_TYPE_CROSS_OUT)
        };

        detectArray = new String[]{
                Utils.getApp().getString(R.string.IDS_MOTION),
                Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE),
                Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE)
        };

        heatArray = new String[]{
                Utils.getApp().getString(R.string.INTELLIGENCE_TIME_HEAT_MAP),
                Utils.getApp().getString(R.string.INTELLIGENCE_SPACE_HEAT_MAP),
        };

        // Initial labels: daily report, cross in and human, matching the mReportType and
        // mDetectType defaults.
        observeReportType.set(reportArray[0]);
        observeCrossType.set(crossArray[0]);
        observeDetectType.set(detectArray[1]);

        crossValueArray = new String[]{"cross in", "cross out"};
        detectValueArray = new String[]{"motion", "human", "vehicle",};
        reportValueArray = new String[]{"day", "week", "month", "year",};

        // The loops run over the label array lengths, so each value array must be at least as long
        // as its label array.
        for (int i = 0; i < reportArray.length; i++) {
            reportMap.put(reportValueArray[i], reportArray[i]);
        }

        for (int i = 0; i < crossArray.length; i++) {
            crossMap.put(crossValueArray[i], crossArray[i]);
        }

        for (int i = 0; i < detectArray.length; i++) {
            detectMap.put(detectValueArray[i], detectArray[i]);
        }
    }

    /**
     * Every result path of both callbacks and the statusText listener end with dismissLoading.
     */
    private void query() {
        showLoading();
        mStatisticsManager.queryData();
    }

    private void showLoading() {
        setViewEvent(new ViewEvent<>("show progressDialog"));
    }

    private void dismissLoading() {
        setViewEvent(new ViewEvent<>("dismiss progressDialog"));
    }

    /**
     * Any change to the shared status text closes the progress dialog, whether or not statistics
     * have arrived.
     */
    private Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            dismissLoading();
        }
    };
    /**
     * Receives results from the FaceIntelligenceUtil path while it is registered.
     */
    FaceSimpleDataCallBack dataCallBack = new FaceSimpleDataCallBack() {
        @Override
        public void aiGetCcStatisticsCallback(AiGetCcStatistics ccStatistics) {
            mAiGetCcStatistics = ccStatistics;
            dismissLoading();
            // A "failed" result shows a toast and leaves the chart untouched. Otherwise a null
            // result is ignored, and the in or out list is chosen by comparing the displayed cross
            // label with the cross-in label.
            if (mAiGetCcStatistics != null && "failed".equals(mAiGetCcStatistics.getData().getResult())) {
                ToastUtils.showShort(R.string.ALERT_QUERY_DATA_FAILED);
                AppLog.error(TAG, "getStatistics failed");
            } else {
                if (ccStatistics == null) {
                    return;
                }

                // The full result stays cached in mAiGetCcStatistics, so updateCrossType can
                // switch direction later without a new query.
                if (crossMap.get(CROSS_IN).equals(observeCrossType.get())) {
                    observeData.set(ccStatistics.getData().getInCount());
                } else {
                    observeData.set(ccStatistics.getData().getOutCount());
                }
                updateChart();
            }
        }

        @Override
        public void aiGetHeatMapCallback(AIGetHeatMapStatistics aiGetHeatMapStatistics) {
            mAiGetHeatMapStatistics = aiGetHeatMapStatistics;
            dismissLoading();
            // The space map (1) hides the chart; any other map shows it. Only a time map copies
            // its counts into observeData. For a space map the full result stays reachable through
            // getHeatMapStatistics.
            if (mSpaceMap == 1) {
                viewStatus.showChart.set(false);
            } else {
                viewStatus.showChart.set(true);
            }
            if ("failed".equals(mAiGetHeatMapStatistics.getData().getResult())) {
                ToastUtils.showShort(R.string.ALERT_QUERY_DATA_FAILED);
                AppLog.error(TAG, "getHeatMap failed");
            } else {
                if (mSpaceMap != 1) {
                    observeData.set(mAiGetHeatMapStatistics.getData().getTimeHeatMap());
                }
                updateHeatMap();
            }
        }
    };
    /**
     * Receives results from the manager's API path.
     */
    StatisticApiCallback mStatisticApiCallback = new StatisticApiCallback() {
        @Override
        public void onCcStatistics(List<Integer> counts) {
            dismissLoading();
            observeData.set(counts);
            // Counts are stored in either mode, but the chart is redrawn only outside heat-map
            // mode.
            if (!mStatisticsManager.isHeatMap()) {
                updateChart();
            }
        }

        @Override
        public void onFailed() {
            dismissLoading();
            ToastUtils.showShort(R.string.ALERT_QUERY_DATA_FAILED);
            // Clearing the data and redrawing whichever view is active keeps old numbers from
            // staying on screen after a failure.
            observeData.set(null);
            if (mStatisticsManager.isHeatMap()) {
                updateHeatMap();
            } else {
                updateChart();
            }
        }

        @Override
        public void onHmStatistics(HmStatisticsResponse statisticsResponse) {
            dismissLoading();
            // The response holds one entry per channel, keyed by the current channel's API
            // channel.
            HmStatisticsResponse.ChannelDetail channelDetail = statisticsResponse.getChannelInfo().get(mChannel.getChannelAbility().getApiChannel());
            mHmStatistics = channelDetail;
            updateApiHeatMap();
        }

        @Override
        public void onQueryCc(CcStatisticsBean ccStatisticsBean) {
            mCcStatisticsBean = ccStatisticsBean;
            updateApiUI();
        }

        @Override
        public void onQueryHm(HmStatisticsRequest hmStatisticsRequest) {
            dismissLoading();
            mHmStatisticsRequest = hmStatisticsRequest;
            updateApiUI();
        }
    };

    public int getSpaceMap() {
        return mSpaceMap;
    }

    /**
     * Runs only for devices using the new API. The branch follows the current mode. Device codes
     * are turned into internal values by StatisticsApi (flag false) and then into labels through
     * the maps; for example, a report code that converts to "day" shows the daily label. It
     * returns quietly when nothing is cached or there is no entry for this channel.
     */
    private void updateApiUI() {
        if (!mChannel.getmDevice().isNewApi()) {
            return;
        }

        if (viewStatus.showHeatMap.get()) { // heat map statistics

            if (mHmStatisticsRequest == null) {
                return;
            }
            HmStatisticsRequest.ChannelDetail hmData = mHmStatisticsRequest.getChannelInfo().get(mChannel.getChannelAbility().getApiChannel());
            if (hmData == null) {
                AppLog.debug(TAG, "get hm ChannelDetail null");
                return;
            }

            // The device's heat map type sets mSpaceMap, chart visibility and the heatArray label,
            // all from the same index.
            mSpaceMap = hmData.getHeatMapType();
            viewStatus.showChart.set(mSpaceMap != 1);
            String reportType = StatisticsApi.convertReportType(hmData.getReportType(), false);
            observeReportType.set(reportMap.get(reportType));
            observeCrossType.set(heatArray[mSpaceMap]);
            observeDate.set(hmData.getDate());

        } else { // cross counting statistics
            if (mCcStatisticsBean == null) {
                return;
            }
            CcStatisticsBean.ChannelDetail ccData = mCcStatisticsBean.getChannelInfo().get(mChannel.getChannelAbility().getApiChannel());
            if (ccData == null) {
                AppLog.debug(TAG, "get cc ChannelDetail null");
                return;
            }

            // Each API code is converted to an internal value such as "cross in", "human" or "day"
            // so that it can be looked up in the maps.
            String crossType = StatisticsApi.convertCrossType(ccData.getCrossType(), false);
            String detectionType = StatisticsApi.convertDetectionType(ccData.getDetectionType(), false);
            String reportType = StatisticsApi.convertReportType(ccData.getReportType(), false);
            String date = ccData.getSearchDate();

            observeReportType.set(reportMap.get(reportType));
            observeCrossType.set(crossMap.get(crossType));
            observeDetectType.set(detectMap.get(detectionType));
            observeDate.set(date);
        }
    }

    private void updateApiHeatMap() {
        setViewEvent(new ViewEvent<>(UPDATE_API_HEAT_MAP));
    }

    public HmStatisticsResponse.ChannelDetail getApiHeatMapResult() {
        return mHmStatistics;
    }

    private void updateHeatMap() {
        setViewEvent(new ViewEvent<>(UPDATE_HEAT_MAP));
    }

    private void updateChart() {
        setViewEvent(new ViewEvent<>(UPDATE_CHART));
    }

    /**
     * Each resume registers the callback again and queries afresh. onStop removes the callback, so
     * results that arrive while stopped do not reach this view model; the two calls must stay
     * paired.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        FaceIntelligenceUtil.INSTANCE.addFaceParamDataCallBack(dataCallBack);
        query();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        FaceIntelligenceUtil.INSTANCE.removeFaceParamCallbackParam(dataCallBack);
    }

    /**
     * Removes the listener added in the constructor, so the singleton's statusText no longer holds
     * this view model.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        FaceIntelligenceUtil.INSTANCE.statusText.removeOnPropertyChangedCallback(propertyChangedCallback);
    }

    @Override
    public void onCalendar() {
        viewStatus.showCalendar.set(true);
    }

    public void onCloseCalendar() {
        viewStatus.showCalendar.set(false);
    }

    /**
     * Works on the label already shown, so observeReportType must be set first. For example, the
     * weekly label gives 7. A label that matches none of the entries returns early and keeps the
     * previous count.
     */
    private void updatePeriodCount() {
        int count = 12;
        if (reportMap.get("day").equals(observeReportType.get()) || reportMap.get("year").equals(observeReportType.get())) {
            count = 12;
        } else if (reportMap.get("week").equals(observeReportType.get())) {
            count = 7;
        } else if (reportMap.get("month").equals(observeReportType.get())) {
            count = 15;
        } else {
            return;
        }

        observePeriodCount.set(count);
    }

    /**
     * Switches the manager's mode and the view flags. Heat-map mode hides the chart and the detect
     * picker and labels the cross selector with heatArray[1]. No query is started here.
     */
    public void setHeatMapType(boolean isHeatMap) {
        mStatisticsManager.setHeatMap(isHeatMap);
        if (isHeatMap) {
            viewStatus.showHeatMap.set(true);
            viewStatus.showChart.set(false);
            viewStatus.showDetectType.set(false);
            observeCrossType.set(heatArray[1]);
        } else {
            viewStatus.showHeatMap.set(false);
            viewStatus.showChart.set(true);
            viewStatus.showDetectType.set(true);
            observeCrossType.set(crossArray[0]);
        }
    }

    /**
     * updateApiUI runs before the query so the selectors reflect any cached echo stored for the
     * new channel.
     */
    public void setRsChannel(RSChannel RSChannel) {
        mChannel = RSChannel;
        mChannelNo = RSChannel.getModel().getChannelNO();
        observeChannel.set(FaceIntelligenceUtil.INSTANCE.getChannelName(mChannelNo));
        mStatisticsManager.setRsChannel(mChannel);
        updateApiUI();
        query();
    }

    /**
     * Both lists go out under the same event and code, so updateCrossType reads the chosen
     * position according to the current mode.
     */
    @Override
    public void onCrossType() {
        if (!viewStatus.showHeatMap.get()) {
            setViewEvent(new ViewEvent<>(SELECTION_CROSS_TYPE, SeletionItemDataServer.getSelectionItem(TYPE_CROSS, crossArray)));
        } else {
            setViewEvent(new ViewEvent<>(SELECTION_CROSS_TYPE, SeletionItemDataServer.getSelectionItem(TYPE_CROSS, heatArray)));
        }
    }

    @Override
    public void onDetectType() {
        setViewEvent(new ViewEvent<>(SELECTION_DETECT_TYPE, SeletionItemDataServer.getSelectionItem(TYPE_DETECT, detectArray)));
    }

    @Override
    public void onReportType() {
        setViewEvent(new ViewEvent<>(SELECTION_REPORT_TYPE, SeletionItemDataServer.getSelectionItem(TYPE_REPORT, reportArray)));
    }

    @Override
    public void onChannel() {
        setViewEvent(new ViewEvent<>(SELECTION_CHANNEL, SeletionItemDataServer.getChannelSelectionItem(TYPE_CHANNEL, getFilterChannels())));
    }

    /**
     * Keeps only the channels that support the current mode: heat map (AIHM) or cross counting
     * (AICC). An empty channel list gives an empty result.
     */
    private List<RSChannel> getFilterChannels() {
        List<RSChannel> rsChannelList = new ArrayList<>();
        List<RSChannel> channelList = FaceIntelligenceUtil.INSTANCE.getChannelList();
        if (CollectionUtils.isNotEmpty(channelList)) {
            for (int i = 0, size = channelList.size(); i < size; i++) {
                RSChannel rsChannel = channelList.get(i);
                if (viewStatus.showHeatMap.get()) {
                    if (rsChannel.isSupportAIHM()) {
                        rsChannelList.add(rsChannel);
                    }
                } else {
                    if (rsChannel.isSupportAICC()) {
                        rsChannelList.add(rsChannel);
                    }
                }
            }
        }
        return rsChannelList;
    }

    /**
     * onLineChart and onBarChart only change the chart style and redraw the active view from data
     * already held, with no query.
     */
    public void onLineChart() {
        viewStatus.showLineChart.set(true);

        if (!viewStatus.showHeatMap.get()) {
            updateChart();
        } else {
            updateHeatMap();
        }
    }

    public void onBarChart() {
        viewStatus.showLineChart.set(false);
        if (!viewStatus.showHeatMap.get()) {
            updateChart();
        } else {
            updateHeatMap();
        }
    }

    /**
     * Position indexes both detect arrays: 0 is motion, 1 is human, 2 is vehicle.
     */
    public void updateDetectType(int position) {
        observeDetectType.set(detectArray[position]);
        mDetectType = detectValueArray[position];
        mStatisticsManager.setDetectType(mDetectType);
        query();
    }

    /**
     * In chart mode with cached cross stats, the other direction is taken from the cache.
     * Otherwise the manager is updated and a query runs. In heat-map mode the position becomes
     * mSpaceMap: 0 shows the chart and 1 hides it.
     */
    public void updateCrossType(int position) {
        if (!viewStatus.showHeatMap.get()) {
            observeCrossType.set(crossArray[position]);
            if (mAiGetCcStatistics != null) {
                if (position == 0) {
                    observeData.set(mAiGetCcStatistics.getData().getInCount());
                } else {
                    observeData.set(mAiGetCcStatistics.getData().getOutCount());
                }
                updateChart();
                // The manager still records the new direction so later queries use it.
                mStatisticsManager.setCrossType(crossValueArray[position]);
                // cached data already covers both directions, no new query needed
                return;
            }
            mStatisticsManager.setCrossType(crossValueArray[position]);
        } else {
            mSpaceMap = position;
            observeCrossType.set(heatArray[position]);
            viewStatus.showChart.set(mSpaceMap != 1);
            mStatisticsManager.setSpaceMap(mSpaceMap);
        }
        query();
    }

/**
 * The label is set before updatePeriodCount because that method reads it. For example, position 1
 * gives the weekly label, a count of 7 and the value "week".
 */
public void updateReportType(int position) {
    observeReportType.set(reportArray[position]);
    updatePeriodCount();
    mReportType = reportValueArray[position];
    mStatisticsManager.setReportType(mReportType);
    query();
}

    /**
     * The three numbers are joined with dashes exactly as passed, with no padding or month change.
     * The same text is displayed and given to the manager before the query.
     */
    public void updateDate(int year, int month, int dayOfMonth) {
        String nowDay = year + "-" + month + "-" + dayOfMonth;
        observeDate.set(nowDay);
        mStatisticsManager.setDate(nowDay);
        query();
    }

    /**
     * Returns the internal value, such as "day", not the displayed label.
     */
    public String getReportType() {
        return mReportType;
    }

    public AIGetHeatMapStatistics getHeatMapStatistics() {
        return mAiGetHeatMapStatistics;
    }


    /**
     * Visibility flags for the layout. The defaults are cross-count mode with the chart and detect
     * picker shown, bar style (showLineChart false) and the calendar hidden.
     */
    public static class ViewStatus {
        public final ObservableBoolean showHeatMap = new ObservableBoolean(false);
        public final ObservableBoolean showSelectionView = new ObservableBoolean(false);
        public final ObservableBoolean showChart = new ObservableBoolean(true);
        public final ObservableBoolean showDetectType = new ObservableBoolean(true);
        public final ObservableBoolean showLineChart = new ObservableBoolean(false);
        public final ObservableBoolean showCalendar = new ObservableBoolean(false);
    }

}
