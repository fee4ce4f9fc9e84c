/*
 * Reads, ranges and saves the email schedule on a device. The get and set methods take a
 * ready-built ApiRequest from the caller and only serialize it; the range method builds an empty
 * one itself. Each call serializes with an explicit parameterized TypeToken, builds the URL from
 * the login info and a private path, and returns the Observable from ApiImpl.loadData.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule.EmailScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule.EmailScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule.EmailScheduleResponseBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class EmailScheduleApi {
    private final static String emailScheduleRangePath = "/API/Schedules/Email/Range";
    private final static String emailScheduleGetPath = "/API/Schedules/Email/Get";
    private final static String emailScheduleSetPath = "/API/Schedules/Email/Set";

    /**
     * 获取EMail schedule数据
     */
    public static Observable<BaseResponse<EmailScheduleResponseBean>> getEmailScheduleData(Context context,
            ApiRequest<EmailScheduleRequestBean> emailScheduleRequest, ApiLoginInfo loginInfo) {

        // Both types are captured by anonymous TypeToken subclasses because generic arguments are
        // erased at runtime.
        Type reqType = new TypeToken<ApiRequest<EmailScheduleRequestBean>>() {
        }.getType();

        Type resultType = new TypeToken<BaseResponse<EmailScheduleResponseBean>>() {
        }.getType();

        String req = GsonProvider.getGson().toJson(emailScheduleRequest, reqType);

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, emailScheduleGetPath),
                loginInfo.getCookie(), loginInfo.getToken(), req, resultType);
    }

    /**
     * 获取Email schedule范围
     */
    public static Observable<BaseResponse<EmailScheduleRangeBean>> getEmailSchedulePageRange(Context context,
            ApiLoginInfo loginInfo) {
        // The range query has no payload, so an empty ApiRequest is created here rather than taken
        // from the caller.
        ApiRequest<EmptyData> apiRequest = new ApiRequest<>();
        Type reqType = new TypeToken<ApiRequest<EmptyData>>() {
        }.getType();

        Type resultType = new TypeToken<BaseResponse<EmailScheduleRangeBean>>() {
        }.getType();

        String req = GsonProvider.getGson().toJson(apiRequest, reqType);

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, emailScheduleRangePath), loginInfo.getCookie(),
                loginInfo.getToken(), req, resultType);
    }

    /**
     * 设置Email schedule数据
     */
    public static Observable<BaseResponse<EmptyData>> setEmailScheduleData(Context context,
            ApiRequest<EmailScheduleResponseBean> emailScheduleRequest, ApiLoginInfo loginInfo) {

        // The request wraps EmailScheduleResponseBean, the same type getEmailScheduleData returns,
        // so fetched data can be edited and sent back; the reply carries only EmptyData.
        Type reqType = new TypeToken<ApiRequest<EmailScheduleResponseBean>>() {
        }.getType();

        Type resultType = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();

        String req = GsonProvider.getGson().toJson(emailScheduleRequest, reqType);
        // These methods take context, request, then loginInfo, while the other API classes here
        // take login info second.
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, emailScheduleSetPath), loginInfo.getCookie(),
                loginInfo.getToken(), req, resultType);

    }

}
