/*
 * Provides get, range and set calls for three video streams, main, sub and mobile, in nine methods
 * built on one pattern. Each takes the cookie and token from ApiLoginInfo, serializes an
 * ApiRequest envelope with Gson, resolves one of nine fixed paths through UrlBuilder, and returns
 * ApiImpl's Observable for the Context. Get calls parse data as StreamResponseBean and range calls
 * as StreamRangeBean. Set calls send a StreamResponseBean and parse EmptyData, so a bean from a
 * stream's get call has the shape its set call sends.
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
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamResponseBean;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class StreamConfigApi {
    /**
     * Paths are grouped by action. Within each group only the stream segment (MainStream,
     * SubStream, MobileStream) changes, so another stream would need one entry in each group.
     */
    private static final String mainStreamRangePath = "/API/StreamConfig/MainStream/Range";
    private static final String subStreamRangePath = "/API/StreamConfig/SubStream/Range";
    private static final String mobileStreamRangePath = "/API/StreamConfig/MobileStream/Range";

    /**
     * Get paths, read by the three get...StreamParam methods.
     */
    private static final String mainStreamGetPath = "/API/StreamConfig/MainStream/Get";
    private static final String subStreamGetPath = "/API/StreamConfig/SubStream/Get";
    private static final String mobileStreamGetPath = "/API/StreamConfig/MobileStream/Get";

    /**
     * Set paths, each used by the save method for the same stream.
     */
    private static final String mainStreamSetPath = "/API/StreamConfig/MainStream/Set";
    private static final String subStreamSetPath = "/API/StreamConfig/SubStream/Set";
    private static final String mobileStreamSetPath = "/API/StreamConfig/MobileStream/Set";

    //mainStream
    public static Observable<BaseResponse<StreamResponseBean>> getMainStreamParam(Context context, ApiLoginInfo apiLoginInfo) {
        // Only login info is needed, so the body is an ApiRequest<EmptyData> with no data set.
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        // The anonymous TypeToken subclass records ApiRequest<EmptyData> at runtime, giving Gson
        // the generic type that erasure would hide.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {}.getType());
        // This Type tells loadData to parse the reply's data as a StreamResponseBean, the same
        // class saveMainStreamParam sends.
        Type type = new TypeToken<BaseResponse<StreamResponseBean>>() {}.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, mainStreamGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Reads the main stream's range reply, whose data parses as StreamRangeBean rather than
     * StreamResponseBean.
     */
    public static Observable<BaseResponse<StreamRangeBean>> getMainStreamRange(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {}.getType());
        Type type = new TypeToken<BaseResponse<StreamRangeBean>>() {}.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, mainStreamRangePath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    //mobileStream
    public static Observable<BaseResponse<StreamResponseBean>> getMobileStreamParam(Context context, ApiLoginInfo apiLoginInfo) {
        // Mobile counterpart of getMainStreamParam; only the path differs.
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {}.getType());
        Type type = new TypeToken<BaseResponse<StreamResponseBean>>() {}.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, mobileStreamGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Same as getMainStreamRange except that it uses mobileStreamRangePath.
     */
    public static Observable<BaseResponse<StreamRangeBean>> getMobileStreamRange(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {}.getType());
        Type type = new TypeToken<BaseResponse<StreamRangeBean>>() {}.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, mobileStreamRangePath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    //SubStream
    public static Observable<BaseResponse<StreamResponseBean>> getSubStreamParam(Context context, ApiLoginInfo apiLoginInfo) {
        // Sub stream read; it differs from the other get calls only by subStreamGetPath.
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {}.getType());
        Type type = new TypeToken<BaseResponse<StreamResponseBean>>() {}.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, subStreamGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Sub stream range read; the body and reply type match the other two range calls.
     */
    public static Observable<BaseResponse<StreamRangeBean>> getSubStreamRange(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {}.getType());
        Type type = new TypeToken<BaseResponse<StreamRangeBean>>() {}.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, subStreamRangePath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }


    //set
    public static Observable<BaseResponse<EmptyData>> saveMainStreamParam(Context context, ApiLoginInfo apiLoginInfo, StreamResponseBean streamResponseBean) {
        // streamResponseBean becomes the envelope's data before serialization. The reply parses
        // data as EmptyData, so result, reason and the error fields carry the outcome.
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<StreamResponseBean> reqParam = new ApiRequest();
        reqParam.setData(streamResponseBean);

        // Serialized as ApiRequest<StreamResponseBean>, so Gson writes the bean's fields through
        // its declared type.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<StreamResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, mainStreamSetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Same as saveMainStreamParam but sent to mobileStreamSetPath.
     */
    public static Observable<BaseResponse<EmptyData>> saveMobileStreamParam(Context context, ApiLoginInfo apiLoginInfo, StreamResponseBean streamResponseBean) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<StreamResponseBean> reqParam = new ApiRequest();
        reqParam.setData(streamResponseBean);

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<StreamResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, mobileStreamSetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Sub stream write; it matches the other two save methods except for subStreamSetPath.
     */
    public static Observable<BaseResponse<EmptyData>> saveSubStreamParam(Context context, ApiLoginInfo apiLoginInfo, StreamResponseBean streamResponseBean) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<StreamResponseBean> reqParam = new ApiRequest();
        reqParam.setData(streamResponseBean);

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<StreamResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, subStreamSetPath);
        // ApiImpl.getInstance is called with the Context on every request instead of keeping an
        // instance in a field.
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }
}
