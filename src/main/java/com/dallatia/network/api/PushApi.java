/*
 * Calls the device's push endpoints to get an access token, query push parameters and subscribe.
 * Each method turns its ApiRequest into JSON with the shared Gson instance, builds the URL from
 * the login through UrlBuilder, and passes the URL, cookie, token and body to the ApiImpl
 * singleton. A TypeToken tells loadData which bean to parse the reply into.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.DallatiaQueryResBean;
import com.dallatia.network.dallatia.bean.DallatiaRequestBean;
import com.dallatia.network.dallatia.bean.DallatiaResponseBean;
import com.dallatia.network.dallatia.bean.DallatiaSubscribeRequestBean;

import io.reactivex.Observable;

public class PushApi {

    /**
     * The endpoint path comes from the caller and is joined to the login's address by UrlBuilder,
     * while the other two methods use fixed paths.
     */
    public static Observable<BaseResponse<DallatiaResponseBean>> getAccessToken(Context context, ApiRequest<DallatiaRequestBean> request, ApiLoginInfo loginInfo, String path) {
        String jsonBody = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<DallatiaRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, path), loginInfo.getCookie(), loginInfo.getToken(), jsonBody, new TypeToken<BaseResponse<DallatiaResponseBean>>() {
        }.getType());
    }

    /**
     * Sends the same request type as getAccessToken but to a fixed query path, and parses the
     * reply as a DallatiaQueryResBean.
     */
    public static Observable<BaseResponse<DallatiaQueryResBean>> getQueryParamter(Context context, ApiRequest<DallatiaRequestBean> request, ApiLoginInfo loginInfo) {
        String jsonBody = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<DallatiaRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, "/API/Push/Query"), loginInfo.getCookie(), loginInfo.getToken(), jsonBody, new TypeToken<BaseResponse<DallatiaQueryResBean>>() {
        }.getType());
    }

    /**
     * The declared return type says BaseResponse<String>, but the reply is parsed as
     * BaseResponse<DallatiaResponseBean>; the compiler does not catch this because the Type
     * argument is not tied to the generic return type.
     */
    public static Observable<BaseResponse<String>> subscribeWithApi(Context context, ApiRequest<DallatiaSubscribeRequestBean> request, ApiLoginInfo loginInfo) {
        String jsonBody = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<DallatiaSubscribeRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, "/API/Push/Subscribe"), loginInfo.getCookie(), loginInfo.getToken(), jsonBody, new TypeToken<BaseResponse<DallatiaResponseBean>>() {
        }.getType());
    }
}
