/*
 * Builds the five cloud storage requests and returns, for each, the Observable that
 * ApiImpl.loadData gives back. Every method follows one pattern: read the cookie and token from
 * the login info, wrap the payload (or nothing) in an ApiRequest, serialize it with the shared
 * Gson through an explicit TypeToken, build the reply type the same way, form the URL with
 * UrlBuilder from the login info and an endpoint path, and call loadData. Range and Get send an
 * empty request, while Set and Activate send a CloudResponseBean, the type that Get returns. No
 * state is kept between calls.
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
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudActivateBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudTokenBean;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Cloud storage page: Range, Get and Set, activation of the cloud service and the Dropbox token.
 */
public class CloudApi {
    /**
     * Endpoint paths, each passed with the login info to UrlBuilder.getUrl to form the request
     * URL; one path per device action.
     */
    private static final String cloudRangePath = "/API/StorageConfig/Cloud/Range";
    private static final String cloudGetPath = "/API/StorageConfig/Cloud/Get";
    private static final String cloudSetPath = "/API/StorageConfig/Cloud/Set";
    private static final String cloudActivatePath = "/API/StorageConfig/Cloud/Activate";
    private static final String dropboxTokenSetPath = "/API/StorageConfig/Cloud/DropboxToken/Set";

    /**
     * Reads the value ranges of the cloud page; the body is an ApiRequest with no data set.
     */
    public static Observable<BaseResponse<CloudRangeBean>> getCloudRangeInfo(Context context, ApiLoginInfo apiLoginInfo) {
        // The cookie goes into loadData's userid argument, and the token goes next to it.
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        // The anonymous TypeToken subclass keeps the generic type ApiRequest<EmptyData>, which
        // erasure would otherwise lose, so Gson writes the request against the right type.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        // The captured BaseResponse<CloudRangeBean> type is what loadData is told to parse the
        // reply into.
        Type type = new TypeToken<BaseResponse<CloudRangeBean>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, cloudRangePath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Reads the current cloud settings; the CloudResponseBean returned is the type that
     * setCloudParam and activateCloud send back.
     */
    public static Observable<BaseResponse<CloudResponseBean>> getCloudParam(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<CloudResponseBean>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, cloudGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Writes the given settings, and the reply is parsed as EmptyData.
     */
    public static Observable<BaseResponse<EmptyData>> setCloudParam(Context context, ApiLoginInfo apiLoginInfo, CloudResponseBean cloudResponseBean) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<CloudResponseBean> reqParam = new ApiRequest();
        // The bean is sent as given, with no field checked or filled in here; it is serialized
        // into json before the method returns, so later edits to it do not change this request.
        reqParam.setData(cloudResponseBean);

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<CloudResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, cloudSetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Sends the current cloud settings; the reply tells where the user completes the activation.
     */
    public static Observable<BaseResponse<CloudActivateBean>> activateCloud(Context context, ApiLoginInfo apiLoginInfo, CloudResponseBean cloudResponseBean) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<CloudResponseBean> reqParam = new ApiRequest();
        reqParam.setData(cloudResponseBean);

        // The body is the same as in setCloudParam; only the path and the reply type
        // CloudActivateBean differ.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<CloudResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<CloudActivateBean>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, cloudActivatePath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Sends the token bean to the DropboxToken Set path; the reply is parsed as EmptyData.
     */
    public static Observable<BaseResponse<EmptyData>> setDropboxToken(Context context, ApiLoginInfo apiLoginInfo, CloudTokenBean cloudTokenBean) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<CloudTokenBean> reqParam = new ApiRequest();
        reqParam.setData(cloudTokenBean);

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<CloudTokenBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, dropboxTokenSetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }
}
