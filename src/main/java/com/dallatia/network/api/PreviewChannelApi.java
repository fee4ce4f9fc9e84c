/*
 * Sends HTTP requests to a device's preview-channel endpoints for PTZ control, PTZ parameters and
 * ranges, the floodlight audio alarm and the manual alarm, and returns each reply as an RxJava
 * Observable. Every method follows the same path. It turns a request object into JSON with the
 * shared Gson instance, joins the login's address with a fixed path through UrlBuilder, and passes
 * the URL, the login's cookie and token, and the body to the ApiImpl singleton for the given
 * Context. Typed methods also pass a Gson TypeToken that names the BaseResponse bean the reply is
 * parsed into. Several methods post to the same path and differ only in that bean, so the caller
 * must pick the method that matches the camera's reply.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.ChannelRequestBean;
import com.dallatia.network.dallatia.bean.Floodlight2AudioAlarmRequestBean;
import com.dallatia.network.dallatia.bean.Floodlight2AudioAlarmResponseBean;
import com.dallatia.network.dallatia.bean.PtzBallHeadCameraRangeResponseBean;
import com.dallatia.network.dallatia.bean.PtzDFGetParameterResponseBean;
import com.dallatia.network.dallatia.bean.PtzDFRangeResponseBean;
import com.dallatia.network.dallatia.bean.PtzNewBallHeadCameraGetParameterResponseBean;
import com.dallatia.network.dallatia.bean.PtzOldBallHeadCameraGetParameterResponseBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Holds only static methods and path constants and keeps no state, so each call carries its own
 * login data in the ApiLoginInfo argument.
 */
public class PreviewChannelApi {

    /**
     * Four methods post here: getPtzDfParameter, getPtzOldBallHeadCameraParameter,
     * getPtzNewBallHeadCameraParameter and getPtzParameter.
     */
    public static final String ptzGetPath = "/API/PreviewChannel/PTZ/Get";
    /**
     * Three methods post here: getPtzDfRange, getPtzBallHeadCameraRange and getPtzRange.
     */
    public static final String ptzRangePath = "/API/PreviewChannel/PTZ/Range";
    public static final String ptzControlPath = "/API/PreviewChannel/PTZ/Control";

    public static final String floodlight2AudioAlarmGetPath = "/API/PreviewChannel/Floodlight2AudioAlarm/Get";
    public static final String floodlight2AudioAlarmSetPath = "/API/PreviewChannel/Floodlight2AudioAlarm/Set";
    public static final String manualAlarmGetPath = "/API/PreviewChannel/ManualAlarm/Get";
    public static final String manualAlarmSetPath = "/API/PreviewChannel/ManualAlarm/Set";

