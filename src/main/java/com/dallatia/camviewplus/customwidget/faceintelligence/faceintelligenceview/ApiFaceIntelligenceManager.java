/*
 * Loads, changes and saves a device's per-channel AI detection settings (cross count, face
 * detection, SOD, heat map, PD&VD, PID and LCD) through AiApi, and keeps each reply as a cached
 * bean. A query sends its request off the main thread. Its handler runs back on the main thread,
 * stores the bean, drops channels that carry a reason for some types, and reports a type string to
 * OnRequestCallback. PD&VD, PID and LCD fetch a range first and the config after it, and a PID
 * query goes on to an LCD query. The enable getters and setters read and write the switch of the
 * current RSChannel's API channel in the cached bean, so setRsChannel and a successful query must
 * come first. A save sends the whole bean back, and a failed save flips that channel's switch back
 * through restore.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.content.Context;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.dallatia.bean.ChannelListRequestBean;
import com.dallatia.network.dallatia.bean.ai.CrossCountResponseBean;
import com.dallatia.network.dallatia.bean.ai.FaceDetectionResponseBean;
import com.dallatia.network.dallatia.bean.ai.HeatMapResponse;
import com.dallatia.network.dallatia.bean.ai.LcdRange;
import com.dallatia.network.dallatia.bean.ai.LcdResponseBean;
import com.dallatia.network.dallatia.bean.ai.PidRange;
import com.dallatia.network.dallatia.bean.ai.PidResponseBean;
import com.dallatia.network.dallatia.bean.ai.PvdRange;
import com.dallatia.network.dallatia.bean.ai.PvdResponseBean;
import com.dallatia.network.dallatia.bean.ai.SodResponseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Queries and saves return at once with null or false. Their real outcome arrives later through
 * OnRequestCallback as one of the TYPE_GET_* or TYPE_SET_* strings, so callers must not read
 * anything into the return value.
 */
public class ApiFaceIntelligenceManager implements FaceIntelligenceInterface {

    private static final String TAG = "ApiFaceIntelligenceManager";
    /**
     * Compared with the detection type found in the PD&VD range reply. The match picks whether the
     * PD&VD config is requested in its String or its List<String> form.
     */
    private static final String TYPE_STRING = "string";
    private static final String TYPE_ARRAY = "array";

    private Context mContext;
    private RSChannel mRsChannel;
    /**
     * These are the cached replies, one per feature, and each is null until its query succeeds.
     * Query handlers replace them, the enable setters change switches inside them, the saves send
     * them back, and restore flips a switch in them again.
     */
    private CrossCountResponseBean mCcResponseBean;
    private FaceDetectionResponseBean mFaceDetectionResponseBean;
    private HeatMapResponse mHeatMapResponse;
    /**
     * PD&VD comes in two generic forms, String and List<String>, chosen by the range reply. The
     * enable, save and restore methods check both fields, because a reply fills only one of them.
     */
    private PvdResponseBean<String> mPvdResponseBean;
    private PvdResponseBean<List<String>> mPvdResponseArrayBean;
    /**
     * Holds the last PD&VD range reply. handlePvdRangeResponse reads the channel entry from it,
     * while the PID and LCD ranges are kept only in local variables.
     */
    private PvdRange mPvdRange;
    /**
     * Holds only the subscription made by the latest query call, and a newer query overwrites it.
     * clear disposes this one alone, so saves and config requests started from a range handler are
     * not covered.
     */
    private Disposable requestDisposable;
    /**
     * May be null. showLoading and dismissLoading check it before every call, so the manager works
     * without a loading view.
     */
    private LoadInterface mLoading;
    /**
     * May be null as well. The onSuccess and onFailed helpers skip the call when it is, and the
     * query or save still runs.
     */
    private OnRequestCallback mRequestCallback;
    /**
     * PID and LCD also have String and List<String> fields. Every PID and LCD method checks both
     * of them for null before touching either.
     */
    private PidResponseBean<String> mPidResponseBean;
    private PidResponseBean<List<String>> mPidResponseArrayBean;
    private LcdResponseBean mLcdResponseBean;
    private LcdResponseBean<List<String>> mLcdResponseArrayBean;
    private SodResponseBean mSodResponseBean;

    public static class Type {
        public static final String PVD = "PD&VD";
        public static final String PID = "PID";
        public static final String LCD = "LCD";
        public static final String FD = "FD";
        public static final String SOD = "SOD";
        public static final String HM = "HM";
        public static final String CC = "CC";
    }

    /**
     * These strings are what OnRequestCallback receives, and they also select branches in
     * removeNoConfigChannel and restore. Every set constant starts with "set" and every get
     * constant with "get", and handleRequestError depends on that prefix.
     */
    public static final String TYPE_GET_CC = "getCrossCount";
    public static final String TYPE_SET_CC = "setCrossCount";

    public static final String TYPE_GET_SOD = "getSOD";
    public static final String TYPE_SET_SOD = "setSOD";
    public static final String TYPE_GET_HM = "getHeatMap";
    public static final String TYPE_SET_HM = "setHeatMap";

    public static final String TYPE_GET_PVD = "getPVD";
    public static final String TYPE_SET_PVD = "setPVD";

    public static final String TYPE_GET_PID = "getPID";
    public static final String TYPE_SET_PID = "setPID";

    public static final String TYPE_GET_LCD = "getLCD";
    public static final String TYPE_SET_LCD = "setLCD";

    public static final String TYPE_GET_FACE_DETECTION = "getFaceInfo";
    public static final String TYPE_SET_FACE_DETECTION = "setFaceInfo";


    /**
     * Either loading or requestCallback may be null. setRsChannel must be called before any query,
     * getter, setter or save, because those read mRsChannel without checking it.
     */
    public ApiFaceIntelligenceManager(Context context, LoadInterface loading, OnRequestCallback requestCallback) {
        mContext = context;
        mRequestCallback = requestCallback;
        mLoading = loading;
    }

    @Override
    public void setRsChannel(RSChannel rsChannel) {
        mRsChannel = rsChannel;
    }

    @Override
    public String queryCC() {
        // Shows loading and starts the request. The answer reaches handleCrossCountResponse on the
        // main thread, or handleRequestError with TYPE_GET_CC if the Observable fails.
        showLoading();
        RSDevice device = mRsChannel.getmDevice();
        // Keeping the disposable lets clear cancel this request while it is pending. A later query
        // call replaces it.
        requestDisposable = async(AiApi.getCrossCount(mContext, generateChannelRequest(), device.getApiLoginInfo())).subscribe(this::handleCrossCountResponse, throwable -> handleRequestError(TYPE_GET_CC, throwable));
        return null;
    }

