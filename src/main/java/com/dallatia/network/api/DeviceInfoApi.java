/*
 * Fetches the device information page with an empty request and parses the reply into
 * DeviceInfoResponseBean, returning the Observable from ApiImpl.loadData.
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
import com.dallatia.network.dallatia.bean.DeviceInfoResponseBean;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * The device information page, read for the support_* switches it reports.
 */
public class DeviceInfoApi {
    private static final String deviceInfoGetPath = "/API/SystemInfo/DeviceInfo/Get";

    /**
     * Each call builds a fresh empty ApiRequest; the cookie goes into loadData's userid argument,
     * next to the token, and the URL comes from UrlBuilder with the login info.
     */
    public static Observable<BaseResponse<DeviceInfoResponseBean>> getDeviceInfoParameter(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        // The TypeToken keeps the generic type ApiRequest<EmptyData> for Gson, which erasure would
        // otherwise drop.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<DeviceInfoResponseBean>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, deviceInfoGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }
}
