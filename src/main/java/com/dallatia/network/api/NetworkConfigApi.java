/*
 * Builds the network configuration requests and returns the Observable from ApiImpl for each. Most
 * calls parse the reply through a TypeToken into a BaseResponse of the page bean, but
 * getEmailRange calls loadJsonData and yields the reply as text. Read calls build an empty
 * ApiRequest themselves, while the Set and Test calls take a request the caller has filled.
 * getTransKey builds no request of its own and hands off to TransKeyApi. No state is kept between
 * calls.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.dallatia.bean.StaParameterBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailParameter;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailTestResponse;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Network pages: e-mail (Get, Range, Set, Test), the network base page (Get, Range, Set), the
 * Wi-Fi station settings of a card device, and the key that encrypts their passwords.
 */
public class NetworkConfigApi {
    /**
     * Endpoint paths for the e-mail, network base and Wi-Fi pages, each passed with the login info
     * to UrlBuilder.getUrl.
     */
    private static final String emailGetPath = "/API/NetworkConfig/Email/Get";
    private static final String emailSetPath = "/API/NetworkConfig/Email/Set";
    private static final String emailRangePath = "/API/NetworkConfig/Email/Range";
    private static final String emailTestPath = "/API/NetworkConfig/Email/Test";
    private static final String netBaseGetPath = "/API/NetworkConfig/NetBase/Get";
    private static final String netBaseSetPath = "/API/NetworkConfig/NetBase/Set";
    private static final String netBaseRangePath = "/API/NetworkConfig/NetBase/Range";
    private static final String wifiSetPath = "/API/NetworkConfig/Wifi/Set";

    /**
     * Reads the e-mail settings with an empty request body; the EmailParameter returned is the
     * type that setEmailParameter and testEmailParameter send.
     */
    public static Observable<BaseResponse<EmailParameter>> getEmailParameter(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmailParameter>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, emailGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * The range reply is handed on as the raw JSON text; the caller parses it itself.
     */
    public static Observable<String> getEmailRange(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        // The request is still serialized through a TypeToken, but only the reply skips typed
        // parsing.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        String url = UrlBuilder.getUrl(apiLoginInfo, emailRangePath);
        // No reply Type is built, because loadJsonData takes only the URL, the two credentials and
        // the body.
        return ApiImpl.getInstance(context).loadJsonData(url, userid, token, json);
    }

    /**
     * Sends the caller's ApiRequest unchanged; the reply is parsed as EmptyData.
     */
    public static Observable<BaseResponse<EmptyData>> setEmailParameter(Context context, ApiRequest<EmailParameter> reqParam, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmailParameter>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, emailSetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Starts, queries or stops a mail test, as the email_test_flag of the data says.
     */
    public static Observable<BaseResponse<EmailTestResponse>> testEmailParameter(Context context, ApiRequest<EmailParameter> reqParam, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();

        // The body type is the same as in setEmailParameter, so one filled EmailParameter can
        // serve both calls; only the path and the EmailTestResponse reply type differ.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmailParameter>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmailTestResponse>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, emailTestPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Reads the network base settings; the NetWorkBaseInfo returned is the type that
     * setNetworkBase sends.
     */
    public static Observable<BaseResponse<NetWorkBaseInfo>> getNetworkBase(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<NetWorkBaseInfo>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, netBaseGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Reads the allowed values of the network base page with an empty request.
     */
    public static Observable<BaseResponse<NetWorkBaseRange>> getNetworkBaseRange(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<NetWorkBaseRange>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, netBaseRangePath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Only the status fields of the reply are read, so its payload is typed as Void; it is parsed as
     * EmptyData, since Gson cannot create a Void.
     */
    public static Observable<BaseResponse<Void>> setNetworkBase(Context context, ApiRequest<NetWorkBaseInfo> reqParam, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();

        // The request payload is written against NetWorkBaseInfo, the type getNetworkBase returns.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<NetWorkBaseInfo>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, netBaseSetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Sent to a card device in AP mode, where the login info holds only the address.
     */
    public static Observable<BaseResponse<EmptyData>> setWIFINetwork(Context context, ApiRequest<StaParameterBean> reqParam, ApiLoginInfo apiLoginInfo) {
        // The cookie and token are still read and passed on, whatever values this login info holds
        // for them.
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<StaParameterBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        // The URL is still formed by UrlBuilder from this login info, so the address it holds
        // decides where the request goes.
        String url = UrlBuilder.getUrl(apiLoginInfo, wifiSetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * The public key (base_x_public) that encrypts a password before it is sent in a Set.
     */
    public static Observable<BaseResponse<TransKeyResponseBean>> getTransKey(Context context, ApiLoginInfo apiLoginInfo) {
        // The request and its reply type are left entirely to TransKeyApi, which is told which key
        // to fetch by the xPublicKey constant.
        return TransKeyApi.getTransKey(context, apiLoginInfo, TransKeyApi.xPublicKey);
    }
}