    @Override
    public String queryFaceInfo() {
        showLoading();
        RSDevice device = mRsChannel.getmDevice();
        // This follows the same flow as queryCC. The reply goes to handleFaceInfoResponse, and
        // errors are reported as TYPE_GET_FACE_DETECTION.
        requestDisposable = async(AiApi.getFaceDetection(mContext, generateChannelRequest(), device.getApiLoginInfo())).subscribe(this::handleFaceInfoResponse, throwable -> handleRequestError(TYPE_GET_FACE_DETECTION, throwable));
        return null;
    }

    @Override
    public String querySOD() {
        showLoading();
        RSDevice device = mRsChannel.getmDevice();
        // This follows the same flow as queryCC. The reply goes to handleSodResponse, and errors
        // are reported as TYPE_GET_SOD.
        requestDisposable = async(AiApi.getSod(mContext, generateChannelRequest(), device.getApiLoginInfo())).subscribe(this::handleSodResponse, throwable -> handleRequestError(TYPE_GET_SOD, throwable));
        return null;
    }

    @Override
    public String queryHeatMap() {
        showLoading();
        RSDevice device = mRsChannel.getmDevice();
        // This follows the same flow as queryCC. The reply goes to handleHeatMapResponse, and
        // errors are reported as TYPE_GET_HM.
        requestDisposable = async(AiApi.getHeatMap(mContext, generateChannelRequest(), device.getApiLoginInfo())).subscribe(this::handleHeatMapResponse, throwable -> handleRequestError(TYPE_GET_HM, throwable));
        return null;
    }

    @Override
    public String queryHumanVehicle() {
        // Works in two steps. The PD&VD range is fetched first, then handlePvdRangeResponse
        // chooses and starts the String or List<String> config request, and loading stays up until
        // that reply arrives.
        getPvdRange();
        return null;
    }

    @Override
    public String queryPID() {
        // Fetches the PID range and then the PID config. On success handlePidResponse also calls
        // queryLCD, so one call here loads both the PID and the LCD beans.
        getPidRange();
        return null;
    }

    @Override
    public String queryLCD() {
        // Fetches the LCD range and then the LCD config through handleLcdRangeResponse.
        // handlePidResponse also calls this after each successful PID load.
        getLcdRange();
        return null;
    }

    @Override
    public boolean getCCEnable() {
        // Returns false before a successful query. It also returns false for a channel the bean
        // lacks, including one that removeNoConfigChannel dropped because the device gave a
        // reason.
        if (mCcResponseBean == null) {
            return false;
        }
        Map<String, CrossCountResponseBean.ChannelDetail> channelInfo = mCcResponseBean.getChannelInfo();
        // containsKey is checked first, but the key may still map to a null entry. The null check
        // in the return covers that case.
        if (!channelInfo.containsKey(mRsChannel.getChannelAbility().getApiChannel())) {
            return false;
        }
        CrossCountResponseBean.ChannelDetail channelDetail = channelInfo.get(mRsChannel.getChannelAbility().getApiChannel());
        return channelDetail != null && channelDetail.isSwitchX();
    }

    @Override
    public boolean getFaceEnable() {
        if (mFaceDetectionResponseBean == null) {
            return false;
        }
        Map<String, FaceDetectionResponseBean.ChannelDetail> channelInfo = mFaceDetectionResponseBean.getChannelInfo();
        if (!channelInfo.containsKey(mRsChannel.getChannelAbility().getApiChannel())) {
            return false;
        }
        FaceDetectionResponseBean.ChannelDetail channelDetail = channelInfo.get(mRsChannel.getChannelAbility().getApiChannel());
        // The face switch is a Boolean that may be null. Null counts as off here, instead of
        // failing when it is unboxed.
        return channelDetail != null && channelDetail.isSwitchX() != null && channelDetail.isSwitchX();
    }

    @Override
    public boolean getSODEnable() {
        if (mSodResponseBean == null) {
            return false;
        }
        // removeNoConfigChannel has no SOD branch. A channel is missing here only when the device
        // left it out of its reply.
        Map<String, SodResponseBean.ChannelDetail> channelInfo = mSodResponseBean.getChannelInfo();
        if (!channelInfo.containsKey(mRsChannel.getChannelAbility().getApiChannel())) {
            return false;
        }
        SodResponseBean.ChannelDetail channelDetail = channelInfo.get(mRsChannel.getChannelAbility().getApiChannel());
        return channelDetail != null && channelDetail.isSwitchX();
    }

    @Override
    public boolean getHeatMapEnable() {
        // Heat map replies are not filtered by removeNoConfigChannel either, so every channel in
        // the reply can be looked up here.
        if (mHeatMapResponse == null) return false;
        Map<String, HeatMapResponse.ChannelDetail> channelInfo = mHeatMapResponse.getChannelInfo();
        String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
        if (!channelInfo.containsKey(apiChannel)) {
            return false;
        }
        HeatMapResponse.ChannelDetail channelDetail = channelInfo.get(apiChannel);
        return channelDetail != null && channelDetail.isSwitchX();
    }

    @Override
    public boolean getHumanVehicleEnable() {
        // The String bean is asked first. If it holds the channel, its answer is final and the
        // List<String> bean is not consulted.
        if (mPvdResponseBean != null) {
            Map<String, PvdResponseBean.ChannelDetail<String>> channelInfo = this.mPvdResponseBean.getChannelInfo();
            if (channelInfo.containsKey(mRsChannel.getChannelAbility().getApiChannel())) {
                PvdResponseBean.ChannelDetail<String> channelDetail = channelInfo.get(mRsChannel.getChannelAbility().getApiChannel());
                return channelDetail != null && channelDetail.isSwitchX();
            }
        }
        // Reached only when the String bean is null or lacks the channel. The List<String> bean
        // then decides, and false is returned if neither bean has the channel.
        if (mPvdResponseArrayBean != null) {
            Map<String, PvdResponseBean.ChannelDetail<List<String>>> channelInfo = this.mPvdResponseArrayBean.getChannelInfo();
            if (channelInfo.containsKey(mRsChannel.getChannelAbility().getApiChannel())) {
                PvdResponseBean.ChannelDetail<List<String>> channelDetail = channelInfo.get(mRsChannel.getChannelAbility().getApiChannel());
                return channelDetail != null && channelDetail.isSwitchX();
            }
        }
        return false;
    }

    @Override
    public boolean getPIDEnable() {
        if (mPidResponseBean != null) {
            Map<String, PidResponseBean.ChannelDetail<String>> channelInfo = mPidResponseBean.getChannelInfo();
            if (channelInfo.containsKey(mRsChannel.getChannelAbility().getApiChannel())) {
                PidResponseBean.ChannelDetail<String> channelDetail = channelInfo.get(mRsChannel.getChannelAbility().getApiChannel());
                // PID counts as on when either its own switch or the LCD switch is on. For
                // example, PID off with LCD on gives true. setPIDEnable writes both switches, so
                // after that call the two agree.
                return (channelDetail != null && channelDetail.isSwitchX()) || getLCDEnable();
            }
        }
        if (mPidResponseArrayBean != null) {
            Map<String, PidResponseBean.ChannelDetail<List<String>>> channelInfo = mPidResponseArrayBean.getChannelInfo();
            if (channelInfo.containsKey(mRsChannel.getChannelAbility().getApiChannel())) {
                PidResponseBean.ChannelDetail<List<String>> channelDetail = channelInfo.get(mRsChannel.getChannelAbility().getApiChannel());
                return (channelDetail != null && channelDetail.isSwitchX()) || getLCDEnable();
            }
        }
        return false;
    }

