/*
 * Exposes the channel OSD endpoints (range, get and set) as RxJava Observables through the shared
 * ApiImpl loader. Get and set both use LiveSettingBean, so a value read with getPageData can be
 * edited and passed to setPageData. Range returns LiveSettingRange, which describes the allowed
 * values. Every call serializes an ApiRequest with the shared Gson and pairs it with a TypeToken
 * naming the expected BaseResponse.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.channel.live.LiveSettingBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.live.LiveSettingRange;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class OsdConfigApi {
    private static final String osdRangePath = "/API/ChannelConfig/OSD/Range";
    private static final String osdGetPath = "/API/ChannelConfig/OSD/Get";
    private static final String osdSetPath = "/API/ChannelConfig/OSD/Set";

    public static Observable<BaseResponse<LiveSettingBean>> getPageData(Context context, ApiLoginInfo apiLoginInfo) {
        // No setData call here, so the body carries whatever data a fresh ApiRequest holds by
        // default. The path alone selects the read.
        ApiRequest<EmptyData> apiRequest = new ApiRequest<>();
        // The TypeToken subclass preserves the full generic type for Gson, since ApiRequest's type
        // argument is erased at runtime.
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        // This Type must agree with the method's return type; a Type value is not checked against
        // generics by the compiler.
        Type type = new TypeToken<BaseResponse<LiveSettingBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, osdGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    public static Observable<BaseResponse<LiveSettingRange>> getPageRange(Context context,
                                                                          ApiLoginInfo apiLoginInfo) {
        // Same empty request as getPageData; only the path and the LiveSettingRange reply type
        // differ.
        ApiRequest<EmptyData> apiRequest = new ApiRequest<>();
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<LiveSettingRange>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, osdRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    public static Observable<BaseResponse<EmptyData>> setPageData(Context context,
                                                                  ApiLoginInfo apiLoginInfo,
                                                                  LiveSettingBean osdConfig) {

        // The edited settings object becomes the request's data. The reply is read as EmptyData,
        // so only the response wrapper comes back.
        ApiRequest<LiveSettingBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(osdConfig);
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<LiveSettingBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, osdSetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

}
