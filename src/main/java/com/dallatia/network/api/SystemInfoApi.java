/*
 * Reads the device's basic system information from a single endpoint and returns it as an RxJava
 * Observable of BaseResponse<InformationResponseBean>. It follows the same request-building steps
 * as the other API classes.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.infomation.InformationResponseBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class SystemInfoApi {
    /**
     * This path is public, unlike the private path constants in the other API classes, so code
     * outside the class can reference it.
     */
    public static final String systemInfoBasePath = "/API/SystemInfo/Base/Get";

    public static Observable<BaseResponse<InformationResponseBean>> getSystemInfoBase(Context context, ApiLoginInfo apiLoginInfo) {
        // No data is set, so the body is a default ApiRequest serialized with its generic type
        // kept by the TypeToken subclass.
        ApiRequest<EmptyData> apiRequest = new ApiRequest<>();
        String jsonData = GsonProvider.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        // The reply Type must match the return type by hand, since the compiler does not check a
        // runtime Type against generics.
        Type type = new TypeToken<BaseResponse<InformationResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, systemInfoBasePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), jsonData, type);
    }
}