    @Override
    public boolean getLCDEnable() {
        // Unlike the other features, LCD also checks its channel map for null before calling
        // containsKey on it.
        if (ObjectUtils.isNotNull(mLcdResponseBean) && ObjectUtils.isNotNull(mLcdResponseBean.getChannelInfo())) {
            Map<String, LcdResponseBean.ChannelDetail> channelInfo = mLcdResponseBean.getChannelInfo();
            if (channelInfo.containsKey(mRsChannel.getChannelAbility().getApiChannel())) {
                LcdResponseBean.ChannelDetail channelDetail = channelInfo.get(mRsChannel.getChannelAbility().getApiChannel());
                return channelDetail != null && channelDetail.isSwitchX();
            }
        }
        if (ObjectUtils.isNotNull(mLcdResponseArrayBean) && ObjectUtils.isNotNull(mLcdResponseArrayBean.getChannelInfo())) {
            Map<String, LcdResponseBean.ChannelDetail<List<String>>> channelInfo = mLcdResponseArrayBean.getChannelInfo();
            if (channelInfo.containsKey(mRsChannel.getChannelAbility().getApiChannel())) {
                LcdResponseBean.ChannelDetail<List<String>> channelDetail = channelInfo.get(mRsChannel.getChannelAbility().getApiChannel());
                return channelDetail != null && channelDetail.isSwitchX();
            }
        }
        return false;
    }

    @Override
    public boolean saveCC() {
        // Nothing is sent without a cached bean. The whole bean is sent, with every channel it
        // holds, not only the current one.
        if (ObjectUtils.isNull(mCcResponseBean)) {
            return false;
        }
        showLoading();
        ApiRequest<CrossCountResponseBean> request = new ApiRequest<>();
        // pageType is written into the cached bean itself before the bean is wrapped in the
        // request, so the cached copy keeps that value afterwards.
        mCcResponseBean.setPageType("ChannelConfig");
        request.setData(mCcResponseBean);
        // The subscription is not stored. clear therefore cannot cancel a save, and
        // handleSetCrossCountResult always runs once the device answers.
        async(AiApi.setCrossCount(mContext, request, mRsChannel.getmDevice().getApiLoginInfo())).subscribe(this::handleSetCrossCountResult, throwable -> handleRequestError(TYPE_SET_CC, throwable));

        // Returns false even when a request was sent. The outcome comes through onSuccess or
        // onFailed with TYPE_SET_CC.
        return false;
    }

    @Override
    public boolean saveFaceInfo() {
        if (ObjectUtils.isNull(mFaceDetectionResponseBean)) {
            return false;
        }
        showLoading();
        ApiRequest<FaceDetectionResponseBean> request = new ApiRequest<>();
        mFaceDetectionResponseBean.setPageType("ChannelConfig");
        request.setData(mFaceDetectionResponseBean);
        async(AiApi.setFaceDetection(mContext, request, mRsChannel.getmDevice().getApiLoginInfo())).subscribe(this::handleSetFaceInfoResult, throwable -> handleRequestError(TYPE_SET_FACE_DETECTION, throwable));

        return false;
    }

    @Override
    public boolean saveSOD() {
        if (ObjectUtils.isNull(mSodResponseBean)) {
            return false;
        }
        showLoading();
        ApiRequest<SodResponseBean> request = new ApiRequest<>();
        mSodResponseBean.setPageType("ChannelConfig");
        request.setData(mSodResponseBean);
        async(AiApi.setSod(mContext, request, mRsChannel.getmDevice().getApiLoginInfo())).subscribe(this::handleSetSodResult, throwable -> handleRequestError(TYPE_SET_SOD, throwable));

        return false;
    }

    @Override
    public boolean saveHeatMap() {
        if (ObjectUtils.isNull(mHeatMapResponse)) return false;
        showLoading();
        ApiRequest<HeatMapResponse> request = new ApiRequest<>();
        mHeatMapResponse.setPageType("ChannelConfig");
        request.setData(mHeatMapResponse);
        async(AiApi.setHeatMap(mContext, request, mRsChannel.getmDevice().getApiLoginInfo())).subscribe(this::handleSetHeatMapResult, throwable -> handleRequestError(TYPE_SET_HM, throwable));
        return false;
    }

    @Override
    public boolean saveHumanVehicle() {
        // When both the String and the List<String> PD&VD beans are cached, two requests go out.
        // Each calls showLoading, each result handler dismisses once, and each reports
        // TYPE_SET_PVD separately.
        if (ObjectUtils.isNotNull(mPvdResponseBean)) {
            showLoading();
            RSDevice device = mRsChannel.getmDevice();
            ApiRequest<PvdResponseBean<String>> request = new ApiRequest<>();
            mPvdResponseBean.setPageType("ChannelConfig");
            request.setData(mPvdResponseBean);
            async(AiApi.setPvd(mContext, request, device.getApiLoginInfo())).subscribe(this::handleSetPvdResult, throwable -> handleRequestError(TYPE_SET_PVD, throwable));
        }

        // The List<String> form is sent with the same AiApi.setPvd call as the String form. Its
        // own result handler reverts the PD&VD switch on failure.
        if (ObjectUtils.isNotNull(mPvdResponseArrayBean)) {
            showLoading();
            RSDevice device = mRsChannel.getmDevice();
            ApiRequest<PvdResponseBean<List<String>>> request = new ApiRequest<>();
            mPvdResponseArrayBean.setPageType("ChannelConfig");
            request.setData(mPvdResponseArrayBean);
            async(AiApi.setPvd(mContext, request, device.getApiLoginInfo())).subscribe(this::handleSetPvdArrayResult, throwable -> handleRequestError(TYPE_SET_PVD, throwable));
        }
        return false;
    }

