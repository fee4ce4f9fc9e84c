/*
 * Wraps the alarm schedule endpoints: fetch a schedule, fetch the ranges, and submit an edited
 * schedule. The get and set calls take a caller-built ApiRequest, so the caller fills its data
 * first. Only the range call builds its own empty envelope. Every method serializes the envelope
 * with Gson and joins a fixed path through UrlBuilder. It then passes the cookie, token, body and
 * target Type to ApiImpl's loadData and returns that Observable unchanged.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleResponseBean;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class AlarmScheduleApi {
    /**
     * Range, Get and Set share the /API/Schedules/Alarm prefix and differ only in the final
     * segment.
     */
    private final static String alarmScheduleRangePath = "/API/Schedules/Alarm/Range";
    private final static String alarmScheduleGetPath = "/API/Schedules/Alarm/Get";
    private final static String alarmScheduleSetPath = "/API/Schedules/Alarm/Set";

    /**
     * Request and reply use different beans: the body is typed as AlarmScheduleRequestBean, while
     * the reply's data parses as AlarmScheduleResponseBean.
     */
    public static Observable<BaseResponse<AlarmScheduleResponseBean>> getAlarmScheduleData(Context context, ApiRequest<AlarmScheduleRequestBean> reqParam, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<AlarmScheduleRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<AlarmScheduleResponseBean>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, alarmScheduleGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * No input beyond login info is needed, so an empty ApiRequest<EmptyData> is serialized.
     */
    public static Observable<BaseResponse<AlarmScheduleRangeBean>> getAlarmSchedulePageRange(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<AlarmScheduleRangeBean>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, alarmScheduleRangePath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * The body uses the response-bean shape. A schedule read through getAlarmScheduleData can
     * therefore be edited and sent back here inside an ApiRequest, and the reply's data parses as
     * EmptyData.
     */
    public static Observable<BaseResponse<EmptyData>> setAlarmScheduleData(Context context, ApiRequest<AlarmScheduleResponseBean> reqParam, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();

        // The TypeToken gives Gson the full generic type of reqParam, which reqParam.getClass()
        // would lose to erasure.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<AlarmScheduleResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, alarmScheduleSetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }
}
