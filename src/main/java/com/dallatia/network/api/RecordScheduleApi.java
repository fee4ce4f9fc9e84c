/*
 * Reads, writes and fetches the allowed ranges for the device's recording schedule. Each call
 * serializes an ApiRequest with the shared Gson instance, builds the URL from the login and a
 * private path, and posts it through the ApiImpl singleton with the login's cookie and token. The
 * Get call takes a request bean and returns a response bean, and the Set call takes that same
 * response bean type, so a schedule that was read can be changed and sent back. The range call
 * needs no input from the caller.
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
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleResponseBean;

import io.reactivex.Observable;

public class RecordScheduleApi {

    /**
     * The paths are private, so these three endpoints are reached only through this class's
     * methods.
     */
    private static final String recordScheduleRangePath = "/API/Schedules/Record/Range";
    private static final String recordScheduleGetPath = "/API/Schedules/Record/Get";
    private static final String recordScheduleSetPath = "/API/Schedules/Record/Set";

    public static Observable<BaseResponse<RecordScheduleResponseBean>> getRecordScheduleData(Context context, ApiRequest<RecordScheduleRequestBean> request, ApiLoginInfo loginInfo) {
        String jsonBody = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<RecordScheduleRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, recordScheduleGetPath), loginInfo.getCookie(), loginInfo.getToken(), jsonBody,
                new TypeToken<BaseResponse<RecordScheduleResponseBean>>() {
                }.getType());
    }

    /**
     * The body's data is the bean type that getRecordScheduleData returns, and the reply is parsed
     * only as the envelope with EmptyData as its data.
     */
    public static Observable<BaseResponse<EmptyData>> setRecordScheduleData(Context context, ApiRequest<RecordScheduleResponseBean> request, ApiLoginInfo loginInfo) {
        String jsonBody = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<RecordScheduleResponseBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, recordScheduleSetPath), loginInfo.getCookie(), loginInfo.getToken(), jsonBody,
                new TypeToken<BaseResponse<EmptyData>>() {
                }.getType());
    }

    /**
     * Takes no request bean; the body is an ApiRequest whose data is never set.
     */
    public static Observable<BaseResponse<RecordScheduleRangeBean>> getRecordSchedulePageRange(Context context, ApiLoginInfo loginInfo) {
        // No setData call follows, so only what ApiRequest holds by default is serialized.
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String jsonBody = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, recordScheduleRangePath), loginInfo.getCookie(), loginInfo.getToken(), jsonBody,
                new TypeToken<BaseResponse<RecordScheduleRangeBean>>() {
                }.getType());
    }
}
