/*
 * Wraps three motion-alarm endpoints as RxJava Observables: read the current config, read the
 * allowed value ranges, and write a config. Each method puts a payload into ApiRequest and
 * serializes it with the shared Gson. It then builds a TypeToken for the expected BaseResponse and
 * hands the URL, the login's cookie and token, the JSON body and that Type to ApiImpl.loadData.
 * Only the path, the payload and the reply type differ between the three methods.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.MotionAlarmConfig;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.MotionAlarmConfigRange;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.MotionAlarmConfigRequest;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class MotionAlarmApi {
    private static final String motionGetPath = "/API/AlarmConfig/Motion/Get";
    private static final String motionSetPath = "/API/AlarmConfig/Motion/Set";
    private static final String motionRangePath = "/API/AlarmConfig/Motion/Range";

    /**
     * 获取动测配置
     */
    public static Observable<BaseResponse<MotionAlarmConfig>> getMotionAlarmConfig(Context context,
                                                                                   ApiLoginInfo apiLoginInfo) {
        // Get and Range both send a new default MotionAlarmConfigRequest as data, so their bodies
        // match and only the path picks the endpoint.
        ApiRequest<MotionAlarmConfigRequest> apiRequest = new ApiRequest<>();
        apiRequest.setData(new MotionAlarmConfigRequest());
        // The anonymous TypeToken subclass keeps the generic argument that erasure would drop.
        // That lets Gson serialize data as MotionAlarmConfigRequest and not through the raw
        // ApiRequest type.
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<MotionAlarmConfigRequest>>() {
        }.getType());
        // This runtime Type tells the loader how to parse the reply. Keep it in step with the
        // declared return type, because the compiler does not link a Type value to the
        // Observable's type argument.
        Type type = new TypeToken<BaseResponse<MotionAlarmConfig>>() {
        }.getType();
        // The URL comes from UrlBuilder combining the login info with the path. Cookie and token
        // are read fresh from apiLoginInfo on each call.
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, motionGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    /**
     * 获取动测数据范围配置
     */
    public static Observable<BaseResponse<MotionAlarmConfigRange>> getMotionAlarmConfigRange(Context context,
                                                                                             ApiLoginInfo apiLoginInfo) {
        // Identical request to getMotionAlarmConfig except for the range path and the
        // MotionAlarmConfigRange reply type.
        ApiRequest<MotionAlarmConfigRequest> apiRequest = new ApiRequest<>();
        apiRequest.setData(new MotionAlarmConfigRequest());
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<MotionAlarmConfigRequest>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<MotionAlarmConfigRange>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, motionRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    /**
     * 设置动测配置
     */
    public static Observable<BaseResponse<EmptyData>> setMotionAlarmConfig(Context context,
                                                                           ApiLoginInfo apiLoginInfo,
                                                                           MotionAlarmConfig motionAlarmConfig) {
        // The caller's config is sent as data; an object obtained from getMotionAlarmConfig can be
        // edited and passed back here.
        ApiRequest<MotionAlarmConfig> apiRequest = new ApiRequest<>();
        apiRequest.setData(motionAlarmConfig);
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<MotionAlarmConfig>>() {
        }.getType());
        // The reply is parsed as BaseResponse<EmptyData>, so no data payload is expected back from
        // a set.
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, motionSetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }
}
