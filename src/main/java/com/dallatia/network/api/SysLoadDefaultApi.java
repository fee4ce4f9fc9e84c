/*
 * Wraps the maintenance reset endpoints. One call fetches the reset options range, and the other
 * starts a restore of defaults with the caller's SysLoadDefaultSet. Both serialize an ApiRequest
 * with the shared Gson, build the URL from the login info and pass the cookie, token and a typed
 * reply to ApiImpl.loadData.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault.SysLoadDefaultRange;
import com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault.SysLoadDefaultSet;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class SysLoadDefaultApi {

    public static Observable<BaseResponse<SysLoadDefaultRange>> getSysLoadDefaultRange(Context context, ApiLoginInfo apiLoginInfo) {
        // No data is set, so the range query sends an empty request envelope.
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String body = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());

        Type returnType = new TypeToken<BaseResponse<SysLoadDefaultRange>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, resetRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);
    }

    public static Observable<BaseResponse<EmptyData>> startSysLoadDefault(Context context, ApiLoginInfo apiLoginInfo, SysLoadDefaultSet data) {
        // Unlike setAutoRebootData or UserApi.setUser, this method wraps the bean in a new
        // ApiRequest itself instead of taking a prepared one.
        ApiRequest<SysLoadDefaultSet> request = new ApiRequest<>();
        request.setData(data);
        String body = GsonProvider.getGson()
                .toJson(request, new TypeToken<ApiRequest<SysLoadDefaultSet>>() {
                }.getType());
        Type returnType = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, resetSetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);
    }

    private static final String resetSetPath = "/API/Maintenance/Reset/Set";
    private static final String resetRangePath = "/API/Maintenance/Reset/Range";
}
