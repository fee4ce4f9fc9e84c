/*
 * Fetches the list of setting pages, sending the caller's DevicePageRequestBean and parsing the
 * reply into DevicePageResponseBean through ApiImpl.loadData.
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
import com.dallatia.network.dallatia.bean.DevicePageRequestBean;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * The list of setting pages (main menus and their sub pages) that the device offers.
 */
public class DevicePageApi {
    private static final String devicePageGetPath = "/API/Login/DevicePage/Get";

    /**
     * The request is built by the caller and serialized unchanged; this method adds only the
     * cookie, the token and the URL formed by UrlBuilder from the login info.
     */
    public static Observable<BaseResponse<DevicePageResponseBean>> getDevicePageParameter(Context context, ApiRequest<DevicePageRequestBean> reqParam, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();

        // The anonymous TypeToken keeps DevicePageRequestBean in the type for Gson despite
        // erasure.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<DevicePageRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<DevicePageResponseBean>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, devicePageGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }
}