    @Override
    public boolean savePID() {
        // showLoading is not matched by a dismiss in the PID success handlers. Those handlers go
        // on to saveLCD, and the loading is dismissed when the LCD result arrives, or at once if
        // no LCD bean is cached.
        if (ObjectUtils.isNotNull(mPidResponseBean)) {
            // This loading stays up through the chained LCD save. In the normal case only an LCD
            // result handler closes it.
            showLoading();
            ApiRequest<PidResponseBean<String>> request = new ApiRequest<>();
            mPidResponseBean.setPageType("ChannelConfig");
            request.setData(mPidResponseBean);
            async(AiApi.setPid(mContext, request, mRsChannel.getmDevice().getApiLoginInfo())).subscribe(this::handleSetPidResult, throwable -> {
                // As in handleSetPidResult, the LCD switch that setPIDEnable changed is reverted too.
                restore(TYPE_SET_LCD);
                handleRequestError(TYPE_SET_PID, throwable);
            });
        }

        // The List<String> PID bean also chains into saveLCD on success, through
        // handleSetPidArrayResult.
        if (ObjectUtils.isNotNull(mPidResponseArrayBean)) {
            showLoading();
            ApiRequest<PidResponseBean<List<String>>> request = new ApiRequest<>();
            mPidResponseArrayBean.setPageType("ChannelConfig");
            request.setData(mPidResponseArrayBean);
            async(AiApi.setPid(mContext, request, mRsChannel.getmDevice().getApiLoginInfo())).subscribe(this::handleSetPidArrayResult, throwable -> handleRequestError(TYPE_SET_PID, throwable));
        }

        return false;
    }

    @Override
    public boolean saveLCD() {
        // There is no showLoading here. The LCD save normally runs while the PID loading is still
        // shown, and the LCD result handlers dismiss it.
        if (ObjectUtils.isNotNull(mLcdResponseBean)) {
            ApiRequest<LcdResponseBean<String>> request = new ApiRequest<>();
            mLcdResponseBean.setPageType("ChannelConfig");
            request.setData(mLcdResponseBean);
            // The error path passes TYPE_SET_LCD. handleRequestError then flips the LCD switch
            // back, and the PID switch, already saved by then, stays as it is.
            async(AiApi.setLcd(mContext, request, mRsChannel.getmDevice().getApiLoginInfo())).subscribe(this::handleSetLcdResult, throwable -> handleRequestError(TYPE_SET_LCD, throwable));
        }

        if (ObjectUtils.isNotNull(mLcdResponseArrayBean)) {
            ApiRequest<LcdResponseBean<List<String>>> request = new ApiRequest<>();
            mLcdResponseArrayBean.setPageType("ChannelConfig");
            request.setData(mLcdResponseArrayBean);
            async(AiApi.setLcd(mContext, request, mRsChannel.getmDevice().getApiLoginInfo())).subscribe(this::handleSetLcdArrayResult, throwable -> handleRequestError(TYPE_SET_LCD, throwable));
        }

        return false;
    }

    @Override
    public void setCCEnable(boolean pcc) {
        // Changes only the cached bean, and the device sees nothing until saveCC. Without a bean,
        // or without the channel, the call is ignored.
        if (mCcResponseBean == null) {
            return;
        }
        Map<String, CrossCountResponseBean.ChannelDetail> channelInfo = mCcResponseBean.getChannelInfo();
        String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
        if (!channelInfo.containsKey(apiChannel)) {
            return;
        }
        CrossCountResponseBean.ChannelDetail channelDetail = channelInfo.get(apiChannel);
        if (channelDetail != null) {
            // A null entry under an existing key is left alone. The getter still reports it as
            // off.
            channelDetail.setSwitchX(pcc);
        }
    }

    @Override
    public void setFaceEnable(boolean enable) {
        if (mFaceDetectionResponseBean == null) {
            return;
        }
        Map<String, FaceDetectionResponseBean.ChannelDetail> channelInfo = mFaceDetectionResponseBean.getChannelInfo();
        if (!channelInfo.containsKey(mRsChannel.getChannelAbility().getApiChannel())) {
            return;
        }
        FaceDetectionResponseBean.ChannelDetail channelDetail = channelInfo.get(mRsChannel.getChannelAbility().getApiChannel());
        if (channelDetail != null) {
            channelDetail.setSwitchX(enable);
        }
    }

    @Override
    public void setSODEnable(boolean enable) {
        if (mSodResponseBean == null) {
            return;
        }
        Map<String, SodResponseBean.ChannelDetail> channelInfo = mSodResponseBean.getChannelInfo();
        String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
        if (!channelInfo.containsKey(apiChannel)) {
            return;
        }
        SodResponseBean.ChannelDetail channelDetail = channelInfo.get(apiChannel);
        if (channelDetail != null) {
            channelDetail.setSwitchX(enable);
        }
    }

    @Override
    public void setHeatMapEnable(boolean enable) {
        if (mHeatMapResponse == null) {
            return;
        }
        Map<String, HeatMapResponse.ChannelDetail> channelInfo = mHeatMapResponse.getChannelInfo();
        String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
        if (!channelInfo.containsKey(apiChannel)) {
            return;
        }
        HeatMapResponse.ChannelDetail channelDetail = channelInfo.get(apiChannel);
        if (channelDetail != null) {
            channelDetail.setSwitchX(enable);
        }
    }

    @Override
    public void setHumanVehicleEnable(boolean enable) {
        // When both forms hold the channel, both get the same value. The getter, by contrast,
        // stops at the first form that has the channel.
        if (mPvdResponseBean != null) {
            Map<String, PvdResponseBean.ChannelDetail<String>> channelInfo = this.mPvdResponseBean.getChannelInfo();
            String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
            if (channelInfo.containsKey(apiChannel)) {
                PvdResponseBean.ChannelDetail<String> channelDetail = channelInfo.get(apiChannel);
                if (channelDetail != null) {
                    channelDetail.setSwitchX(enable);
                }
            }
        }

        // Each form looks up the API channel separately. A channel that is present in only one
        // form is changed in that form alone.
        if (mPvdResponseArrayBean != null) {
            Map<String, PvdResponseBean.ChannelDetail<List<String>>> channelInfo = this.mPvdResponseArrayBean.getChannelInfo();
            String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
            if (channelInfo.containsKey(apiChannel)) {
                PvdResponseBean.ChannelDetail<List<String>> channelDetail = channelInfo.get(apiChannel);
                if (channelDetail != null) {
                    channelDetail.setSwitchX(enable);
                }
            }
        }

    }

    @Override
    public void setPIDEnable(boolean enable) {
        if (mPidResponseBean != null) {
            Map<String, PidResponseBean.ChannelDetail<String>> channelInfo = mPidResponseBean.getChannelInfo();
            String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
            if (channelInfo.containsKey(apiChannel)) {
                PidResponseBean.ChannelDetail<String> channelDetail = channelInfo.get(apiChannel);
                if (channelDetail != null) {
                    channelDetail.setSwitchX(enable);
                }
            }
        }

        if (mPidResponseArrayBean != null) {
            Map<String, PidResponseBean.ChannelDetail<List<String>>> channelInfo = mPidResponseArrayBean.getChannelInfo();
            String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
            if (channelInfo.containsKey(apiChannel)) {
                PidResponseBean.ChannelDetail<List<String>> channelDetail = channelInfo.get(apiChannel);
                if (channelDetail != null) {
                    channelDetail.setSwitchX(enable);
                }
            }
        }

        // PID and LCD are switched together, which getPIDEnable relies on. The String PID failure
        // paths restore both switches to undo this pair.
        setLCDEnable(enable);
    }

