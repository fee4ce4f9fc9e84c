/*
 * Fetches statistics for one camera channel through AiApi in two modes, chosen by the isHeatMap
 * flag: Cc and Hm. A mode's first use fetches a per-channel configuration. handleCcQuery or
 * handleHmQuery caches it, drops channels that carry a reason, passes it to the callback and then
 * sends a statistics request for the current channel. That answer reaches the callback through
 * handleCcStatistics or handleHmStatistics. The setters edit the cached detail object of the
 * current channel, so the next queryCcStatistics or queryHmStatistics sends the edited values. The
 * handlers call mCallback without a null check, so setApiStatisticsCallback has to come before any
 * response arrives.
 */
package com.dallatia.camviewplus.faceintelligence.statistics;

import android.content.Context;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.network.dallatia.bean.ChannelListRequestBean;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsBean;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsRange;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsResultBean;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsRequest;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsResponse;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.response.BaseResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class StatisticsApi implements IStatisticsImpl {

    public StatisticsApi(Context context, RSChannel rsChannel) {
        this.mContext = context;
        this.mRsChannel = rsChannel;
    }

    private static final String TAG = "StatisticsApi";

    /**
     * Selects the mode; setHeatMap, setRsChannel and the Cc setters branch on it.
     */
    private boolean isHeatMap;

    private RSChannel mRsChannel;
    private Context mContext;

    private StatisticApiCallback mCallback;

    /**
     * Allowed values for the current channel, filled only by handleCcRange.
     */
    private List<String> mReportRange;
    private List<String> mDetectionRange;
    private List<String> mCrossRange;

    /**
     * Cached configuration keyed by API channel. Null means it has not arrived yet, and several
     * methods use that null to decide whether to fetch.
     */
    private CcStatisticsBean mCcStatisticsBean;
    /**
     * Becomes non-null only after a full successful range parse, and queryCcRange skips the
     * request once it is set.
     */
    private CcStatisticsRange mCcStatisticsRange;
    private HmStatisticsRequest mHmStatisticsRequest;

    /**
     * Held so that a new configuration fetch can cancel a pending one; only the latest response is
     * then handled.
     */
    private Disposable queryCcDisposable;
    private Disposable queryHmDisposable;

    /**
     * Display labels. Interface fields are implicitly static final compile-time constants, which
     * is why the converters can use them as case labels.
     */
    interface DetectionTypes {
        String motion = "Motion";
        String vehicle = "Vehicle";
        String person = "Person";
    }

    interface CrossTypes {
        String crossIn = "Cross In";
        String crossOut = "Cross Out";
    }

    interface ReportTypes {
        String weeklyReport = "Weekly report";
        String dailyReport = "Daily report";
        String monthlyReport = "Monthly report";
        String annualReport = "Annual report";
    }

    public void setApiStatisticsCallback(StatisticApiCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void setRsChannel(RSChannel rsChannel) {
        this.mRsChannel = rsChannel;
        if (isHeatMap()) {
            return;
        }
        if (mCcStatisticsBean == null) {
            queryCc();
        }
    }

    @Override
    public void setHeatMap(boolean isHeatMap) {
        this.isHeatMap = isHeatMap;
        if (isHeatMap) {
            if (mHmStatisticsRequest == null) {
                queryHm();
            }
        } else {
            if (mCcStatisticsBean == null) {
                queryCc();
            }
        }

    }

    @Override
    public void setReportType(String type) {
        if (isHeatMap()) {
            return;
        }
        CcStatisticsBean.ChannelDetail detail = mCcStatisticsBean.getChannelInfo().get(mRsChannel.getChannelAbility().getApiChannel());
        if (ObjectUtils.isNotNull(detail)) {
            detail.setReportType(convertReportType(type, true));
        }
    }

    @Override
    public void setSpaceMap(int spaceMap) {
        if (mHmStatisticsRequest != null) {
            HmStatisticsRequest.ChannelDetail detail = mHmStatisticsRequest.getChannelInfo().get(mRsChannel.getChannelAbility().getApiChannel());
            if (detail != null) {
                detail.setHeatMapType(spaceMap);
            }
        }
    }

    @Override
    public void setDetectType(String type) {
        if (isHeatMap()) {
            return;
        }
        CcStatisticsBean.ChannelDetail detail = mCcStatisticsBean.getChannelInfo().get(mRsChannel.getChannelAbility().getApiChannel());
        if (ObjectUtils.isNotNull(detail)) {
            detail.setDetectionType(convertDetectionType(type, true));
        }
    }

    @Override
    public void setCrossType(String type) {
        if (isHeatMap()) {
            return;
        }
        CcStatisticsBean.ChannelDetail detail = mCcStatisticsBean.getChannelInfo().get(mRsChannel.getChannelAbility().getApiChannel());
        if (ObjectUtils.isNotNull(detail)) {
            detail.setCrossType(convertCrossType(type, true));
        }
    }

    @Override
    public void setDate(String date) {
        if(isHeatMap()) {
            return;
        }
        CcStatisticsBean.ChannelDetail detail = mCcStatisticsBean.getChannelInfo().get(mRsChannel.getChannelAbility().getApiChannel());
        if (ObjectUtils.isNotNull(detail)) {
            detail.setSearchDate(date);
        }
    }

    @Override
    public boolean isHeatMap() {
        return isHeatMap;
    }

    @Override
    public void queryCcStatistics() {
        if (mCcStatisticsBean == null) {
            queryCc();
        } else {
            internalQueryCcStatistics();
        }
    }

    @Override
    public void queryHmStatistics() {
        if (mHmStatisticsRequest == null) {
            queryHm();
        } else {
            internalQueryHmStatistics();
        }
    }

    private void handleHmStatistics(BaseResponse response) throws Exception {
        // Any result other than the exact string "success" is reported as onFailed. The data is
        // cast without checking its type.
        if ("success".equals(response.getResult())) {
            HmStatisticsResponse statisticsBean = (HmStatisticsResponse) response.getData();
            mCallback.onHmStatistics(statisticsBean);
        } else {
            mCallback.onFailed();
        }
    }

    private void handleCcStatistics(BaseResponse response) throws Exception {
        if ("success".equals(response.getResult())) {
            CcStatisticsResultBean statisticsBean = (CcStatisticsResultBean) response.getData();
            // The result map is keyed by API channel like the request. If the current channel is
            // absent, the call counts as a failure even though the request succeeded.
            CcStatisticsResultBean.ChannelDetail detail = statisticsBean.getChannelInfo().get(mRsChannel.getChannelAbility().getApiChannel());
            if (detail == null) {
                AppLog.e(TAG, "queryCcStatistics get channel null");
                mCallback.onFailed();
                return;
            }
            mCallback.onCcStatistics(detail.getReport());
        } else {
            mCallback.onFailed();
        }
    }

    private void handleCcRange(BaseResponse response) throws Exception {
        // A failed request leaves the ranges untouched and does not notify the callback.
        if ("success".equals(response.getResult())) {
            CcStatisticsRange statisticsRange = (CcStatisticsRange) response.getData();
            Map<String, CcStatisticsRange.ChannelObjectType> channelInfo = statisticsRange.getChannelInfo().getItems();
            // Each early return leaves mCcStatisticsRange null, so a later queryCcRange will ask
            // again.
            if (mRsChannel.getChannelAbility().getApiChannel() == null) return;
            CcStatisticsRange.ChannelObjectType channelObjectType = channelInfo.get(mRsChannel.getChannelAbility().getApiChannel());
            if (channelObjectType == null) return;
            CcStatisticsRange.ChannelDetail channelDetail = channelObjectType.getItems();
            CcStatisticsRange.ItemType reportList = channelDetail.getReportType();
            CcStatisticsRange.ItemType detectionList = channelDetail.getDetectionType();
            CcStatisticsRange.ItemType crossList = channelDetail.getCrossType();
            mReportRange = reportList.getItems();
            mDetectionRange = detectionList.getItems();
            mCrossRange = crossList.getItems();
            mCcStatisticsRange = statisticsRange;
        }
    }

    private void handleCcQuery(BaseResponse response) throws Exception {
        if ("success".equals(response.getResult())) {
            mCcStatisticsBean = (CcStatisticsBean) response.getData();
            // Filtering runs before the callback, so listeners never see channels that carry a
            // reason.
            removeNoConfigChannel();
            mCallback.onQueryCc(mCcStatisticsBean);
            internalQueryCcStatistics();
        } else {
            mCallback.onFailed();
        }
    }

    private void handleHmQuery(BaseResponse response) throws Exception {
        if ("success".equals(response.getResult())) {
            mHmStatisticsRequest = (HmStatisticsRequest) response.getData();
            removeNoConfigChannel();
            mCallback.onQueryHm(mHmStatisticsRequest);
            internalQueryHmStatistics();
        } else {
            mCallback.onFailed();
        }
    }

    /**
     * Sends only the current channel. The body holds a new one-entry map that points at the same
     * cached detail object, so edits made through setSpaceMap go out with it.
     */
    private void internalQueryHmStatistics() {
        ApiRequest<HmStatisticsRequest> request = new ApiRequest<>();
        HmStatisticsRequest body = new HmStatisticsRequest();
        Map<String, HmStatisticsRequest.ChannelDetail> channelInfo = new HashMap<>(1);
        String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
        HmStatisticsRequest.ChannelDetail detail = mHmStatisticsRequest.getChannelInfo().get(apiChannel);
        // The channel may be missing because removeNoConfigChannel dropped it or the server never
        // listed it. Either way no request is sent.
        if (detail == null) {
            mCallback.onFailed();
            return;
        } else {
            channelInfo.put(apiChannel, detail);
        }
        body.setChannelInfo(channelInfo);
        request.setData(body);
        // The subscription is not stored, so a later query cannot cancel this one.
        AiApi.setHmStatistics(mContext, request, mRsChannel.getmDevice().getApiLoginInfo())
                .subscribe(this::handleHmStatistics);

    }

    /**
     * Builds the request the same way as the Hm version. For example, on channel "ch1" the body is
     * {"ch1": cached detail}, including any report, detection, cross or date edits.
     */
    private void internalQueryCcStatistics() {
        ApiRequest<CcStatisticsBean> request = new ApiRequest<>();
        CcStatisticsBean body = new CcStatisticsBean();
        Map<String, CcStatisticsBean.ChannelDetail> channelInfo = new HashMap<>(1);
        String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
        CcStatisticsBean.ChannelDetail detail = mCcStatisticsBean.getChannelInfo().get(apiChannel);
        if (detail == null) {
            mCallback.onFailed();
            return;
        } else {
            channelInfo.put(apiChannel, detail);
        }
        body.setChannelInfo(channelInfo);
        request.setData(body);
        AiApi.setCcStatistics(mContext, request, mRsChannel.getmDevice().getApiLoginInfo())
                .subscribe(this::handleCcStatistics);
    }

    private void queryCcRange() {
        // Fetches the ranges at most once per instance, after a successful parse.
        if (mCcStatisticsRange != null) return;
        ApiRequest<EmptyData> request = new ApiRequest<>();
        AiApi.getCcStatisticsRange(mContext, request, mRsChannel.getmDevice().getApiLoginInfo())
                .subscribe(this::handleCcRange);
    }

    private ApiRequest<ChannelListRequestBean> generateChannelRequest() {
        ChannelListRequestBean queryBean = new ChannelListRequestBean();
        // The same "ChannelConfig" request serves both the Cc and Hm configuration fetches.
        queryBean.setPageType("ChannelConfig");

        ApiRequest<ChannelListRequestBean> request = new ApiRequest<>();
        ChannelListRequestBean body = new ChannelListRequestBean();
        body.setChannel(Collections.singletonList(mRsChannel.getChannelAbility().getApiChannel()));
        request.setData(queryBean);
        return request;
    }

    private void queryCc() {
        // Cancels an unfinished earlier fetch so that a stale response cannot overwrite a newer
        // one.
        if (queryCcDisposable != null && !queryCcDisposable.isDisposed()) {
            queryCcDisposable.dispose();
            queryCcDisposable = null;
        }
        this.queryCcDisposable = AiApi.getCcStatistics(mContext, generateChannelRequest(), mRsChannel.getmDevice().getApiLoginInfo())
                .subscribe(this::handleCcQuery);
    }

    private void queryHm() {
        if (queryHmDisposable != null && !queryHmDisposable.isDisposed()) {
            queryHmDisposable.dispose();
            queryHmDisposable = null;
        }
        this.queryHmDisposable = AiApi.getHmStatistics(mContext, generateChannelRequest(), mRsChannel.getmDevice().getApiLoginInfo())
                .subscribe(this::handleHmQuery);
    }

    /**
     * 移除未配置频道
     */
    private void removeNoConfigChannel() {
        // 移除 Cc 未配置
        if (!isHeatMap() && mCcStatisticsBean != null) {
            // Entries are removed through the iterator, which avoids
            // ConcurrentModificationException while the map is being walked.
            Iterator<Map.Entry<String, CcStatisticsBean.ChannelDetail>> iterator = mCcStatisticsBean.getChannelInfo().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, CcStatisticsBean.ChannelDetail> entry = iterator.next();
                if (entry.getValue().getReason() != null) {
                    iterator.remove();
                }
            }
            // Filters only one map per call. When Cc mode is active and its bean exists, the Hm
            // map is left untouched even if this call came from handleHmQuery.
            return;
        }

        // 移除 Hm 未配置
        if (mHmStatisticsRequest != null) {
            Iterator<Map.Entry<String, HmStatisticsRequest.ChannelDetail>> iterator = mHmStatisticsRequest.getChannelInfo().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, HmStatisticsRequest.ChannelDetail> entry = iterator.next();
                if (entry.getValue().getReason() != null) {
                    iterator.remove();
                }
            }
        }

    }


    /**
     * Maps API tokens to display labels (toDisplay true) and back. The default label sits just
     * above the day case and falls through into it, so unknown input, such as "quarter", becomes
     * "Daily report" or "day". A null type throws NullPointerException from the string switch.
     */
    public static String convertReportType(String type, boolean toDisplay) {
        if (toDisplay) {
            switch (type) {
                case "week":
                    type = ReportTypes.weeklyReport;
                    break;
                default:
                case "day":
                    type = ReportTypes.dailyReport;
                    break;
                case "month":
                    type = ReportTypes.monthlyReport;
                    break;
                case "year":
                    type = ReportTypes.annualReport;
                    break;
            }
        } else {
            switch (type) {
                case ReportTypes.weeklyReport:
                    type = "week";
                    break;
                default:
                case ReportTypes.dailyReport:
                    type = "day";
                    break;
                case ReportTypes.monthlyReport:
                    type = "month";
                    break;
                case ReportTypes.annualReport:
                    type = "year";
                    break;
            }
        }
        return type;
    }

    /**
     * Unknown values fall to motion. The API token "human" pairs with the label "Person", and
     * "Person" converts back to "human".
     */
    public static String convertDetectionType(String type, boolean toDisplay) {
        if (toDisplay) {
            switch (type) {
                default:
                case "motion":
                    type = DetectionTypes.motion;
                    break;
                case "vehicle":
                    type = DetectionTypes.vehicle;
                    break;
                case "human":
                    type = DetectionTypes.person;
                    break;
            }
        } else {
            switch (type) {
                default:
                case DetectionTypes.motion:
                    type = "motion";
                    break;
                case DetectionTypes.vehicle:
                    type = "vehicle";
                    break;
                case DetectionTypes.person:
                    type = "human";
                    break;
            }
        }
        return type;
    }

    public static String convertCrossType(String type, boolean toDisplay) {
        if (toDisplay) {
            // The match is exact and case-sensitive, so anything else, including null or "Cross
            // in", becomes "Cross Out" or "cross out".
            if ("cross in".equals(type)) {
                type = CrossTypes.crossIn;
            } else {
                type = CrossTypes.crossOut;
            }
        } else {
            if (CrossTypes.crossIn.equals(type)) {
                type = "cross in";
            } else {
                type = "cross out";
            }
        }
        return type;
    }


}
