/*
 * Wraps six endpoints in two groups, the PIR alarm page and the PIR channel page, each with Range,
 * Get and Set. Every method reads the cookie and token from the login info, wraps its payload in
 * an ApiRequest (empty for Range and Get, the given config for Set), serializes it with the shared
 * Gson through an explicit TypeToken, and returns the Observable from ApiImpl.loadData with the
 * reply typed by a second TypeToken. The two groups use different bean types, so a config read
 * from one page matches only its own page's Set method.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.pir.PirAlarmConfig;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.pir.PirAlarmConfigRange;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfig;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfigRange;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Range, Get and Set of the PIR alarm settings (alarm page) and of the PIR channel settings.
 */
public class PirAlarmApi {
    /**
     * Paths for the alarm page under AlarmConfig and for the channel page under ChannelConfig;
     * each Range, Get and Set trio belongs to one page.
     */
    private static final String pirAlarmRangePath = "/API/AlarmConfig/PIR/Range";
    private static final String pirAlarmGetPath = "/API/AlarmConfig/PIR/Get";
    private static final String pirAlarmSetPath = "/API/AlarmConfig/PIR/Set";
    private static final String pirChannelRangePath = "/API/ChannelConfig/PIR/Range";
    private static final String pirChannelGetPath = "/API/ChannelConfig/PIR/Get";
    private static final String pirChannelSetPath = "/API/ChannelConfig/PIR/Set";

    /**
     * Reads the allowed values of the alarm page with an empty request.
     */
    public static Observable<BaseResponse<PirAlarmConfigRange>> getPirAlarmConfigRange(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        // The TypeToken keeps the generic type ApiRequest<EmptyData> so Gson writes the empty
        // request against it.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<PirAlarmConfigRange>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, pirAlarmRangePath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Reads the current alarm page settings; the PirAlarmConfig returned is what setPirAlarmConfig
     * takes.
     */
    public static Observable<BaseResponse<PirAlarmConfig>> getPirAlarmConfig(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<PirAlarmConfig>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, pirAlarmGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Sends the whole config object, with nothing checked here; the reply is parsed as EmptyData.
     */
    public static Observable<BaseResponse<EmptyData>> setPirAlarmConfig(Context context, ApiLoginInfo apiLoginInfo, PirAlarmConfig pirAlarmConfig) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<PirAlarmConfig> reqParam = new ApiRequest();
        // The body is serialized into json before this method returns, so later changes to the
        // bean do not alter this request.
        reqParam.setData(pirAlarmConfig);

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<PirAlarmConfig>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, pirAlarmSetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Reads the allowed values of the channel page with an empty request.
     */
    public static Observable<BaseResponse<PirChannelConfigRange>> getPirChannelConfigRange(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<PirChannelConfigRange>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, pirChannelRangePath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Reads the current channel page settings; the PirChannelConfig returned is what
     * setPirChannelConfig takes.
     */
    public static Observable<BaseResponse<PirChannelConfig>> getPirChannelConfig(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<PirChannelConfig>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, pirChannelGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Follows the same steps as setPirAlarmConfig, with the channel bean and the channel Set path.
     */
    public static Observable<BaseResponse<EmptyData>> setPirChannelConfig(Context context, ApiLoginInfo apiLoginInfo, PirChannelConfig pirChannelConfig) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<PirChannelConfig> reqParam = new ApiRequest();
        reqParam.setData(pirChannelConfig);

        // The TypeToken has to name PirChannelConfig to match the data set above, because Gson
        // writes the object by this type.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<PirChannelConfig>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, pirChannelSetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }
}