    @Override
    public void setLCDEnable(boolean enable) {
        if (ObjectUtils.isNotNull(mLcdResponseBean) && ObjectUtils.isNotNull(mLcdResponseBean.getChannelInfo())) {
            Map<String, LcdResponseBean.ChannelDetail> channelInfo = mLcdResponseBean.getChannelInfo();
            String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
            if (channelInfo.containsKey(apiChannel)) {
                LcdResponseBean.ChannelDetail channelDetail = channelInfo.get(apiChannel);
                if (channelDetail != null) {
                    channelDetail.setSwitchX(enable);
                }
            }
        }

        if (ObjectUtils.isNotNull(mLcdResponseArrayBean) && ObjectUtils.isNotNull(mLcdResponseArrayBean.getChannelInfo())) {
            Map<String, LcdResponseBean.ChannelDetail<List<String>>> channelInfo = mLcdResponseArrayBean.getChannelInfo();
            String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
            if (channelInfo.containsKey(apiChannel)) {
                LcdResponseBean.ChannelDetail<List<String>> channelDetail = channelInfo.get(apiChannel);
                if (channelDetail != null) {
                    channelDetail.setSwitchX(enable);
                }
            }
        }
    }


    @Override
    public boolean isNeedCheckRule() {
        // This manager always reports that no rule check is needed before saving.
        return false;
    }

    @Override
    public void clear() {
        // Cancels only the latest query subscription. Saves and the follow-up config requests keep
        // running, and their handlers still fire.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
    }

