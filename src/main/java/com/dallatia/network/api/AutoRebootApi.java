/*
 * Wraps the auto-reboot maintenance endpoints as RxJava Observables: reading the current schedule
 * and its allowed ranges, fetching a salt transfer key, saving a schedule and sending a reboot
 * request. Each method follows the same path. It builds or takes an ApiRequest and serializes it
 * with the shared Gson using a TypeToken, so generic arguments survive erasure. It then resolves
 * the endpoint path against the login info with UrlBuilder and passes the session cookie and
 * token, with a reply TypeToken, to ApiImpl.loadData. The class holds no mutable state, only
 * constant paths and a key name.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.TransKeyRequestBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootSecondAuthRequestBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class AutoRebootApi {

    public static Observable<BaseResponse<AutoRebootResponseBean>> getAutoRebootData(Context context, ApiLoginInfo apiLoginInfo) {
        // No data is set on the request, so the body is whatever an empty ApiRequest serializes
        // to.
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String body = GsonProvider.getGson()
                .toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
                }.getType());
        // The anonymous TypeToken subclass keeps the full BaseResponse<AutoRebootResponseBean>
        // type; loadData needs it to parse the reply into the typed bean, which a plain class
        // literal could not express.
        Type returnType = new TypeToken<BaseResponse<AutoRebootResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, autoRebootGetPath),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);
    }

    public static Observable<BaseResponse<AutoRebootRangeBean>> getAutoRebootRangeData(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String body = GsonProvider.getGson()
                .toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
                }.getType());
        Type returnType = new TypeToken<BaseResponse<AutoRebootRangeBean>>() {
        }.getType();
        // Same empty-body pattern as getAutoRebootData; only the path and the reply bean differ.
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, autoRebootRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);
    }

    public static Observable<BaseResponse<TransKeyResponseBean>> getTransKey(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<TransKeyRequestBean> request = new ApiRequest<>();
        TransKeyRequestBean transKeyRequestBean = new TransKeyRequestBean();
        // Asks for the salt key type alone, whereas TransKeyApi.getTransKey(context, apiLoginInfo)
        // asks for salt and x-public together.
        transKeyRequestBean.setType(new String[]{saltKey});
        request.setData(transKeyRequestBean);

        String body = GsonProvider.getGson()
                .toJson(request, new TypeToken<ApiRequest<TransKeyRequestBean>>() {
                }.getType());
        Type returnType = new TypeToken<BaseResponse<TransKeyResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, transKeyGetPath),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);
    }

    /**
     * Takes the same bean type that getAutoRebootData returns, so a schedule can be read, edited
     * and sent back; the reply carries only the BaseResponse envelope with EmptyData.
     */
    public static Observable<BaseResponse<EmptyData>> setAutoRebootData(Context context, ApiRequest<AutoRebootResponseBean> request, ApiLoginInfo apiLoginInfo) {
        String body = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<AutoRebootResponseBean>>() {
        }.getType());
        Type returnType = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, autoRebootSetPath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, returnType);
    }

    /**
     * Posts a second-auth request bean to the device reboot path, not the auto-reboot path; as
     * with setAutoRebootData the reply is an EmptyData envelope.
     */
    public static Observable<BaseResponse<EmptyData>> setAutoRebootDevice(Context context, ApiRequest<AutoRebootSecondAuthRequestBean> request, ApiLoginInfo apiLoginInfo) {
        String body = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<AutoRebootSecondAuthRequestBean>>() {
        }.getType());
        Type returnType = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, deviceRebootSetPath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, returnType);
    }


    private static final String autoRebootGetPath = "/API/Maintenance/AutoReboot/Get";
    private static final String autoRebootRangePath = "/API/Maintenance/AutoReboot/Range";
    private static final String autoRebootSetPath = "/API/Maintenance/AutoReboot/Set";
    private static final String transKeyGetPath = "/API/Maintenance/TransKey/Get";
    private static final String deviceRebootSetPath = "/API/Maintenance/DeviceReboot/Set";
    /**
     * Key type name placed in the TransKey request; it has the same value as TransKeyApi.saltKey.
     */
    private static final String saltKey = "base_salt";

}
