/*
 * Turns typed request beans into calls on a device's AI web API and returns RxJava Observables of
 * the decoded replies. Most methods follow one path: Gson serializes the ApiRequest envelope using
 * an explicit generic Type, then UrlBuilder.getUrl combines the ApiLoginInfo with a relative path
 * constant. ApiImpl.loadData then sends that body with the login cookie and token and decodes the
 * reply into the BaseResponse Type it is given. No state is kept between calls; each call gets
 * what it needs from its three parameters, so the methods can be called in any order. Each
 * setter's payload type is the type its matching getter returns, which allows reading a setting,
 * editing it and writing it back.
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
import com.dallatia.network.dallatia.bean.ChannelListRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddCompareFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddCompareFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.AddExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddExtraFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsBean;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsRange;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsResultBean;
import com.dallatia.network.dallatia.bean.ai.ChangeFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.ChangeFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.CrossCountResponseBean;
import com.dallatia.network.dallatia.bean.ai.FaceDetectionResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.GetExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetExtraFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.HeatMapResponse;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsRequest;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsResponse;
import com.dallatia.network.dallatia.bean.ai.LcdRange;
import com.dallatia.network.dallatia.bean.ai.LcdResponseBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.PidRange;
import com.dallatia.network.dallatia.bean.ai.PidResponseBean;
import com.dallatia.network.dallatia.bean.ai.PvdRange;
import com.dallatia.network.dallatia.bean.ai.PvdResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveExtraFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.SodResponseBean;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Holds only constants and static methods, so callers pass the Context, request and login info on
 * every call rather than configuring an instance first.
 */
public class AiApi {

    /**
     * Interface fields are implicitly public, static and final, so these two keys are plain shared
     * string constants, reached as AiApi.ConfigNames.CHANNEL_CONFIG_KEY and
     * AiApi.ConfigNames.ALARM_CONFIG_KEY.
     */
    public interface ConfigNames {
        String CHANNEL_CONFIG_KEY = "ChannelConfig";
        String ALARM_CONFIG_KEY = "AlarmConfig";
    }

    /*------------------------------------------------------人脸识别-----------------------------------------------*/
    public static final String SNAPED_FACES_SEARCH = "/API/AI/SnapedFaces/Search";
    /**
     * Endpoint paths are relative and start with a slash; a wrapper passes one of them with the
     * ApiLoginInfo to UrlBuilder.getUrl to get the address for loadData. Public paths can also be
     * referenced from other classes, while private ones are used only inside this class.
     */
    public static final String SNAPED_FACES_GET_BY_INDEX = "/API/AI/SnapedFaces/GetByIndex";
    public static final String SNAPED_FACES_GET_BY_ID = "/API/AI/SnapedFaces/GetById";
    public static final String ADDED_FACES_SEARCH = "/API/AI/AddedFaces/Search";
    public static final String ADDED_FACES_GET_BY_INDEX = "/API/AI/AddedFaces/GetByIndex";
    public static final String ADDED_FACES_GET_BY_ID = "/API/AI/AddedFaces/GetById";
    public static final String FD_GROUP_GET = "/API/AI/FDGroup/Get";
    public static final String FD_GROUP_MODIFY = "/API/AI/FDGroup/Modify";
    public static final String FD_GROUP_ADD = "/API/AI/FDGroup/Add";
    public static final String FD_GROUP_REMOVE = "/API/AI/FDGroup/Remove";
    public static final String FD_GROUP_CHANGE = "/API/AI/FDGroup/Change";

    /**
     * ExtraFaces has its own Get, Add and Remove paths, each used by exactly one wrapper below
     * with its own request and response bean pair.
     */
    public static final String EXTRA_FACES_GET = "/API/AI/ExtraFaces/Get";
    public static final String EXTRA_FACES_ADD = "/API/AI/ExtraFaces/Add";
    public static final String EXTRA_FACES_REMOVE = "/API/AI/ExtraFaces/Remove";

    /**
     * FD setup pair: getFaceDetection reads a FaceDetectionResponseBean from the Get path, and
     * setFaceDetection posts the same bean type to the Set path, decoding the reply as EmptyData.
     */
    public static final String FD_SETUP_GET = "/API/AI/Setup/FD/Get";
    public static final String FD_SETUP_SET = "/API/AI/Setup/FD/Set";


