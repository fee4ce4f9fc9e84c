/*
 * Sends the disk-storage requests for a device: formatting, format progress, reading disk
 * settings, reading range data and saving settings, plus fetching a transfer key. Each static
 * method wraps its payload, or nothing, in an ApiRequest and serializes it to JSON with the shared
 * Gson from GsonProvider. It then builds the URL from the ApiLoginInfo and one of the path
 * constants. URL, cookie, token, body and the expected BaseResponse type go to the ApiImpl
 * instance for the context, whose loadData Observable is returned.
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
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskFormatRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskFormatResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskResponseBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * The path constants are public so other code can use the same endpoints; UrlBuilder.getUrl
 * combines each with the login info.
 */
public class DiskApi {
    // 格式化硬盘
    public static final String diskFormatPath = "/API/StorageConfig/Disk/Format";
    // 查询硬盘格式化进度
    public static final String diskFormatProgressPath = "/API/StorageConfig/Disk/Format/Progress";
    // 查询硬盘状态
    public final static String diskGetPath = "/API/StorageConfig/Disk/Get";
    // 查询硬盘范围
    public final static String diskRangePath = "/API/StorageConfig/Disk/Range";
    // 保存硬盘状态
    public final static String diskSetPath = "/API/StorageConfig/Disk/Set";
    // 获取传输的key值
    public final static String transKeyGetPath = "/API/Maintenance/TransKey/Get";

    /**
     * 格式化硬盘
     */
    public static Observable<BaseResponse<DiskFormatResponseBean>> diskFormat(Context context,
                                                                              ApiLoginInfo apiLoginInfo,
                                                                              DiskFormatRequestBean requestBean) {
        ApiRequest<DiskFormatRequestBean> req = new ApiRequest<>();
        req.setData(requestBean);
        // The raw ApiRequest type leaves the data field's generic type unresolved, so Gson picks
        // its adapter from the runtime class of requestBean.
        String body = GsonProvider.getGson().toJson(req, new TypeToken<ApiRequest>() {
        }.getType());
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResponse<DiskFormatResponseBean> at runtime, which erasure would otherwise drop;
        // loadData gets it as the target type for the reply.
        Type type = new TypeToken<BaseResponse<DiskFormatResponseBean>>() {
        }.getType();
        // ApiImpl.getInstance runs first and the URL is built next; a null apiLoginInfo throws a
        // NullPointerException by getCookie at the latest, so loadData is never reached.
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo,
                diskFormatPath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, type);
    }

    /**
     * 硬盘格式化进度
     */
    public static Observable<BaseResponse<DiskFormatResponseBean>> diskFormatProgress(
            Context context, ApiLoginInfo apiLoginInfo) {
        // Progress polling sends an ApiRequest with no data set; its reply reuses
        // DiskFormatResponseBean, the same type diskFormat returns.
        ApiRequest<EmptyData> req = new ApiRequest<>();
        String body = GsonProvider.getGson().toJson(req, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<DiskFormatResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo,
                diskFormatProgressPath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, type);
    }

    /**
     * Reads the current disk settings; the DiskResponseBean it yields is the type setDiskParam
     * accepts, so a fetched bean can be edited and passed straight back.
     */
    public static Observable<BaseResponse<DiskResponseBean>> getDiskParam(
            Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> req = new ApiRequest<>();
        String body = GsonProvider.getGson().toJson(req, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<DiskResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo,
                diskGetPath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, type);
    }

    /**
     * Fetches disk range data as a DiskRangeBean, using the same empty-body pattern as
     * getDiskParam.
     */
    public static Observable<BaseResponse<DiskRangeBean>> getDiskRangeInfo(
            Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> req = new ApiRequest<>();
        String body = GsonProvider.getGson().toJson(req, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<DiskRangeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo,
                diskRangePath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, type);
    }

    /**
     * Calls a Maintenance endpoint rather than a disk path, and builds its own TransKeyRequestBean
     * instead of taking one from the caller.
     */
    public static Observable<BaseResponse<TransKeyResponseBean>> getTransKey(Context context,
                                                                             ApiLoginInfo apiLoginInfo) {
        ApiRequest<TransKeyRequestBean> req = new ApiRequest<>();
        TransKeyRequestBean requestBean = new TransKeyRequestBean();
        // A one-element array asks for the single key type "base_salt"; because the local name
        // type is taken by this array, the response Type below is called dataType.
        String[] type = {"base_salt"};
        requestBean.setType(type);
        req.setData(requestBean);
        String body = GsonProvider.getGson().toJson(req, new TypeToken<ApiRequest>() {
        }.getType());
        Type dataType = new TypeToken<BaseResponse<TransKeyResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo,
                transKeyGetPath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, dataType);
    }

    /**
     * Saves disk settings by sending the whole bean as data.
     */
    public static Observable<BaseResponse<DiskResponseBean>> setDiskParam(Context context,
                                                                          ApiLoginInfo apiLoginInfo,
                                                                          DiskResponseBean diskResponseBean) {
        ApiRequest<DiskResponseBean> req = new ApiRequest<>();
        req.setData(diskResponseBean);
        // Uses the same raw ApiRequest type as diskFormat, so the bean is serialized by its
        // runtime class.
        String body = GsonProvider.getGson().toJson(req, new TypeToken<ApiRequest>() {
        }.getType());
        // The server's reply is parsed with DiskResponseBean, matching the declared return type.
        Type type = new TypeToken<BaseResponse<DiskResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo,
                diskSetPath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, type);
    }
}