    /**
     * Takes a raw ApiRequest, so a payload of any type is accepted; the reply is parsed only as
     * the BaseResponse envelope, with EmptyData as its data.
     */
    public static Observable<BaseResponse<EmptyData>> controlPtz(Context context, ApiRequest ptzOperationRequest, ApiLoginInfo loginInfo) {
        // The anonymous TypeToken subclass keeps the generic type at runtime, which erasure would
        // otherwise drop; the same pattern is used for every body and reply type in this class.
        String json = GsonProvider.getGson().toJson(ptzOperationRequest, new TypeToken<ApiRequest>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, ptzControlPath), loginInfo.getCookie(), loginInfo.getToken(), json, new TypeToken<BaseResponse<EmptyData>>() {
        }.getType());
    }

    /**
     * Posts to the shared Get path and parses the reply into the DF parameter bean; the same reply
     * would be parsed into a ball-head bean by the two methods below, so the caller has to know
     * which kind of camera it is talking to.
     */
    public static Observable<BaseResponse<PtzDFGetParameterResponseBean>> getPtzDfParameter(Context context, ApiRequest<ChannelRequestBean> channelRequestBean, ApiLoginInfo loginInfo) {
        String json = GsonProvider.getGson().toJson(channelRequestBean, new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, ptzGetPath), loginInfo.getCookie(), loginInfo.getToken(), json, new TypeToken<BaseResponse<PtzDFGetParameterResponseBean>>() {
        }.getType());
    }

    /**
     * Posts to the shared Range path and parses the reply as the DF range bean.
     */
    public static Observable<BaseResponse<PtzDFRangeResponseBean>> getPtzDfRange(Context context, ApiRequest<ChannelRequestBean> channelRequestBean, ApiLoginInfo loginInfo) {
        String json = GsonProvider.getGson().toJson(channelRequestBean, new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, ptzRangePath), loginInfo.getCookie(), loginInfo.getToken(), json, new TypeToken<BaseResponse<PtzDFRangeResponseBean>>() {
        }.getType());
    }

    /**
     * Uses the same path and body as getPtzNewBallHeadCameraParameter; only the bean the reply is
     * parsed into differs.
     */
    public static Observable<BaseResponse<PtzOldBallHeadCameraGetParameterResponseBean>> getPtzOldBallHeadCameraParameter(Context context, ApiRequest<ChannelRequestBean> channelRequestBean, ApiLoginInfo loginInfo) {
        String json = GsonProvider.getGson().toJson(channelRequestBean, new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, ptzGetPath), loginInfo.getCookie(), loginInfo.getToken(), json, new TypeToken<BaseResponse<PtzOldBallHeadCameraGetParameterResponseBean>>() {
        }.getType());
    }

    public static Observable<BaseResponse<PtzNewBallHeadCameraGetParameterResponseBean>> getPtzNewBallHeadCameraParameter(Context context, ApiRequest<ChannelRequestBean> channelRequestBean, ApiLoginInfo loginInfo) {
        String json = GsonProvider.getGson().toJson(channelRequestBean, new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, ptzGetPath), loginInfo.getCookie(), loginInfo.getToken(), json, new TypeToken<BaseResponse<PtzNewBallHeadCameraGetParameterResponseBean>>() {
        }.getType());
    }

    /**
     * Uses the same path and body as getPtzDfRange, but parses the reply as the ball-head range
     * bean.
     */
    public static Observable<BaseResponse<PtzBallHeadCameraRangeResponseBean>> getPtzBallHeadCameraRange(Context context, ApiRequest<ChannelRequestBean> channelRequestBean, ApiLoginInfo loginInfo) {
        String json = GsonProvider.getGson().toJson(channelRequestBean, new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, ptzRangePath), loginInfo.getCookie(), loginInfo.getToken(), json, new TypeToken<BaseResponse<PtzBallHeadCameraRangeResponseBean>>() {
        }.getType());
    }

    /**
     * Calls loadJsonData without a TypeToken, so the reply comes back as a JSON String and parsing
     * is left to the caller.
     */
    public static Observable<String> getPtzParameter(Context context, ApiRequest<ChannelRequestBean> channelRequestBean, ApiLoginInfo loginInfo) {
        String json = GsonProvider.getGson().toJson(channelRequestBean, new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadJsonData(UrlBuilder.getUrl(loginInfo, ptzGetPath), loginInfo.getCookie(), loginInfo.getToken(), json);
    }

    /**
     * Returns the Range reply as a String, in the same way getPtzParameter does for the Get path.
     */
    public static Observable<String> getPtzRange(Context context, ApiRequest<ChannelRequestBean> channelRequestBean, ApiLoginInfo loginInfo) {
        String json = GsonProvider.getGson().toJson(channelRequestBean, new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadJsonData(UrlBuilder.getUrl(loginInfo, ptzRangePath), loginInfo.getCookie(), loginInfo.getToken(), json);
    }

    /**
     * Unlike the PTZ methods, it takes the bare bean and wraps it in a new ApiRequest itself.
     */
    public static Observable<BaseResponse<Floodlight2AudioAlarmResponseBean>> getFloodlight2AudioAlarm(Context context, ChannelRequestBean channelRequestBean, ApiLoginInfo loginInfo) {
        ApiRequest<ChannelRequestBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(channelRequestBean);
        String json = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, floodlight2AudioAlarmGetPath), loginInfo.getCookie(), loginInfo.getToken(), json, new TypeToken<BaseResponse<Floodlight2AudioAlarmResponseBean>>() {
        }.getType());
    }

    /**
     * Posts to the Set path with the request bean wrapped as the ApiRequest data.
     */
    public static Observable<BaseResponse<EmptyData>> setFloodlight2AudioAlarm(Context context, Floodlight2AudioAlarmRequestBean alarmConfig, ApiLoginInfo loginInfo) {
        ApiRequest<Floodlight2AudioAlarmRequestBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(alarmConfig);
        String json = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, floodlight2AudioAlarmSetPath), loginInfo.getCookie(), loginInfo.getToken(), json, new TypeToken<BaseResponse<EmptyData>>() {
        }.getType());
    }

    /**
     * Accepts the same bean type that getFloodlight2AudioAlarm returns and posts to the same Set
     * path; a bare null argument will not compile, because both overloads match it.
     */
    public static Observable<BaseResponse<EmptyData>> setFloodlight2AudioAlarm(Context context, Floodlight2AudioAlarmResponseBean alarmConfig, ApiLoginInfo loginInfo) {
        ApiRequest<Floodlight2AudioAlarmResponseBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(alarmConfig);
        String json = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, floodlight2AudioAlarmSetPath), loginInfo.getCookie(), loginInfo.getToken(), json, new TypeToken<BaseResponse<EmptyData>>() {
        }.getType());
    }

    /**
     * The reply's data is parsed as a map from String keys to Boolean values, so the set of keys
     * comes from the device, not from this code.
     */
    public static Observable<BaseResponse<Map<String, Boolean>>> getManualAlarmDataMap(Context context, EmptyData emptyData, ApiLoginInfo loginInfo) {
        ApiRequest<EmptyData> apiRequest = new ApiRequest<>();
        apiRequest.setData(emptyData);
        String json = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, manualAlarmGetPath), loginInfo.getCookie(), loginInfo.getToken(), json,
                new TypeToken<BaseResponse<Map<String, Boolean>>>() {
        }.getType());
    }

    /**
     * Nothing is wrapped in an ApiRequest here, so the string is sent exactly as given and must
     * already have the envelope that the other methods build by serializing an ApiRequest.
     */
    public static Observable<BaseResponse<EmptyData>> setManualAlarmData(Context context, String manualAlarmConfig, ApiLoginInfo loginInfo) {
        // The caller passes the request body as ready-made JSON.
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, manualAlarmSetPath), loginInfo.getCookie(), loginInfo.getToken(), manualAlarmConfig,
                new TypeToken<BaseResponse<EmptyData>>() {
        }.getType());
    }
}
