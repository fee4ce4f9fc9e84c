/*
 * Builds the three video cover requests and returns the Observable from ApiImpl.loadData for each.
 * Range and Get send an empty ApiRequest; Set sends the caller's VideoCoverChannelsBean, the same
 * type that Get returns, so a bean read by Get can be edited and passed back. The Set reply is
 * parsed into ResultData rather than EmptyData. Every call reads the cookie and token from the
 * login info and forms its URL with UrlBuilder.
 */
package com.dallatia.network.core.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.core.model.ResultData;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsRangeBean;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Range, Get and Set of the video cover (privacy mask) areas of the channels.
 */
public class ChannelSettingApi {
    /**
     * Endpoint paths, each passed with the login info to UrlBuilder.getUrl.
     */
    private static final String videoCoverRangePath = "/API/ChannelConfig/VideoCover/Range";
    private static final String videoCoverGetPath = "/API/ChannelConfig/VideoCover/Get";
    private static final String videoCoverSetPath = "/API/ChannelConfig/VideoCover/Set";

    /**
     * Reads the allowed values of the video cover page with an empty request.
     */
    public static Observable<BaseResponse<VideoCoverChannelsRangeBean>> getVideoCoverRange(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<VideoCoverChannelsRangeBean>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, videoCoverRangePath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Reads the current cover areas; the VideoCoverChannelsBean returned is what setVideoCoverData
     * takes.
     */
    public static Observable<BaseResponse<VideoCoverChannelsBean>> getVideoCoverData(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<VideoCoverChannelsBean>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, videoCoverGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * The parameter order differs from the Range and Get calls: the bean comes before the login
     * info.
     */
    public static Observable<BaseResponse<ResultData>> setVideoCoverData(Context context, VideoCoverChannelsBean videoCoverChannelsBean, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<VideoCoverChannelsBean> reqParam = new ApiRequest();
        // The body is serialized before this method returns, so later edits to the bean do not
        // change the request.
        reqParam.setData(videoCoverChannelsBean);

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<VideoCoverChannelsBean>>() {
        }.getType());
        // The reply is typed as ResultData, so callers read the Set result from that bean and not
        // from EmptyData.
        Type type = new TypeToken<BaseResponse<ResultData>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, videoCoverSetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }
}
