/*
 * Builds the voice prompt requests and returns the Observable from ApiImpl.loadData for each.
 * Range sends an empty request; Get, Remove and Play send a plain Map as the request data, holding
 * download_mode and, for Remove and Play, the file index. The keys are written by hand rather than
 * through a bean, so their spelling here is exactly what goes into the request body. The replies
 * are parsed into the range bean, the file list bean, the removal result and a plain String.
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
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsRange;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsRemoveResponse;
import com.dallatia.network.response.EmptyData;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Voice prompt files of the device: the offered download formats (Range), the file list, and
 * removing or preparing one file (by its position in the list) in a given format.
 */
public class VoicePromptsApi {
    /**
     * Endpoint paths, each passed with the login info to UrlBuilder.getUrl.
     */
    private static final String voicePromptsRangePath = "/API/AlarmConfig/VoicePrompts/Range";
    private static final String voicePromptsGetPath = "/API/AlarmConfig/VoicePrompts/Get";
    private static final String voicePromptsRemovePath = "/API/AlarmConfig/VoicePrompts/Remove";
    private static final String voicePromptsPlayPath = "/API/AlarmConfig/VoicePrompts/Play";

    /**
     * Reads the offered download formats; the downloadMode arguments of the calls below take one
     * of these formats.
     */
    public static Observable<BaseResponse<VoicePromptsRange>> getVoicePromptsRange(Context context, ApiLoginInfo apiLoginInfo) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<EmptyData> reqParam = new ApiRequest();

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<VoicePromptsRange>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, voicePromptsRangePath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    public static Observable<BaseResponse<VoicePromptsBean>> getVoicePromptsData(Context context, ApiLoginInfo apiLoginInfo, String downloadMode) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        // A HashMap takes the place of a request bean; Gson writes it as a JSON object with one
        // field, download_mode, as the request's data.
        ApiRequest<Map<String, Object>> reqParam = new ApiRequest();
        Map<String, Object> data = new HashMap<>();
        // A null downloadMode is still put into the map; whether Gson then writes the field or
        // drops it depends on the null setting of the shared Gson.
        data.put("download_mode", downloadMode);
        reqParam.setData(data);

        // With Object as the value type, Gson writes each value by its runtime type, so the String
        // mode stays a JSON string.
        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<Map<String, Object>>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<VoicePromptsBean>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, voicePromptsGetPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * The reply holds the file list left after the removal.
     */
    public static Observable<BaseResponse<VoicePromptsRemoveResponse>> removeAudio(Context context, ApiLoginInfo apiLoginInfo, int index, String downloadMode) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<Map<String, Object>> reqParam = new ApiRequest();
        Map<String, Object> data = new HashMap<>();
        // The int is autoboxed to Integer, so Gson writes it as a JSON number; for example, index
        // 2 goes out as 2, not "2".
        data.put("index", index);
        data.put("download_mode", downloadMode);
        reqParam.setData(data);

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<Map<String, Object>>>() {
        }.getType());
        // The reply is parsed into VoicePromptsRemoveResponse through this captured type.
        Type type = new TypeToken<BaseResponse<VoicePromptsRemoveResponse>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, voicePromptsRemovePath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }

    /**
     * Has the device prepare the file for download in the given format; the caller then builds
     * the file address from the url template of the Get reply.
     */
    public static Observable<BaseResponse<String>> playAudio(Context context, ApiLoginInfo apiLoginInfo, int index, String downloadMode) {
        String userid = apiLoginInfo.getCookie();
        String token = apiLoginInfo.getToken();
        ApiRequest<Map<String, Object>> reqParam = new ApiRequest();
        Map<String, Object> data = new HashMap<>();
        // The two fields are the same as in removeAudio; only the path and the reply type differ.
        data.put("index", index);
        data.put("download_mode", downloadMode);
        reqParam.setData(data);

        String json = GsonProvider.getGson().toJson(reqParam, new TypeToken<ApiRequest<Map<String, Object>>>() {
        }.getType());
        // The reply payload is parsed as a plain String rather than as a bean.
        Type type = new TypeToken<BaseResponse<String>>() {
        }.getType();
        String url = UrlBuilder.getUrl(apiLoginInfo, voicePromptsPlayPath);
        return ApiImpl.getInstance(context).loadData(url, userid, token, json, type);
    }
}
