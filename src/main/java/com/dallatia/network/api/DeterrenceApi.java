/*
 * Wraps the three deterrence endpoints and returns the Observable from ApiImpl.loadData for each.
 * The Range call builds an empty ApiRequest itself, but the Get and Set calls take a request the
 * caller has already filled: a DeterrenceRequestBean for Get and the edited DeterrenceResponseBean
 * for Set. Each call serializes the request through an explicit TypeToken and parses the reply
 * into the bean type named by a second one.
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
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceResponseBean;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Range, Get and Set of the active deterrence (light and siren) settings of the channels.
 */
public class DeterrenceApi {
    /**
     * Endpoint paths, each passed with the login info to UrlBuilder.getUrl.
     */
    private static final String deterrenceRangePath = "/API/ChannelConfig/Deterrence/Range";
    private static final String deterrenceGetPath = "/API/ChannelConfig/Deterrence/Get";
    private static final String deterrenceSetPath = "/API/ChannelConfig/Deterrence/Set";

    /**
     * Reads the allowed values of the deterrence page with an empty request body.
     */
    public static Observable<BaseResponse<DeterrenceRangeBean>> getDeterrencePageRange(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<DeterrenceRangeBean>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, deterrenceRangePath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * The caller's ApiRequest is serialized unchanged; whatever its DeterrenceRequestBean holds
     * decides what is read, and this method adds only the cookie, the token and the URL.
     */
    public static Observable<BaseResponse<DeterrenceResponseBean>> getDeterrenceParamData(Context context, ApiRequest<DeterrenceRequestBean> reqParam, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();

        // The TypeToken has to name DeterrenceRequestBean to match reqParam, because Gson writes
        // the object by the type given here.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<DeterrenceRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<DeterrenceResponseBean>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, deterrenceGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Sends the caller's DeterrenceResponseBean, the same type that getDeterrenceParamData
     * returns, to the Set path, so a bean that was read, edited and rewrapped can be passed back;
     * the reply is EmptyData.
     */
    public static Observable<BaseResponse<EmptyData>> setDeterrenceScheduleData(Context context, ApiRequest<DeterrenceResponseBean> reqParam, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<DeterrenceResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, deterrenceSetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }
}
