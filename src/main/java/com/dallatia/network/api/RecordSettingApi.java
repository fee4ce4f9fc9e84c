/*
 * Reads, writes and fetches the allowed ranges for the device's record configuration. Each call
 * serializes an ApiRequest with the shared Gson instance, builds the URL from the login and a
 * private path, and posts it through the ApiImpl singleton with the login's cookie and token. The
 * Get call takes a request bean and returns a response bean, and the Set call takes that same
 * response bean type, so a configuration that was read can be changed and sent back. The range
 * call sends an envelope with no data.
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
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingResponseBean;

import io.reactivex.Observable;

public class RecordSettingApi {

    private static final String recordConfigRangePath = "/API/RecordConfig/Range";
    private static final String recordConfigGetPath = "/API/RecordConfig/Get";
    private static final String recordConfigSetPath = "/API/RecordConfig/Set";

    /**
     * Sends the request bean wrapped in an ApiRequest and parses the reply into the settings bean
     * that setRecordSettingParamData accepts.
     */
    public static Observable<BaseResponse<RecordSettingResponseBean>> getRecordSettingParamData(Context context, ApiRequest<RecordSettingRequestBean> request, ApiLoginInfo loginInfo) {
        String jsonBody = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<RecordSettingRequestBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, recordConfigGetPath), loginInfo.getCookie(), loginInfo.getToken(), jsonBody,
                new TypeToken<BaseResponse<RecordSettingResponseBean>>() {
                }.getType());
    }

    /**
     * The reply is parsed only as the BaseResponse envelope with EmptyData as its data, so no
     * updated settings are returned.
     */
    public static Observable<BaseResponse<EmptyData>> setRecordSettingParamData(Context context, ApiRequest<RecordSettingResponseBean> request, ApiLoginInfo loginInfo) {
        String jsonBody = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<RecordSettingResponseBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, recordConfigSetPath), loginInfo.getCookie(), loginInfo.getToken(), jsonBody,
                new TypeToken<BaseResponse<EmptyData>>() {
                }.getType());
    }

    /**
     * Needs only the login; it builds an ApiRequest with no data set, and the reply is parsed as
     * the range bean.
     */
    public static Observable<BaseResponse<RecordSettingRangeBean>> getRecordSettingPageRange(Context context, ApiLoginInfo loginInfo) {
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String jsonBody = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, recordConfigRangePath), loginInfo.getCookie(), loginInfo.getToken(), jsonBody,
                new TypeToken<BaseResponse<RecordSettingRangeBean>>() {
                }.getType());
    }
}
