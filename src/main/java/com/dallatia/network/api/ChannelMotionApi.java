/*
 * Wraps the channel motion alarm endpoints as RxJava Observables: fetching allowed ranges, reading
 * current parameters and saving new ones. Each method serializes the caller's ApiRequest with the
 * shared Gson and a TypeToken, builds the URL from the login info, and hands the session cookie,
 * token and reply type to ApiImpl.loadData. The getter's reply bean is the setter's request bean,
 * so parameters can be read, changed and written back.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionResponseBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class ChannelMotionApi {

    /**
     * Range and parameter queries both take a ChannelMotionRequestBean request, so one request
     * object can serve both calls; only the path and the reply type differ.
     */
    public static Observable<BaseResponse<ChannelMotionRangeBean>> getChannelMotionPageRange(Context context,
            ApiRequest<ChannelMotionRequestBean> request, ApiLoginInfo apiLoginInfo){

        String body = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelMotionRequestBean>>() {
        }.getType());
        Type returnType = new TypeToken<BaseResponse<ChannelMotionRangeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(
                UrlBuilder.getUrl(apiLoginInfo, motionRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);
    }

    public static Observable<BaseResponse<ChannelMotionResponseBean>> getChannelMotionParamData(Context context,
            ApiRequest<ChannelMotionRequestBean> request, ApiLoginInfo apiLoginInfo){

        String body = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelMotionRequestBean>>() {
        }.getType());
        Type returnType = new TypeToken<BaseResponse<ChannelMotionResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, motionGetPath),
                        apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);

    }

    /**
     * Sends the same bean type that getChannelMotionParamData returns; the reply has no payload
     * beyond the BaseResponse envelope.
     */
    public static Observable<BaseResponse<EmptyData>> setChannelMotionParamData(Context context,
            ApiRequest<ChannelMotionResponseBean> request, ApiLoginInfo apiLoginInfo){

        String body = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelMotionResponseBean>>() {
        }.getType());
        Type returnType = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, motionSetPath),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);

    }

    public static final String channelConfigName = "ChannelConfig";

    private static final String motionRangePath = "/API/AlarmConfig/Motion/Range";

    private static final String motionGetPath = "/API/AlarmConfig/Motion/Get";

    private static final String motionSetPath = "/API/AlarmConfig/Motion/Set";

}