    /**
     * These paths are private, so code outside this class reaches them only through the wrappers
     * here. Calling one from elsewhere needs a new wrapper or a wider modifier.
     */
    private static final String SNAPED_OBJECTS_SEARCH = "/API/AI/SnapedObjects/Search";
    private static final String SNAPED_OBJECTS_GET_BY_INDEX = "/API/AI/SnapedObjects/GetByIndex";
    private static final String SNAPED_OBJECTS_GET_BY_ID = "/API/AI/SnapedObjects/GetById";
    private static final String SNAPED_OBJECTS_STOP_SEARCH = "/API/AI/SnapedObjects/StopSearch";

    /**
     * The PVD, PID and LCD groups each have Get, Set and Range paths. In each group two wrappers
     * share the Get path and differ only in the type argument used to decode the reply.
     */
    private static final String PVD_SETUP_GET = "/API/AI/Setup/PVD/Get";
    private static final String PVD_SETUP_SET = "/API/AI/Setup/PVD/Set";
    private static final String PVD_SETUP_RANGE = "/API/AI/Setup/PVD/Range";

    private static final String PID_SETUP_GET = "/API/AI/Setup/PID/Get";
    private static final String PID_SETUP_SET = "/API/AI/Setup/PID/Set";
    private static final String PID_SETUP_RANGE = "/API/AI/Setup/PID/Range";


    private static final String LCD_SETUP_GET = "/API/AI/Setup/LCD/Get";
    private static final String LCD_SETUP_SET = "/API/AI/Setup/LCD/Set";
    private static final String LCD_SETUP_RANGE = "/API/AI/Setup/LCD/Range";


    private static final String SOD_SETUP_GET = "/API/AI/Setup/SOD/Get";
    private static final String SOD_SETUP_SET = "/API/AI/Setup/SOD/Set";


    /**
     * Cross count settings: getCrossCount reads a CrossCountResponseBean and setCrossCount sends
     * that same type back.
     */
    private static final String CROSS_COUNT_SETUP_GET = "/API/AI/Setup/CrossCount/Get";
    private static final String CROSS_COUNT_SETUP_SET = "/API/AI/Setup/CrossCount/Set";


    /*-------------------------------------------------热图分析--------------------------------------------------*/
    private static final String HEAT_MAP_SETUP_GET = "/API/AI/Setup/HeatMap/Get";
    private static final String HEAT_MAP_SETUP_SET = "/API/AI/Setup/HeatMap/Set";


    /**
     * CCStatistics also has a Range path, which getCcStatisticsRange queries with an EmptyData
     * payload rather than the channel list used by the Get call.
     */
    private static final String CC_STATISTICS_GET = "/API/AI/CCStatistics/Get";
    private static final String CC_STATISTICS_SET = "/API/AI/CCStatistics/Set";
    private static final String CC_STATISTICS_RANGE = "/API/AI/CCStatistics/Range";


    private static final String HEAT_MAP_STATISTICS_GET = "/API/AI/HeatMapStatistics/Get";
    private static final String HEAT_MAP_STATISTICS_SET = "/API/AI/HeatMapStatistics/Set";

    /**
     * Face records: addFaces, modifyFaces and removeFaces each post to one of these three paths
     * with their own request and response beans.
     */
    public static final String FACES_ADD = "/API/AI/Faces/Add";
    public static final String FACES_MODIFY = "/API/AI/Faces/Modify";
    public static final String FACES_REMOVE = "/API/AI/Faces/Remove";

    public static final String COMPARE_FACES_ADD = "/API/AI/CompareFaces/Add";

