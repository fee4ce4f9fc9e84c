/*
 * Sends the three by-name search requests (group config, the face count of chosen groups, and a
 * fetch of those faces) over one of two routes, chosen on each call by isNewApi. The HTTP route
 * answers on SearchByNameApiCallback on the main thread, and FaceGroupsApi's answers are forwarded
 * to the same callback. The message route sends a JSON string through AIHelper and answers on the
 * data callback. searchAddedFaces records the group ids that getAddedFaces reuses, so the search
 * must run before the fetch. The callback for the route in use must be set before any request,
 * since it is used without a null check.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupsApi;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupsApiCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesRequestBean;
import com.dallatia.network.response.ApiRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The requests of the by-name search, by the route the channel's device speaks: the HTTP API
 * (answers on the api callback) or the AI_* messages of the face session (answers on the data
 * callback). The search counts the faces of the given groups; the fetch reads that many from 0.
 */
public class SearchByNameManager {
    private final RSChannel                           mRsChannel;
    private final AIHelper                            mAIHelper;
    private final FaceGroupsApi                       mFaceGroupsApi;
    private       HumanFaceParamCallback.DataCallback mDataCallback;
    private       SearchByNameApiCallback             mApiCallback;
    /**
     * Group ids of the latest searchAddedFaces call, kept so getAddedFaces asks for the same
     * groups; emptied and refilled on every search, and empty until the first one.
     */
    private final List<Long>                          mGroupIds = new ArrayList<>();

    public SearchByNameManager(Context context, RSChannel rsChannel, AIHelper aiHelper) {
        mRsChannel = rsChannel;
        mAIHelper = aiHelper;
        mFaceGroupsApi = new FaceGroupsApi(context, rsChannel);
        // Only getGroupConfig is ever called on FaceGroupsApi here, so its add and remove answers
        // are ignored and the rest go to the api callback.
        mFaceGroupsApi.setApiCallback(new FaceGroupsApiCallback() {
            @Override
            public void onFailed(int textResourceId) {
                mApiCallback.onFailed(textResourceId);
            }

            @Override
            public void onFailed() {
                mApiCallback.onFailed();
            }

            @Override
            public void onAddGroup(AddFacesGroupResponseBean response) {
            }

            @Override
            public void onGroupConfig(GetFacesGroupResponseBean response) {
                mApiCallback.onGroupConfig(response);
            }

            @Override
            public void onRemoveGroup(RemoveFacesGroupResponseBean response, int position) {
            }
        });
    }

    private boolean isNewApi() {
        // False when the channel or its device is missing, so such a channel always takes the
        // message route.
        return mRsChannel != null && mRsChannel.getmDevice() != null && mRsChannel.getmDevice().isNewApi();
    }

    public void setDataCallBack(HumanFaceParamCallback.DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    public void setApiCallback(SearchByNameApiCallback callback) {
        mApiCallback = callback;
    }

    public void getGroupConfig() {
        if (isNewApi()) {
            mFaceGroupsApi.getGroupConfig();
        } else {
            // The first argument is a bit mask with only the bit of the DLDT_Face type set; the
            // answer arrives on mDataCallback.
            mAIHelper.aiGetGroupConfig(1 << PlaybackConstants.DldtFaceType.DLDT_Face.getValue(), 0, 0, 0, mDataCallback);
        }
    }

    public void searchAddedFaces(List<GroupBean> groups) {
        // Cleared first so ids from an earlier search never carry into this one; an empty group
        // list sends an empty grp_id array.
        mGroupIds.clear();
        for (GroupBean group : groups) {
            mGroupIds.add(group.getId());
        }
        if (isNewApi()) {
            SearchAddedFacesRequestBean bean = new SearchAddedFacesRequestBean();
            bean.setMsgId("AI_searchAddedFaces");
            // A copy, so a later search that clears mGroupIds does not change the ids this bean
            // holds.
            bean.setGrpId(new ArrayList<>(mGroupIds));
            ApiRequest<SearchAddedFacesRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(bean);
            // Runs on an IO thread and answers on the main thread; a null response, null data or
            // any error reports onFailed with the FACE_GROUP_GETCONFIG_ERROR string.
            AiApi.searchAddedFaces(Utils.getApp(), apiRequest, mRsChannel.getmDevice().getApiLoginInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response == null || response.getData() == null) {
                            mApiCallback.onFailed(R.string.FACE_GROUP_GETCONFIG_ERROR);
                        } else {
                            mApiCallback.onSearchAddedFaces(response.getData());
                        }
                    }, throwable -> mApiCallback.onFailed(R.string.FACE_GROUP_GETCONFIG_ERROR));
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("msg_id", "AI_searchAddedFaces");
            data.add("grp_id", groupIds());
            // For groups 3 and 7 this sends
            // {"msgType":"AI_searchAddedFaces","data":{"msg_id":"AI_searchAddedFaces","grp_id":[3,7]}}.
            mAIHelper.sendHumanFaceParam(message("AI_searchAddedFaces", data), mDataCallback);
        }
    }

    /**
     * Uses the group ids stored by the last searchAddedFaces; with no earlier search the id list
     * is empty.
     */
    public void getAddedFaces(int count) {
        if (isNewApi()) {
            GetByIndexAddedFacesRequestBean bean = new GetByIndexAddedFacesRequestBean();
            bean.setMsgId("AI_getAddedFaces");
            bean.setGrpId(new ArrayList<>(mGroupIds));
            // Always from the first face; no paging is done here, so count bounds the whole
            // result.
            bean.setStartIndex(0);
            bean.setCount(count);
            ApiRequest<GetByIndexAddedFacesRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(bean);
            AiApi.getByIndexAddedFaces(Utils.getApp(), apiRequest, mRsChannel.getmDevice().getApiLoginInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response == null || response.getData() == null) {
                            mApiCallback.onFailed(R.string.FACE_GROUP_GETCONFIG_ERROR);
                        } else {
                            mApiCallback.onGetAddedFaces(response.getData());
                        }
                    }, throwable -> mApiCallback.onFailed(R.string.FACE_GROUP_GETCONFIG_ERROR));
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("msg_id", "AI_getAddedFaces");
            data.add("grp_id", groupIds());
            data.addProperty("start_index", 0);
            data.addProperty("count", count);
            // For groups 3 and 7 and count 12 the data is
            // {"msg_id":"AI_getAddedFaces","grp_id":[3,7],"start_index":0,"count":12}.
            mAIHelper.sendHumanFaceParam(message("AI_getAddedFaces", data), mDataCallback);
        }
    }

    /**
     * JSON copy of mGroupIds in the same order, for the message route.
     */
    private JsonArray groupIds() {
        JsonArray ids = new JsonArray();
        for (Long id : mGroupIds) {
            ids.add(id);
        }
        return ids;
    }

    /**
     * Wraps data in the envelope the message route sends: msgType beside the data object, returned
     * as one compact JSON string.
     */
    private static String message(String msgType, JsonObject data) {
        JsonObject request = new JsonObject();
        request.addProperty("msgType", msgType);
        request.add("data", data);
        return request.toString();
    }
}
