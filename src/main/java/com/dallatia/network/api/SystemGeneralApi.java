/*
 * Reads and writes the general system settings through two fixed paths. Both methods take a
 * caller-built ApiRequest<SystemGenInfoBean> and serialize it with Gson. They resolve the path
 * with UrlBuilder and pass the cookie, token, body and reply Type to ApiImpl.loadData.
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
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class SystemGeneralApi {
    /**
     * Public constants, so code outside this class can read the paths directly.
     */
    public final static String generalSetPath = "/API/SystemConfig/General/Set";
    public final static String generalGetPath = "/API/SystemConfig/General/Get";

    /**
     * The get call also takes a request typed with SystemGenInfoBean, so the caller supplies the
     * envelope, with or without data.
     */
    public static Observable<BaseResponse<SystemGenInfoBean>> getSystemGenInfo(Context context, ApiRequest<SystemGenInfoBean> reqParam, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<SystemGenInfoBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<SystemGenInfoBean>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, generalGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    public static Observable<BaseResponse<SystemGenInfoBean>> setSystemGenInfo(Context context, ApiRequest<SystemGenInfoBean> reqParam, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<SystemGenInfoBean>>() {
        }.getType());
        // With Object as the data type, Gson builds data from generic maps, lists, strings,
        // numbers and booleans rather than a bean.
        Type type = new TypeToken<BaseResponse<Object>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, generalSetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

}
