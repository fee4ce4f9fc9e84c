/*
 * Reads, fetches ranges for, and writes the smart home network settings. Each method takes a
 * caller-built ApiRequest and serializes it with Gson. All three target one shared base path, and
 * the action segment is appended after UrlBuilder returns. The cookie and token from ApiLoginInfo
 * go to ApiImpl.loadData with the body and the Type the reply should parse into.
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
import com.dallatia.network.dallatia.bean.SmartHomePageGetRequest;
import com.dallatia.network.dallatia.bean.SmartHomePageGetResponse;
import com.dallatia.network.dallatia.bean.SmartHomePageSetRequest;
import com.dallatia.network.dallatia.bean.SmartHomeRangeBean;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class SmartHomeApi {

    public static Observable<BaseResponse<SmartHomePageGetResponse>> getSmartHomePageParameter(
            Context context,
            ApiRequest<SmartHomePageGetRequest> reqParam,
            ApiLoginInfo apiLoginInfo
    ) {

        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<SmartHomePageGetRequest>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<SmartHomePageGetResponse>>() {
        }.getType();
        // The path ends in a slash, so the action name appended after getUrl becomes its own
        // segment, e.g. the base plus "Get" gives .../SMARTHOME/Get.
        final String path = "/API/NetworkConfig/SMARTHOME/";
        // The suffix is added after UrlBuilder runs, so getUrl only ever receives the shared base
        // path.
        String url = UrlBuilder.getUrl(apiLoginInfo, path) + "Get";

        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Reuses the get request type as its body. Only the "Range" suffix and the reply's data type,
     * SmartHomeRangeBean, differ from the get call.
     */
    public static Observable<BaseResponse<SmartHomeRangeBean>> getSmartHomePageParameterRange(
            Context context,
            ApiRequest<SmartHomePageGetRequest> reqParam,
            ApiLoginInfo apiLoginInfo
    ) {

        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<SmartHomePageGetRequest>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<SmartHomeRangeBean>>() {
        }.getType();
        final String path = "/API/NetworkConfig/SMARTHOME/";
        String url = UrlBuilder.getUrl(apiLoginInfo, path) + "Range";

        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * The reply parses data as SmartHomePageSetRequest, the same class as the body sent.
     */
    public static Observable<BaseResponse<SmartHomePageSetRequest>> setSmartHomePageParameter(
            Context context,
            ApiRequest<SmartHomePageSetRequest> reqParam,
            ApiLoginInfo apiLoginInfo
    ) {

        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<SmartHomePageSetRequest>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<SmartHomePageSetRequest>>() {
        }.getType();
        final String path = "/API/NetworkConfig/SMARTHOME/";
        // The "Set" suffix picks the write action on the same base path.
        String url = UrlBuilder.getUrl(apiLoginInfo, path) + "Set";

        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }
}