    /**
     * Posts comparison faces to COMPARE_FACES_ADD. Anonymous TypeToken subclasses keep the full
     * generic types at run time, which erasure would otherwise remove from ApiRequest and
     * BaseResponse. The request token controls how Gson writes the envelope, and the response Type
     * tells loadData which bean to build.
     */
    public static Observable<BaseResponse<AddCompareFacesResponseBean>> addCompareFaces(Context context, ApiRequest<AddCompareFacesRequestBean> request, ApiLoginInfo info) {
        // Passing the declared type makes Gson treat the object as
        // ApiRequest<AddCompareFacesRequestBean>, not as the erased runtime class that
        // toJson(request) alone would see.
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<AddCompareFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<AddCompareFacesResponseBean>>() {
        }.getType();

        // Java evaluates arguments left to right, so the URL is built first and then the cookie
        // and token are read from info. A null info throws NullPointerException no later than the
        // getCookie call.
        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, COMPARE_FACES_ADD),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Same flow as addCompareFaces, aimed at EXTRA_FACES_ADD; the reply is decoded as
     * AddExtraFacesResponseBean.
     */
    public static Observable<BaseResponse<AddExtraFacesResponseBean>> addExtraFaces(Context context, ApiRequest<AddExtraFacesRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<AddExtraFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<AddExtraFacesResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, EXTRA_FACES_ADD),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Adds face records through FACES_ADD. Only the path and the two bean types differ from the
     * other wrappers; serialization, URL building and credential passing are the same.
     */
    public static Observable<BaseResponse<AddFacesResponseBean>> addFaces(Context context, ApiRequest<AddFacesRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<AddFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<AddFacesResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, FACES_ADD),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Creates a face group at FD_GROUP_ADD. The group list is read with getFacesGroup, which
     * returns raw JSON instead of a decoded bean.
     */
    public static Observable<BaseResponse<AddFacesGroupResponseBean>> addFacesGroup(Context context, ApiRequest<AddFacesGroupRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<AddFacesGroupRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<AddFacesGroupResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, FD_GROUP_ADD),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Posts to FD_GROUP_CHANGE, a different path from the FD_GROUP_MODIFY used by
     * modifyFacesGroup. The two take different request beans, so choosing the method chooses the
     * path.
     */
    public static Observable<BaseResponse<ChangeFacesGroupResponseBean>> changeFacesGroup(Context context, ApiRequest<ChangeFacesGroupRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChangeFacesGroupRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<ChangeFacesGroupResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, FD_GROUP_CHANGE),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Fetches added faces by id at ADDED_FACES_GET_BY_ID. Together with getByIndexAddedFaces and
     * searchAddedFaces it covers all three AddedFaces paths.
     */
    public static Observable<BaseResponse<GetByIdAddedFacesResponseBean>> getByIdAddedFaces(Context context, ApiRequest<GetByIdAddedFacesRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<GetByIdAddedFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<GetByIdAddedFacesResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, ADDED_FACES_GET_BY_ID),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Fetches snapped faces by id. Like the other snapped-face calls, its only differences are the
     * path and the two bean types.
     */
    public static Observable<BaseResponse<GetByIdSnapedFacesResponseBean>> getByIdSnapedFaces(Context context, ApiRequest<GetByIdSnapedFacesRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<GetByIdSnapedFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<GetByIdSnapedFacesResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, SNAPED_FACES_GET_BY_ID),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Uses the private SNAPED_OBJECTS_GET_BY_ID path, so this wrapper is the only way other
     * classes can reach it.
     */
    public static Observable<BaseResponse<GetByIdSnapedObjectResponse>> getByIdSnapedObjects(Context context, ApiRequest<GetByIdSnapedObjectRequest> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<GetByIdSnapedObjectRequest>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<GetByIdSnapedObjectResponse>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, SNAPED_OBJECTS_GET_BY_ID),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Fetches added faces by index from ADDED_FACES_GET_BY_INDEX and decodes the reply as
     * GetByIndexAddedFacesResponseBean.
     */
    public static Observable<BaseResponse<GetByIndexAddedFacesResponseBean>> getByIndexAddedFaces(Context context, ApiRequest<GetByIndexAddedFacesRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<GetByIndexAddedFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<GetByIndexAddedFacesResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, ADDED_FACES_GET_BY_INDEX),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Fetches snapped faces by index. It mirrors getByIndexAddedFaces but targets the SnapedFaces
     * path and beans.
     */
    public static Observable<BaseResponse<GetByIndexSnapedFacesResponseBean>> getByIndexSnapedFaces(Context context, ApiRequest<GetByIndexSnapedFacesRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<GetByIndexSnapedFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<GetByIndexSnapedFacesResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, SNAPED_FACES_GET_BY_INDEX),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Fetches snapped objects by index from the private SNAPED_OBJECTS_GET_BY_INDEX path.
     */
    public static Observable<BaseResponse<GetByIndexSnapedObjectResponse>> getByIndexSnapedObjects(Context context, ApiRequest<GetByIndexSnapedObjectRequest> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<GetByIndexSnapedObjectRequest>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<GetByIndexSnapedObjectResponse>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, SNAPED_OBJECTS_GET_BY_INDEX),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Reads CC statistics for the channels named in a ChannelListRequestBean. The returned
     * CcStatisticsBean is the payload type setCcStatistics accepts.
     */
    public static Observable<BaseResponse<CcStatisticsBean>> getCcStatistics(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<CcStatisticsBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, CC_STATISTICS_GET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * The request is ApiRequest<EmptyData>, so the body carries only the envelope and no channel
     * selection. The reply is decoded as CcStatisticsRange.
     */
    public static Observable<BaseResponse<CcStatisticsRange>> getCcStatisticsRange(Context context, ApiRequest<EmptyData> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<CcStatisticsRange>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, CC_STATISTICS_RANGE),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Reads cross count settings for the requested channels. The bean can be edited and passed
     * back unchanged in type to setCrossCount.
     */
    public static Observable<BaseResponse<CrossCountResponseBean>> getCrossCount(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<CrossCountResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, CROSS_COUNT_SETUP_GET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Reads extra faces from EXTRA_FACES_GET using a GetExtraFacesRequestBean as the filter
     * payload.
     */
    public static Observable<BaseResponse<GetExtraFacesResponseBean>> getExtraFaces(Context context, ApiRequest<GetExtraFacesRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<GetExtraFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<GetExtraFacesResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, EXTRA_FACES_GET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Reads face detection setup for the listed channels from FD_SETUP_GET.
     */
    public static Observable<BaseResponse<FaceDetectionResponseBean>> getFaceDetection(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<FaceDetectionResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, FD_SETUP_GET),
                info.getCookie(), info.getToken(), param, type);
    }

    // Returns the raw JSON response instead of a parsed bean.
    public static Observable<String> getFacesGroup(Context context, ApiRequest<GetFacesGroupRequestBean> request, ApiLoginInfo info) {
        // Only the request is serialized here. Because loadJsonData gets no response Type, the
        // caller receives the body as a String and must decode it, for example with
        // GsonProvider.getGson().
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<GetFacesGroupRequestBean>>() {
        }.getType());

        return ApiImpl.getInstance(context).loadJsonData(UrlBuilder.getUrl(info, FD_GROUP_GET),
                info.getCookie(), info.getToken(), param);
    }

