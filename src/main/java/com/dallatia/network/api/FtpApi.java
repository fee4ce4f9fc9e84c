/*
 * Runs FTP upgrades over two endpoint groups: the device's own upgrade under Maintenance (check,
 * start, progress) and the IPC upgrade under IPCMaintaint (get, range, set, start). Each method
 * wraps an optional bean in an ApiRequest and serializes it with the shared Gson using a
 * parameterized TypeToken. It then builds the URL from the login info and one path constant, and
 * returns the Observable from the ApiImpl instance's loadData. Methods that start an upgrade or
 * save settings expect an EmptyData reply.
 */
package com.dallatia.network.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpCheckUpgradeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpIpcUpgradeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpProgressBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpUpgradeRangeBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Only the progress and upgrade paths of the device group are public; the other five paths are
 * private to this class.
 */
public class FtpApi {
    // 检查FTP升级
    private static final String ftpUpgradeCheckPath = "/API/Maintenance/FtpUpgrade/Check";
    // FTP升级进度
    public static final String ftpUpgradeProgressPath = "/API/Maintenance/FtpUpgrade/Progress";
    // FTP升级
    public static final String ftpUpgradeUpgradePath = "/API/Maintenance/FtpUpgrade/Upgrade";
    // 获取IPC配置
    private final static String ftpIpcUpgradeGetPath = "/API/IPCMaintaint/FtpIpcUpgrade/Get";
    // 获取IPC范围
    private final static String ftpIpcUpgradeRangePath = "/API/IPCMaintaint/FtpIpcUpgrade/Range";
    // 保存配置
    private final static String ftpIpcUpgradeSetPath = "/API/IPCMaintaint/FtpIpcUpgrade/Set";
    // 执行IPC升级
    private final static String ftpIpcUpgradeUpgradePath = "/API/IPCMaintaint/FtpIpcUpgrade/Upgrade";

    /**
     * Sends an empty request to the Maintenance check endpoint; the outcome comes back as
     * FtpCheckUpgradeBean.
     */
    public static Observable<BaseResponse<FtpCheckUpgradeBean>> checkUpgrade(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> req = new ApiRequest<>();
        String body = GsonProvider.getGson().toJson(req, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<FtpCheckUpgradeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, ftpUpgradeCheckPath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, type);
    }

    /**
     * Starts the IPC upgrade by sending the caller's FtpIpcUpgradeBean as data to the IPCMaintaint
     * Upgrade path, while ftpUpgrade starts the device upgrade with no payload.
     */
    public static Observable<BaseResponse<EmptyData>> ftpIpcUpgrade(Context context, ApiLoginInfo apiLoginInfo, FtpIpcUpgradeBean ftpIpcUpgradeBean) {
        ApiRequest<FtpIpcUpgradeBean> req = new ApiRequest<>();
        req.setData(ftpIpcUpgradeBean);
        // The type given to Gson is fully parameterized here, whereas the DiskApi payload methods
        // use the raw ApiRequest type.
        String body = GsonProvider.getGson().toJson(req, new TypeToken<ApiRequest<FtpIpcUpgradeBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, ftpIpcUpgradeUpgradePath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, type);
    }

    /**
     * Polls progress at ftpUpgradeProgressPath in the Maintenance group; there is no progress call
     * for the IPC group.
     */
    public static Observable<BaseResponse<FtpProgressBean>> ftpProgress(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> req = new ApiRequest<>();
        String body = GsonProvider.getGson().toJson(req, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<FtpProgressBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, ftpUpgradeProgressPath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, type);
    }

    /**
     * Starts the device upgrade with an empty request; the reply has no data beyond the
     * BaseResponse wrapper.
     */
    public static Observable<BaseResponse<EmptyData>> ftpUpgrade(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> req = new ApiRequest<>();
        String body = GsonProvider.getGson().toJson(req, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, ftpUpgradeUpgradePath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, type);
    }

    /**
     * Reads from the IPC group's Get path; its FtpResponseBean is the type saveFtpParam sends
     * back, so a fetched bean can be edited and saved.
     */
    public static Observable<BaseResponse<FtpResponseBean>> getFtpParam(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> req = new ApiRequest<>();
        String body = GsonProvider.getGson().toJson(req, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<FtpResponseBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, ftpIpcUpgradeGetPath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, type);
    }

    /**
     * Fetches the IPC group's range data as FtpUpgradeRangeBean with an empty request.
     */
    public static Observable<BaseResponse<FtpUpgradeRangeBean>> getFtpRange(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<EmptyData> req = new ApiRequest<>();
        String body = GsonProvider.getGson().toJson(req, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<FtpUpgradeRangeBean>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo, ftpIpcUpgradeRangePath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, type);

    }

    /**
     * Saves IPC FTP settings to the Set path; the reply is EmptyData, so callers that need the
     * stored values have to read them again with getFtpParam.
     */
    public static Observable<BaseResponse<EmptyData>> saveFtpParam(Context context, ApiLoginInfo apiLoginInfo, FtpResponseBean ftpResponseBean) {
        ApiRequest<FtpResponseBean> req = new ApiRequest<>();
        req.setData(ftpResponseBean);
        String body = GsonProvider.getGson().toJson(req, new TypeToken<ApiRequest<FtpResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(apiLoginInfo,
                ftpIpcUpgradeSetPath), apiLoginInfo.getCookie(),
                apiLoginInfo.getToken(), body, type);
    }
}