    private void handleCrossCountResponse(BaseResponse<CrossCountResponseBean> response) throws Exception {
        // Any result other than "success", including a null result, reports failure. The
        // previously cached bean is then left in place.
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            // The new bean replaces the old one completely. Switches that were changed but not
            // saved are lost at this point.
            mCcResponseBean = response.getData();
            removeNoConfigChannel(TYPE_GET_CC);
            onSuccess(TYPE_GET_CC);
        } else {
            // The query failure path calls onFailed without a response. The callback gets only the
            // type string.
            onFailed(TYPE_GET_CC);
        }
    }

    private void handleFaceInfoResponse(BaseResponse<FaceDetectionResponseBean> response) throws Exception {
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            mFaceDetectionResponseBean = response.getData();
            // Here the callback fires before channels with a reason are removed, which is the
            // reverse of the other handlers. A listener that reads the bean inside onSuccess still
            // sees those channels.
            onSuccess(TYPE_GET_FACE_DETECTION);
            removeNoConfigChannel(TYPE_GET_FACE_DETECTION);
        } else {
            onFailed(TYPE_GET_FACE_DETECTION);
        }
    }

    private void handleSodResponse(BaseResponse<SodResponseBean> response) throws Exception {
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            mSodResponseBean = response.getData();
            // TYPE_GET_SOD matches no branch of removeNoConfigChannel, so this call leaves the
            // bean unchanged.
            removeNoConfigChannel(TYPE_GET_SOD);
            onSuccess(TYPE_GET_SOD);
        } else {
            onFailed(TYPE_GET_SOD);
        }
    }

    private void handleHeatMapResponse(BaseResponse<HeatMapResponse> response) throws Exception {
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            mHeatMapResponse = response.getData();
            // TYPE_GET_HM also matches no branch of removeNoConfigChannel, so channels with a
            // reason stay in the heat map bean.
            removeNoConfigChannel(TYPE_GET_HM);
            onSuccess(TYPE_GET_HM);
        } else {
            onFailed(TYPE_GET_HM);
        }
    }

    private void handlePvdResponse(BaseResponse<PvdResponseBean<String>> response) throws Exception {
        // Closes the loading that getPvdRange opened. The range step keeps it shown until this
        // config reply arrives.
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            mPvdResponseBean = response.getData();
            removeNoConfigChannel(TYPE_GET_PVD);
            onSuccess(TYPE_GET_PVD);
        } else {
            onFailed(TYPE_GET_PVD);
        }
    }

    private void handlePvdArrayResponse(BaseResponse<PvdResponseBean<List<String>>> response) throws Exception {
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            // Both PD&VD forms report TYPE_GET_PVD, so the callback cannot tell them apart. The
            // enable and save methods check both beans anyway.
            mPvdResponseArrayBean = response.getData();
            removeNoConfigChannel(TYPE_GET_PVD);
            onSuccess(TYPE_GET_PVD);
        } else {
            onFailed(TYPE_GET_PVD);
        }
    }

    private void handlePidResponse(BaseResponse<PidResponseBean<String>> response) throws Exception {
        // This dismiss ends the PID step. queryLCD below shows loading again for the LCD range, so
        // the loading closes and reopens once.
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            mPidResponseBean = response.getData();
            removeNoConfigChannel(TYPE_GET_PID);
            // onSuccess(TYPE_GET_PID) fires before any LCD reply. On a first load, with no LCD
            // bean cached yet, getPIDEnable answers from the PID switch alone.
            onSuccess(TYPE_GET_PID);
            // An LCD failure is reported separately as TYPE_GET_LCD. It does not undo the cached
            // PID bean or the PID success already reported.
            queryLCD();
        } else {
            onFailed(TYPE_GET_PID);
        }
    }

    private void handleLcdResponse(BaseResponse<LcdResponseBean<String>> response) throws Exception {
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            mLcdResponseBean = response.getData();
            removeNoConfigChannel(TYPE_GET_LCD);
            onSuccess(TYPE_GET_LCD);
        } else {
            onFailed(TYPE_GET_LCD);
        }
    }

    private void handleSetCrossCountResult(BaseResponse<EmptyData> response) throws Exception {
        // The bean already holds the new switch value. Success keeps it, and failure flips that
        // channel's switch back before reporting.
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            onSuccess(TYPE_SET_CC);
        } else {
            // Restoring before onFailed lets the listener read the reverted switch when it
            // redraws.
            restore(TYPE_SET_CC);
            onFailed(TYPE_SET_CC, response);
        }
    }

    private void handleSetFaceInfoResult(BaseResponse<EmptyData> response) throws Exception {
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            onSuccess(TYPE_SET_FACE_DETECTION);
        } else {
            restore(TYPE_SET_FACE_DETECTION);
            onFailed(TYPE_SET_FACE_DETECTION, response);
        }
    }

    private void handleSetSodResult(BaseResponse<EmptyData> response) throws Exception {
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            onSuccess(TYPE_SET_SOD);
        } else {
            restore(TYPE_SET_SOD);
            onFailed(TYPE_SET_SOD, response);
        }
    }

    private void handleSetHeatMapResult(BaseResponse<EmptyData> response) throws Exception {
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            onSuccess(TYPE_SET_HM);
        } else {
            restore(TYPE_SET_HM);
            onFailed(TYPE_SET_HM, response);
        }
    }

    private void handleSetPvdResult(BaseResponse<EmptyData> response) throws Exception {
        // Each PD&VD result handler dismisses once, matching the one showLoading made for its own
        // request in saveHumanVehicle.
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            onSuccess(TYPE_SET_PVD);
        } else {
            restore(TYPE_SET_PVD);
            onFailed(TYPE_SET_PVD, response);
        }
    }

    private void handleSetPvdArrayResult(BaseResponse<EmptyData> response) throws Exception {
        // Failure here flips the PD&VD switch in both forms, because restore treats TYPE_SET_PVD
        // without regard to which form's request failed.
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            onSuccess(TYPE_SET_PVD);
        } else {
            restore(TYPE_SET_PVD);
            onFailed(TYPE_SET_PVD, response);
        }
    }

    private void handleSetPidResult(BaseResponse<EmptyData> response) throws Exception {
        // Loading is not dismissed on success, because saveLCD follows and its result handler
        // dismisses it. When no LCD bean is cached, nothing follows and it is dismissed here.
        String result = response.getResult();
        if ("success".equals(result)) {
            onSuccess(TYPE_SET_PID);
            if (ObjectUtils.isNull(mLcdResponseBean) && ObjectUtils.isNull(mLcdResponseArrayBean)) {
                dismissLoading();
            }
            saveLCD();
        } else {
            dismissLoading();
            restore(TYPE_SET_PID);
            restore(TYPE_SET_LCD);
            onFailed(TYPE_SET_PID, response);
        }
    }

    private void handleSetPidArrayResult(BaseResponse<EmptyData> response) throws Exception {
        // Mirrors handleSetPidResult for the List<String> PID bean. It reports TYPE_SET_PID and
        // then chains into saveLCD.
        String result = response.getResult();
        if ("success".equals(result)) {
            onSuccess(TYPE_SET_PID);
            if (ObjectUtils.isNull(mLcdResponseBean) && ObjectUtils.isNull(mLcdResponseArrayBean)) {
                dismissLoading();
            }
            saveLCD();
        } else {
            dismissLoading();
            restore(TYPE_SET_PID);
            onFailed(TYPE_SET_PID, response);
        }
    }

    /**
     * A failure here flips only the LCD switch. The PID switch, already saved by then, stays as it
     * is.
     */
    private void handleSetLcdResult(BaseResponse<EmptyData> response) throws Exception {
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            onSuccess(TYPE_SET_LCD);
        } else {
            restore(TYPE_SET_LCD);
            onFailed(TYPE_SET_LCD, response);
        }
    }

    private void handleSetLcdArrayResult(BaseResponse<EmptyData> response) throws Exception {
        // Same as handleSetLcdResult, for the List<String> LCD bean.
        dismissLoading();
        String result = response.getResult();
        if ("success".equals(result)) {
            onSuccess(TYPE_SET_LCD);
        } else {
            restore(TYPE_SET_LCD);
            onFailed(TYPE_SET_LCD, response);
        }
    }

    // Drops channels the device reports a reason for, i.e. channels that cannot be configured.
    private void removeNoConfigChannel(String type) {
        // Each branch walks the channel map with an Iterator and deletes through iterator.remove.
        // Removing through the Iterator avoids a ConcurrentModificationException.
        if (TYPE_GET_CC.equals(type)) {
            // The CC and face beans are used without a null check. This method is called only
            // right after the handler stored a successful reply.
            Iterator<Map.Entry<String, CrossCountResponseBean.ChannelDetail>> iterator = this.mCcResponseBean
                    .getChannelInfo()
                    .entrySet()
                    .iterator();
            while (iterator.hasNext()) {
                // For example, a map with channels 1 and 2, where only 2 has a reason, keeps just
                // 1. Getters then return false for channel 2, and setters ignore it.
                if (iterator.next().getValue().getReason() != null) {
                    iterator.remove();
                }
            }
        } else if (TYPE_GET_FACE_DETECTION.equals(type)) {
            Iterator<Map.Entry<String, FaceDetectionResponseBean.ChannelDetail>> iterator = this.mFaceDetectionResponseBean
                    .getChannelInfo()
                    .entrySet()
                    .iterator();

            while (iterator.hasNext()) {
                if (iterator.next().getValue().getReason() != null) {
                    iterator.remove();
                }
            }
        } else if (TYPE_GET_PID.equals(type)) {
            // PID and LCD check each form for null, because a single reply fills only one of the
            // two fields.
            if (ObjectUtils.isNotNull(mPidResponseBean)) {
                Iterator<Map.Entry<String, PidResponseBean.ChannelDetail<String>>> iterator = mPidResponseBean
                        .getChannelInfo()
                        .entrySet()
                        .iterator();

                while (iterator.hasNext()) {
                    if (iterator.next().getValue().getReason() != null) {
                        iterator.remove();
                    }
                }
            }
            if (ObjectUtils.isNotNull(mPidResponseArrayBean)) {
                Iterator<Map.Entry<String, PidResponseBean.ChannelDetail<List<String>>>> iterator = mPidResponseArrayBean
                        .getChannelInfo()
                        .entrySet()
                        .iterator();

                while (iterator.hasNext()) {
                    if (iterator.next().getValue().getReason() != null) {
                        iterator.remove();
                    }
                }
            }
        } else if (TYPE_GET_LCD.equals(type)) {
            // The LCD branch additionally skips a bean whose channel map is null, matching the
            // checks in getLCDEnable and setLCDEnable.
            if (ObjectUtils.isNotNull(mLcdResponseBean) && ObjectUtils.isNotNull(mLcdResponseBean.getChannelInfo())) {
                Iterator<Map.Entry<String, LcdResponseBean.ChannelDetail>> iterator = mLcdResponseBean
                        .getChannelInfo()
                        .entrySet()
                        .iterator();

                while (iterator.hasNext()) {
                    if (iterator.next().getValue().getReason() != null) {
                        iterator.remove();
                    }
                }
            }
            if (ObjectUtils.isNotNull(mLcdResponseArrayBean) && ObjectUtils.isNotNull(mLcdResponseArrayBean.getChannelInfo())) {
                Iterator<Map.Entry<String, LcdResponseBean.ChannelDetail<List<String>>>> iterator = mLcdResponseArrayBean
                        .getChannelInfo()
                        .entrySet()
                        .iterator();

                while (iterator.hasNext()) {
                    if (iterator.next().getValue().getReason() != null) {
                        iterator.remove();
                    }
                }
            }
        } else if (TYPE_GET_PVD.equals(type)) {
            // PD&VD checks the channel map for null too, unlike the PID branch above.
            if (ObjectUtils.isNotNull(mPvdResponseBean) && ObjectUtils.isNotNull(mPvdResponseBean.getChannelInfo())) {
                Iterator<Map.Entry<String, PvdResponseBean.ChannelDetail<String>>> iterator = mPvdResponseBean
                        .getChannelInfo()
                        .entrySet()
                        .iterator();

                while (iterator.hasNext()) {
                    if (iterator.next().getValue().getReason() != null) {
                        iterator.remove();
                    }
                }
            }
            if (ObjectUtils.isNotNull(mPvdResponseArrayBean) && ObjectUtils.isNotNull(mPvdResponseArrayBean.getChannelInfo())) {
                Iterator<Map.Entry<String, PvdResponseBean.ChannelDetail<List<String>>>> iterator = mPvdResponseArrayBean
                        .getChannelInfo()
                        .entrySet()
                        .iterator();

                while (iterator.hasNext()) {
                    if (iterator.next().getValue().getReason() != null) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    // Reverts the local switch state after a failed save.
    private void restore(String type) {
        // Inverting undoes exactly one change. For example, a switch that was off, turned on and
        // then failed to save goes back off. Get types match no branch, so a failed query leaves
        // the beans untouched.
        if (TYPE_SET_CC.equals(type)) {
            if (mCcResponseBean != null) {
                Map<String, CrossCountResponseBean.ChannelDetail> channelInfo = this.mCcResponseBean.getChannelInfo();
                String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
                if (channelInfo.containsKey(apiChannel)) {
                    CrossCountResponseBean.ChannelDetail channelDetail = channelInfo.get(apiChannel);
                    if (channelDetail != null) {
                        // The current value is read back from the bean, so this depends on the
                        // setter having written the entry under the same API channel.
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }
        } else if (TYPE_SET_FACE_DETECTION.equals(type)) {
            if (mFaceDetectionResponseBean != null) {
                Map<String, FaceDetectionResponseBean.ChannelDetail> channelInfo = this.mFaceDetectionResponseBean.getChannelInfo();
                String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
                if (channelInfo.containsKey(apiChannel)) {
                    FaceDetectionResponseBean.ChannelDetail channelDetail = channelInfo.get(apiChannel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }
        } else if (TYPE_SET_LCD.equals(type)) {
            // For LCD, both forms are flipped when both hold the current channel.
            if (ObjectUtils.isNotNull(mLcdResponseBean) && ObjectUtils.isNotNull(mLcdResponseBean.getChannelInfo())) {
                Map<String, LcdResponseBean.ChannelDetail> channelInfo = this.mLcdResponseBean.getChannelInfo();
                String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
                if (channelInfo.containsKey(apiChannel)) {
                    LcdResponseBean.ChannelDetail channelDetail = channelInfo.get(apiChannel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }

            if (ObjectUtils.isNotNull(mLcdResponseArrayBean) && ObjectUtils.isNotNull(mLcdResponseArrayBean.getChannelInfo())) {
                Map<String, LcdResponseBean.ChannelDetail<List<String>>> channelInfo = this.mLcdResponseArrayBean.getChannelInfo();
                String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
                if (channelInfo.containsKey(apiChannel)) {
                    LcdResponseBean.ChannelDetail<List<String>> channelDetail = channelInfo.get(apiChannel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }
        } else if (TYPE_SET_PID.equals(type)) {
            // Both PID forms are flipped when present. The LCD switch, which setPIDEnable also
            // changed, is handled by a separate TYPE_SET_LCD call.
            if (mPidResponseBean != null) {
                Map<String, PidResponseBean.ChannelDetail<String>> channelInfo = this.mPidResponseBean.getChannelInfo();
                String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
                if (channelInfo.containsKey(apiChannel)) {
                    PidResponseBean.ChannelDetail<String> channelDetail = channelInfo.get(apiChannel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }

            if (mPidResponseArrayBean != null) {
                Map<String, PidResponseBean.ChannelDetail<List<String>>> channelInfo = this.mPidResponseArrayBean.getChannelInfo();
                String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
                if (channelInfo.containsKey(apiChannel)) {
                    PidResponseBean.ChannelDetail<List<String>> channelDetail = channelInfo.get(apiChannel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }
        } else if (TYPE_SET_PVD.equals(type)) {
            // Both PD&VD forms are flipped. This mirrors setHumanVehicleEnable, which writes both
            // forms.
            if (mPvdResponseBean != null) {
                Map<String, PvdResponseBean.ChannelDetail<String>> channelInfo = this.mPvdResponseBean.getChannelInfo();
                String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
                if (channelInfo.containsKey(apiChannel)) {
                    PvdResponseBean.ChannelDetail<String> channelDetail = channelInfo.get(apiChannel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }

            if (mPvdResponseArrayBean != null) {
                Map<String, PvdResponseBean.ChannelDetail<List<String>>> channelInfo = this.mPvdResponseArrayBean.getChannelInfo();
                String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
                if (channelInfo.containsKey(apiChannel)) {
                    PvdResponseBean.ChannelDetail<List<String>> channelDetail = channelInfo.get(apiChannel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }
        } else if (TYPE_SET_SOD.equals(type)) {
            // SOD and heat map have one form each, so only one bean is touched.
            if (mSodResponseBean != null) {
                Map<String, SodResponseBean.ChannelDetail> channelInfo = this.mSodResponseBean.getChannelInfo();
                String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
                if (channelInfo.containsKey(apiChannel)) {
                    SodResponseBean.ChannelDetail channelDetail = channelInfo.get(apiChannel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }

        } else if (TYPE_SET_HM.equals(type)) {
            if (mHeatMapResponse != null) {
                Map<String, HeatMapResponse.ChannelDetail> channelInfo = this.mHeatMapResponse.getChannelInfo();
                String apiChannel = mRsChannel.getChannelAbility().getApiChannel();
                if (channelInfo.containsKey(apiChannel)) {
                    HeatMapResponse.ChannelDetail channelDetail = channelInfo.get(apiChannel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }
        }
    }

    private void showLoading() {
        // Skipped when the constructor received a null LoadInterface.
        if (mLoading != null) {
            mLoading.showLoading();
        }
    }

    private void dismissLoading() {
        if (mLoading != null) {
            mLoading.dismissLoading();
        }
    }

    private void onSuccess(String type) {
        // Skipped when no callback was given. The request and the bean updates still happen.
        if (ObjectUtils.isNotNull(mRequestCallback)) {
            mRequestCallback.onSuccess(type);
        }
    }

    private void onFailed(String type) {
        if (ObjectUtils.isNotNull(mRequestCallback)) {
            mRequestCallback.onFailed(type);
        }
    }

    /**
     * Save failures pass the response, so the listener can see what the device returned. Query
     * failures use the overload without it.
     */
    private void onFailed(String type, BaseResponse<EmptyData> response) {
        if (ObjectUtils.isNotNull(mRequestCallback)) {
            mRequestCallback.onFailed(type, response);
        }
    }

    private void handleRequestError(String type, Throwable throwable) {
        // Runs when a request's Observable emits an error instead of a reply, for both queries and
        // saves.
        dismissLoading();
        // For a get type, restore matches no branch and changes nothing. For a set type, it undoes
        // the pending switch change.
        restore(type);
        if (type.startsWith("set")) {
            // A save that got no answer fails as one without channel errors, so the switch is
            // read back from the restored bean.
            onFailed(type, new BaseResponse<>());
        } else {
            onFailed(type);
        }
    }

    private void handlePvdRangeResponse(RSDevice device, BaseResponse<PvdRange> response) throws Exception {
        String result = response.getResult();
        if ("success".equals(result)) {
            // The range is stored, and the current channel's entry decides what follows. A missing
            // entry, or one without items, fails the query as TYPE_GET_PVD.
            mPvdRange = response.getData();
            PvdRange.ChannelDetail channelDetail = mPvdRange.getChannelInfo().getItems().get(mRsChannel.getChannelAbility().getApiChannel());
            if (ObjectUtils.isNull(channelDetail) || ObjectUtils.isNull(channelDetail.getItems())) {
                // Loading from getPvdRange is closed here, because no config request follows that
                // could dismiss it.
                dismissLoading();
                onFailed(TYPE_GET_PVD);
                return;
            }
            // The detection type picks between the String and List<String> config requests. Only
            // "string" and "array" start a request.
            String type = channelDetail.getItems().getDetectionType().getType();
            if (TYPE_STRING.equals(type)) {
                // These follow-up subscriptions are not stored in requestDisposable, so clear
                // cannot cancel them.
                async(AiApi.getPvdTypeString(mContext, generateChannelRequest(), device.getApiLoginInfo())).subscribe(this::handlePvdResponse, throwable -> handleRequestError(TYPE_GET_PVD, throwable));
            } else if (TYPE_ARRAY.equals(type)) {
                async(AiApi.getPvdTypeArray(mContext, generateChannelRequest(), device.getApiLoginInfo())).subscribe(this::handlePvdArrayResponse, throwable -> handleRequestError(TYPE_GET_PVD, throwable));
            }

        } else {
            dismissLoading();
            onFailed(TYPE_GET_PVD);
        }
    }

    private void handlePidRangeResponse(RSDevice device, BaseResponse<PidRange> response) throws Exception {
        String result = response.getResult();
        if ("success".equals(result)) {
            PidRange pidRange = response.getData();
            PidRange.ChannelInfo channelInfo = pidRange.getChannelInfo();
            // Only the presence of the channel's items is checked. The PID config is then
            // requested in its String form, answered by handlePidResponse.
            PidRange.ChannelInfo.ChannelDetail channelDetail = channelInfo.getItems().get(mRsChannel.getChannelAbility().getApiChannel());
            if (ObjectUtils.isNull(channelDetail) || ObjectUtils.isNull(channelDetail.getItems())) {
                dismissLoading();
                onFailed(TYPE_GET_PID);
                return;
            }
            // Loading from getPidRange stays shown until handlePidResponse or handleRequestError
            // dismisses it.
            async(AiApi.getPidTypeString(mContext, generateChannelRequest(), device.getApiLoginInfo())).subscribe(this::handlePidResponse, throwable -> handleRequestError(TYPE_GET_PID, throwable));
        } else {
            dismissLoading();
            onFailed(TYPE_GET_PID);
        }
    }

    private void handleLcdRangeResponse(RSDevice device, BaseResponse<LcdRange> response) throws Exception {
        String result = response.getResult();
        if ("success".equals(result)) {
            LcdRange lcdRange = response.getData();
            LcdRange.ChannelInfo channelInfo = lcdRange.getChannelInfo();
            // Same check as for PID. A missing channel entry, or one without items, reports
            // TYPE_GET_LCD and closes the loading.
            LcdRange.ChannelInfo.ChannelDetail channelDetail = channelInfo.getItems().get(mRsChannel.getChannelAbility().getApiChannel());
            if (ObjectUtils.isNull(channelDetail) || ObjectUtils.isNull(channelDetail.getItems())) {
                dismissLoading();
                onFailed(TYPE_GET_LCD);
                return;
            }
            // LCD config is requested in its String form and answered by handleLcdResponse, which
            // fills mLcdResponseBean.
            async(AiApi.getLcdTypeString(mContext, generateChannelRequest(), device.getApiLoginInfo())).subscribe(this::handleLcdResponse, throwable -> handleRequestError(TYPE_GET_LCD, throwable));
        } else {
            dismissLoading();
            onFailed(TYPE_GET_LCD);
        }
    }

    private void getPvdRange() {
        showLoading();
        RSDevice device = mRsChannel.getmDevice();
        // The device is captured when the request starts and passed to the range handler, which
        // uses it for the follow-up request. The channel key is still read from mRsChannel when
        // the reply arrives.
        this.requestDisposable = async(AiApi.getPvdRange(mContext, generateChannelRequest(), device.getApiLoginInfo())).subscribe(response -> handlePvdRangeResponse(device, response), throwable -> handleRequestError(TYPE_GET_PVD, throwable));
    }

    private void getPidRange() {
        showLoading();
        RSDevice device = mRsChannel.getmDevice();
        // The same capture of the device applies to the PID range and its follow-up config
        // request.
        this.requestDisposable = async(AiApi.getPidRange(mContext, generateChannelRequest(), device.getApiLoginInfo())).subscribe(response -> handlePidRangeResponse(device, response), throwable -> handleRequestError(TYPE_GET_PID, throwable));
    }

    private void getLcdRange() {
        showLoading();
        RSDevice device = mRsChannel.getmDevice();
        // Also reached from handlePidResponse, so a PID load replaces requestDisposable with this
        // LCD range subscription.
        this.requestDisposable = async(AiApi.getLcdRange(mContext, generateChannelRequest(), device.getApiLoginInfo())).subscribe(response -> handleLcdRangeResponse(device, response), throwable -> handleRequestError(TYPE_GET_LCD, throwable));
    }

    /**
     * Builds a new request object on each call, with pageType "ChannelConfig". That is the same
     * page type the saves write into their beans.
     */
    private ApiRequest<ChannelListRequestBean> generateChannelRequest() {
        ChannelListRequestBean listRequestBean = new ChannelListRequestBean();
        listRequestBean.setPageType("ChannelConfig");
        ApiRequest<ChannelListRequestBean> request = new ApiRequest<>();
        request.setData(listRequestBean);
        return request;
    }

    /** A device request runs off the main thread; its reply comes back on it. */
    private static <T> Observable<T> async(Observable<T> request) {
        // As a result, every handler in this class runs on the main thread, where it updates the
        // cached beans and calls the loading view and the callback.
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
