/*
 * Fetches transfer keys either through the login path or through the maintenance path with a
 * session. Both paths put the requested key type names into a TransKeyRequestBean, serialize it
 * inside an ApiRequest with the shared Gson, and call ApiImpl.loadData with a typed
 * TransKeyResponseBean reply. They differ in the endpoint and in whether the session cookie and
 * token are sent.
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
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * explain ：加解密key接口
 */
public class TransKeyApi {

    /**
     * Path used by getLoginTransKey, which sends it without session credentials.
     */
    public static final String loginTransKeyGetPath = "/API/Login/TransKey/Get";

    public static final String transKeyGetPath = "/API/Maintenance/TransKey/Get";

    /**
     * 服务端返回xPublic
     */
    public static final String xPublicKey = "base_x_public";

    /**
     * 服务端返回salt
     */
    public static final String saltKey = "base_salt";

    /**
     * apiLoginInfo is used only to build the URL; cookie and token are sent as empty strings, so
     * no session is needed. The type array goes into the bean as given, e.g. getLoginTransKey(ctx,
     * info, saltKey, xPublicKey) asks for both keys.
     */
    public static Observable<BaseResponse<TransKeyResponseBean>> getLoginTransKey(Context context, ApiLoginInfo apiLoginInfo, String... type) {
        ApiRequest<TransKeyRequestBean> request = new ApiRequest<>();
        TransKeyRequestBean transKeyRequestBean = new TransKeyRequestBean();
        transKeyRequestBean.setType(type);
        request.setData(transKeyRequestBean);
        String body = GsonProvider.getGson()
                .toJson(request, new TypeToken<ApiRequest<TransKeyRequestBean>>() {
                }.getType());
        Type returnType = new TypeToken<BaseResponse<TransKeyResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, loginTransKeyGetPath),
                "", "", body, returnType);
    }

    public static Observable<BaseResponse<TransKeyResponseBean>> getTransKey(Context context, ApiLoginInfo apiLoginInfo) {
        // Default request for both the salt and the x-public key. A call with no type arguments
        // resolves to this overload, not the varargs one, because Java prefers a fixed-arity
        // match.
        return getTransKey(context, apiLoginInfo, saltKey, xPublicKey);
    }

    public static Observable<BaseResponse<TransKeyResponseBean>> getTransKey(Context context, ApiLoginInfo apiLoginInfo, String... type) {
        ApiRequest<TransKeyRequestBean> request = new ApiRequest<>();
        TransKeyRequestBean transKeyRequestBean = new TransKeyRequestBean();
        transKeyRequestBean.setType(type);
        request.setData(transKeyRequestBean);
        String body = GsonProvider.getGson()
                .toJson(request, new TypeToken<ApiRequest<TransKeyRequestBean>>() {
                }.getType());
        Type returnType = new TypeToken<BaseResponse<TransKeyResponseBean>>() {
        }.getType();
        // Unlike getLoginTransKey, this sends the session cookie and token and uses the
        // maintenance path.
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, transKeyGetPath),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), body, returnType);
    }
}