    /**
     * Reads heat map setup for the listed channels. The HeatMapResponse it returns is the payload
     * type setHeatMap takes.
     */
    public static Observable<BaseResponse<HeatMapResponse>> getHeatMap(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<HeatMapResponse>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, HEAT_MAP_SETUP_GET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Reads heat map statistics. The decoded bean type is HmStatisticsRequest, the same type
     * setHmStatistics takes as its payload, so a value read here can be posted back.
     */
    public static Observable<BaseResponse<HmStatisticsRequest>> getHmStatistics(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<HmStatisticsRequest>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, HEAT_MAP_STATISTICS_GET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Reads the allowed LCD setting ranges for the listed channels from LCD_SETUP_RANGE.
     */
    public static Observable<BaseResponse<LcdRange>> getLcdRange(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<LcdRange>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, LCD_SETUP_RANGE),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * This method and getLcdTypeString post the same body to LCD_SETUP_GET; only the Type given to
     * loadData differs. Here LcdResponseBean is decoded with List<String> as its type argument, so
     * the caller should choose the variant whose argument matches the JSON shape that field has in
     * the reply.
     */
    public static Observable<BaseResponse<LcdResponseBean<List<String>>>> getLcdTypeArray(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<LcdResponseBean<List<String>>>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, LCD_SETUP_GET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * The String counterpart of getLcdTypeArray: same path and body, but the LcdResponseBean type
     * argument is String.
     */
    public static Observable<BaseResponse<LcdResponseBean<String>>> getLcdTypeString(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<LcdResponseBean<String>>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, LCD_SETUP_GET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Reads PID setting ranges for the listed channels from the private PID_SETUP_RANGE path.
     */
    public static Observable<BaseResponse<PidRange>> getPidRange(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<PidRange>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, PID_SETUP_RANGE),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Reads PID setup with List<String> as the PidResponseBean type argument; getPidTypeString
     * hits the same path with String instead.
     */
    public static Observable<BaseResponse<PidResponseBean<List<String>>>> getPidTypeArray(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<PidResponseBean<List<String>>>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, PID_SETUP_GET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * The String variant of the PID setup read; the request and path are identical to
     * getPidTypeArray's.
     */
    public static Observable<BaseResponse<PidResponseBean<String>>> getPidTypeString(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<PidResponseBean<String>>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, PID_SETUP_GET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Reads PVD setting ranges for the listed channels from PVD_SETUP_RANGE.
     */
    public static Observable<BaseResponse<PvdRange>> getPvdRange(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<PvdRange>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, PVD_SETUP_RANGE),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Reads PVD setup decoded with List<String>; paired with getPvdTypeString, which shares the
     * path and request.
     */
    public static Observable<BaseResponse<PvdResponseBean<List<String>>>> getPvdTypeArray(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<PvdResponseBean<List<String>>>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, PVD_SETUP_GET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * The String variant of the PVD setup read. The result can be passed to the generic setPvd
     * with T bound to String.
     */
    public static Observable<BaseResponse<PvdResponseBean<String>>> getPvdTypeString(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<PvdResponseBean<String>>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, PVD_SETUP_GET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Reads SOD setup for the listed channels. The SodResponseBean is also the payload type of
     * setSod.
     */
    public static Observable<BaseResponse<SodResponseBean>> getSod(Context context, ApiRequest<ChannelListRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<SodResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, SOD_SETUP_GET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Edits face records through FACES_MODIFY and decodes the reply as ModifyFacesResponseBean.
     */
    public static Observable<BaseResponse<ModifyFacesResponseBean>> modifyFaces(Context context, ApiRequest<ModifyFacesRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ModifyFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<ModifyFacesResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, FACES_MODIFY),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Edits a face group through FD_GROUP_MODIFY, the path that is separate from FD_GROUP_CHANGE.
     */
    public static Observable<BaseResponse<ModifyFacesGroupResponseBean>> modifyFacesGroup(Context context, ApiRequest<ModifyFacesGroupRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ModifyFacesGroupRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<ModifyFacesGroupResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, FD_GROUP_MODIFY),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Removes extra faces through EXTRA_FACES_REMOVE, completing the ExtraFaces Get, Add and
     * Remove set.
     */
    public static Observable<BaseResponse<RemoveExtraFacesResponseBean>> removeExtraFaces(Context context, ApiRequest<RemoveExtraFacesRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<RemoveExtraFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<RemoveExtraFacesResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, EXTRA_FACES_REMOVE),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Removes face records through FACES_REMOVE.
     */
    public static Observable<BaseResponse<RemoveFacesResponseBean>> removeFaces(Context context, ApiRequest<RemoveFacesRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<RemoveFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<RemoveFacesResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, FACES_REMOVE),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Removes a face group through FD_GROUP_REMOVE and decodes the reply as
     * RemoveFacesGroupResponseBean.
     */
    public static Observable<BaseResponse<RemoveFacesGroupResponseBean>> removeFacesGroup(Context context, ApiRequest<RemoveFacesGroupRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<RemoveFacesGroupRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<RemoveFacesGroupResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, FD_GROUP_REMOVE),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Bean overload of searchAddedFaces. The String overload below uses the same path and response
     * type, so both must produce the same JSON envelope for the device to treat them alike.
     */
    public static Observable<BaseResponse<SearchAddedFacesResponseBean>> searchAddedFaces(Context context, ApiRequest<SearchAddedFacesRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<SearchAddedFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<SearchAddedFacesResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, ADDED_FACES_SEARCH),
                info.getCookie(), info.getToken(), param, type);
    }

    // Sends an already serialized JSON request body as is.
    public static Observable<BaseResponse<SearchAddedFacesResponseBean>> searchAddedFaces(Context context, String request, ApiLoginInfo info) {
        // The body is used exactly as given, without a Gson step, so it must already be in the
        // serialized ApiRequest form that the bean overload would produce.
        String param = request;
        Type type = new TypeToken<BaseResponse<SearchAddedFacesResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, ADDED_FACES_SEARCH),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Searches snapped faces at SNAPED_FACES_SEARCH with a SearchSnapedFacesRequestBean payload.
     */
    public static Observable<BaseResponse<SearchSnapedFacesResponseBean>> searchSnapedFaces(Context context, ApiRequest<SearchSnapedFacesRequestBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<SearchSnapedFacesRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<SearchSnapedFacesResponseBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, SNAPED_FACES_SEARCH),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Searches snapped objects at the private SNAPED_OBJECTS_SEARCH path. Results are then fetched
     * with getByIndexSnapedObjects or getByIdSnapedObjects.
     */
    public static Observable<BaseResponse<SearchSnapedObjectResponse>> searchSnapedObjects(Context context, ApiRequest<SearchSnapedObjectRequest> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<SearchSnapedObjectRequest>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<SearchSnapedObjectResponse>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, SNAPED_OBJECTS_SEARCH),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Writes CC statistics settings. Unlike most setters, it decodes a CcStatisticsResultBean
     * reply instead of EmptyData.
     */
    public static Observable<BaseResponse<CcStatisticsResultBean>> setCcStatistics(Context context, ApiRequest<CcStatisticsBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<CcStatisticsBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<CcStatisticsResultBean>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, CC_STATISTICS_SET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Writes cross count settings using the CrossCountResponseBean type that getCrossCount
     * returns. The reply body is decoded as EmptyData, so callers learn the outcome from the
     * BaseResponse envelope alone.
     */
    public static Observable<BaseResponse<EmptyData>> setCrossCount(Context context, ApiRequest<CrossCountResponseBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<CrossCountResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, CROSS_COUNT_SETUP_SET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Writes face detection setup to FD_SETUP_SET. The payload is the FaceDetectionResponseBean
     * type read by getFaceDetection.
     */
    public static Observable<BaseResponse<EmptyData>> setFaceDetection(Context context, ApiRequest<FaceDetectionResponseBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<FaceDetectionResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, FD_SETUP_SET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Posts a HeatMapResponse, the type getHeatMap returns, to HEAT_MAP_SETUP_SET and decodes the
     * reply as EmptyData.
     */
    public static Observable<BaseResponse<EmptyData>> setHeatMap(Context context, ApiRequest<HeatMapResponse> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<CrossCountResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, HEAT_MAP_SETUP_SET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Posts heat map statistics settings to HEAT_MAP_STATISTICS_SET and decodes a
     * HmStatisticsResponse reply.
     */
    public static Observable<BaseResponse<HmStatisticsResponse>> setHmStatistics(Context context, ApiRequest<HmStatisticsRequest> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<HmStatisticsResponse>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, HEAT_MAP_STATISTICS_SET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Generic so one method accepts both the LcdResponseBean<String> and the
     * LcdResponseBean<List<String>> values from the two getters. Inside the anonymous TypeToken, T
     * is a type variable, so the token does not name the concrete argument the caller used.
     */
    public static <T> Observable<BaseResponse<EmptyData>> setLcd(Context context, ApiRequest<LcdResponseBean<T>> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<LcdResponseBean<T>>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, LCD_SETUP_SET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Generic PID setter that accepts either PidResponseBean variant from getPidTypeArray or
     * getPidTypeString and decodes the reply as EmptyData.
     */
    public static <T> Observable<BaseResponse<EmptyData>> setPid(Context context, ApiRequest<PidResponseBean<T>> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<PidResponseBean<T>>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, PID_SETUP_SET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Generic PVD setter that posts to PVD_SETUP_SET. Like setLcd, the token's T stays a type
     * variable rather than a concrete type.
     */
    public static <T> Observable<BaseResponse<EmptyData>> setPvd(Context context, ApiRequest<PvdResponseBean<T>> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<PvdResponseBean<T>>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, PVD_SETUP_SET),
                info.getCookie(), info.getToken(), param, type);
    }

    /**
     * Writes SOD setup using the SodResponseBean read by getSod. The reply is decoded as
     * EmptyData.
     */
    public static Observable<BaseResponse<EmptyData>> setSod(Context context, ApiRequest<SodResponseBean> request, ApiLoginInfo info) {
        String param = GsonProvider.getGson().toJson(request, new TypeToken<ApiRequest<SodResponseBean>>() {
        }.getType());
        Type type = new TypeToken<BaseResponse<EmptyData>>() {
        }.getType();

        return ApiImpl.getInstance(context).loadData(UrlBuilder.getUrl(info, SOD_SETUP_SET),
                info.getCookie(), info.getToken(), param, type);
    }
}
