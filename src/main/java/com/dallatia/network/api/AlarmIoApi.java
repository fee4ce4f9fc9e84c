/*
 * Builds three IO alarm configuration calls: read the current settings, read the ranges, and write
 * new settings. Each method takes the cookie and token from ApiLoginInfo, serializes an ApiRequest
 * envelope with Gson, resolves a fixed path through UrlBuilder, and hands everything to the
 * ApiImpl instance for the Context, returning its Observable. The calls share only the path
 * constants.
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
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmRange;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class AlarmIoApi {
    /**
     * Relative paths that UrlBuilder.getUrl combines with apiLoginInfo; only the last segment
     * differs between them.
     */
    private static final String ioAlarmRangePath = "/API/AlarmConfig/IO/Range";
    private static final String ioAlarmGetPath = "/API/AlarmConfig/IO/Get";
    private static final String ioAlarmSetPath = "/API/AlarmConfig/IO/Set";

    /**
     * The request needs no payload, so an ApiRequest<EmptyData> with no data set is sent.
     * apiLoginInfo must not be null, since its getters run first.
     */
    public static Observable<BaseResponse<IoAlarmBean>> getAlarmIoConfig(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        // The anonymous TypeToken subclass keeps the generic argument that erasure would drop, so
        // Gson serializes against ApiRequest<EmptyData>.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<IoAlarmBean>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, ioAlarmGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Same flow as the get call, but targets the Range path and parses data as IoAlarmRange.
     */
    public static Observable<BaseResponse<IoAlarmRange>> getAlarmIoRange(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<IoAlarmRange>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, ioAlarmRangePath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * ioAlarmBean is put in the data slot before serialization. The reply parses data as
     * EmptyData, so only the envelope fields report the outcome.
     */
    public static Observable<BaseResponse<EmptyData>> setAlarmIoConfig(Context context, ApiLoginInfo apiLoginInfo, IoAlarmBean ioAlarmBean) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<IoAlarmBean> reqParam = new ApiRequest();
        reqParam.setData(ioAlarmBean);

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<IoAlarmBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, ioAlarmSetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }
}
