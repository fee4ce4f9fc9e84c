/*
 * Exposes four system-setting groups (date/time, DST, NTP and general) as RxJava Observables. Each
 * group has a Range, Get and Set endpoint. Reads send an ApiRequest with no data set, while writes
 * send the caller's bean as data. The same Get bean type is used for reading and writing, so a
 * value can be fetched, edited and sent back. Every method serializes with the shared Gson, names
 * the reply type with a TypeToken, and passes URL, login cookie, token, body and type to
 * ApiImpl.loadData. No state is held between calls; each request rebuilds its body and reads
 * credentials from apiLoginInfo.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DateTimeGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DateTimeRangeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DstGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DstRangeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.NtpGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.NtpRangeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.GeneralGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.GeneralRangeResponseBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class SystemConfigApi {

    /**
     * Each group follows the same Range/Get/Set pattern. Range describes permitted values, Get
     * reads current values, and Set writes them.
     */
    private static final String dateTimeRangePath = "/API/SystemConfig/DateTime/Range";
    private static final String dateTimeGetPath = "/API/SystemConfig/DateTime/Get";
    private static final String dateTimeSetPath = "/API/SystemConfig/DateTime/Set";

    /**
     * Daylight-saving endpoints, used by getDstRange, getDst and setDst.
     */
    private static final String dstRangePath = "/API/SystemConfig/DST/Range";
    private static final String dstGetPath = "/API/SystemConfig/DST/Get";
    private static final String dstSetPath = "/API/SystemConfig/DST/Set";

    /**
     * NTP endpoints, used by getNtpRange, getNtp and setNtp.
     */
    private static final String ntpRangePath = "/API/SystemConfig/NTP/Range";
    private static final String ntpGetPath = "/API/SystemConfig/NTP/Get";
    private static final String ntpSetPath = "/API/SystemConfig/NTP/Set";

    /**
     * General-parameter endpoints, used by getGeneralRange, getGeneral and setGeneralParameter.
     */
    private static final String generalRangePath = "/API/SystemConfig/General/Range";
    private static final String generalGetPath = "/API/SystemConfig/General/Get";
    private static final String generalSetPath = "/API/SystemConfig/General/Set";

    /**
     * Sends an ApiRequest with no data to the DateTime Get path and expects
     * DateTimeGetResponseBean inside the BaseResponse.
     */
    public static Observable<BaseResponse<DateTimeGetResponseBean>> getDateTime(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> apiRequest = new ApiRequest<>();
        // The anonymous TypeToken subclass carries the generic argument past erasure, so Gson sees
        // ApiRequest<EmptyData> and not a raw type.
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        // The reply Type is a runtime value, so it must be kept matching the Observable's declared
        // type argument by hand.
        Type type = new TypeToken<BaseResponse<DateTimeGetResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, dateTimeGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    /**
     * Same empty request as getDateTime, sent to the Range path. The reply is
     * DateTimeRangeResponseBean.
     */
    public static Observable<BaseResponse<DateTimeRangeResponseBean>> getDateTimeRange(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> apiRequest = new ApiRequest<>();
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());

        Type type = new TypeToken<BaseResponse<DateTimeRangeResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, dateTimeRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    /**
     * Reads current DST settings. The resulting DstGetResponseBean is also the type setDst
     * accepts.
     */
    public static Observable<BaseResponse<DstGetResponseBean>> getDst(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> apiRequest = new ApiRequest<>();
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());

        Type type = new TypeToken<BaseResponse<DstGetResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, dstGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    /**
     * Reads the allowed DST values as DstRangeResponseBean. The empty request matches the other
     * reads.
     */
    public static Observable<BaseResponse<DstRangeResponseBean>> getDstRange(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> apiRequest = new ApiRequest<>();
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());

        Type type = new TypeToken<BaseResponse<DstRangeResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, dstRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    /**
     * Reads the general parameters. The resulting bean is what setGeneralParameter sends back.
     */
    public static Observable<BaseResponse<GeneralGetResponseBean>> getGeneral(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> apiRequest = new ApiRequest<>();
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());

        Type type = new TypeToken<BaseResponse<GeneralGetResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, generalGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    /**
     * Reads allowed general-parameter values as GeneralRangeResponseBean.
     */
    public static Observable<BaseResponse<GeneralRangeResponseBean>> getGeneralRange(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> apiRequest = new ApiRequest<>();
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());

        Type type = new TypeToken<BaseResponse<GeneralRangeResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, generalRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    /**
     * Reads current NTP settings. The resulting bean is the input type of setNtp.
     */
    public static Observable<BaseResponse<NtpGetResponseBean>> getNtp(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> apiRequest = new ApiRequest<>();
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());

        Type type = new TypeToken<BaseResponse<NtpGetResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, ntpGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    /**
     * Reads allowed NTP values as NtpRangeResponseBean.
     */
    public static Observable<BaseResponse<NtpRangeResponseBean>> getNtpRange(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> apiRequest = new ApiRequest<>();
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());

        Type type = new TypeToken<BaseResponse<NtpRangeResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, ntpRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    /**
     * Unlike the getters, the setters take the bean before apiLoginInfo, so argument order differs
     * between reads and writes.
     */
    public static Observable<BaseResponse<EmptyData>> setDateTime(Context context, DateTimeGetResponseBean dateTimeBean, ApiLoginInfo apiLoginInfo) {
        ApiRequest<DateTimeGetResponseBean> apiRequest = new ApiRequest<>();
        // The caller's bean becomes the request's data. Typically it is the object from
        // getDateTime after editing.
        apiRequest.setData(dateTimeBean);
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());

        // A set reply is parsed as EmptyData, so callers learn only the outcome carried by
        // BaseResponse.
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, dateTimeSetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    /**
     * Writes DST settings to the DST Set path. The bean goes in as data and an EmptyData reply is
     * expected.
     */
    public static Observable<BaseResponse<EmptyData>> setDst(Context context, DstGetResponseBean dstBean, ApiLoginInfo apiLoginInfo) {
        ApiRequest<DstGetResponseBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(dstBean);
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());

        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, dstSetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    /**
     * Writes general parameters to the General Set path using the same body-building steps as the
     * other setters.
     */
    public static Observable<BaseResponse<EmptyData>> setGeneralParameter(Context context, GeneralGetResponseBean generalGetResponseBean, ApiLoginInfo apiLoginInfo) {
        ApiRequest<GeneralGetResponseBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(generalGetResponseBean);
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());

        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, generalSetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

    /**
     * Writes NTP settings to the NTP Set path, with the bean as data and an EmptyData reply.
     */
    public static Observable<BaseResponse<EmptyData>> setNtp(Context context, NtpGetResponseBean ntpBean, ApiLoginInfo apiLoginInfo) {
        ApiRequest<NtpGetResponseBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(ntpBean);
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());

        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, ntpSetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }

}
