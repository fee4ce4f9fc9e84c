/*
 * Reads and writes the push-subscription setting through the device's Get and Set endpoints. Both
 * methods serialize an ApiRequest of PushSubscribeBean with the shared Gson instance and post it
 * through the ApiImpl singleton with the login's cookie and token. Both also parse the reply into
 * the same bean type.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.PushSubscribeBean;

import io.reactivex.Observable;

public class PushSubscribeApi {

    public static Observable<BaseResponse<PushSubscribeBean>> getPushSubscribe(Context context, ApiRequest<PushSubscribeBean> request, ApiLoginInfo loginInfo) {
        String jsonBody = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<PushSubscribeBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, "/API/PushSubscribe/Get"), loginInfo.getCookie(), loginInfo.getToken(), jsonBody, new TypeToken<BaseResponse<PushSubscribeBean>>() {
        }.getType());
    }

    /**
     * Takes and returns the same bean type as getPushSubscribe, so a caller can change the bean it
     * read and send it back, then read the reply in the same form.
     */
    public static Observable<BaseResponse<PushSubscribeBean>> setPushSubscribe(Context context,ApiRequest<PushSubscribeBean> request, ApiLoginInfo loginInfo) {
        String jsonBody = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<PushSubscribeBean>>() {
        }.getType());
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(loginInfo, "/API/PushSubscribe/Set"), loginInfo.getCookie(), loginInfo.getToken(), jsonBody, new TypeToken<BaseResponse<PushSubscribeBean>>() {
        }.getType());
    }
}
