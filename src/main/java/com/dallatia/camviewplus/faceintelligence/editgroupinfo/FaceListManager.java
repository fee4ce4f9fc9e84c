/*
 * Turns each face-list action (search a group, read ids, read details, delete, move) into one
 * request, and chooses its route on every call from the channel's device, so a change of device
 * takes effect on the next request. The HTTP route builds a request bean and posts the reply
 * through request(); the session route builds a JsonObject and hands it to AIHelper together with
 * the data callback. Both callbacks are set after construction and must be in place before the
 * first request of their route. The group id kept by the search is reused by the id read that
 * follows it.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.dallatia.bean.ai.ChangeFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesRequestBean;
import com.dallatia.network.response.ApiRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sends the requests of one group's face list by the route its device speaks: the HTTP API
 * (answers on the api callback, on the main thread) or the AI_* messages of the face session
 * (answers on the data callback). The list is read in three steps: count the group's faces, read
 * their ids by index, then their details by id.
 */
public class FaceListManager {
    private static final Gson GSON = new Gson();
    private final RSChannel                           mRsChannel;
    private final AIHelper                            mAIHelper;
    /**
     * Handed to AIHelper with each session message, so whichever callback is set at send time
     * receives that reply.
     */
    private       HumanFaceParamCallback.DataCallback mDataCallback;
    /**
     * request() calls this without a null check, so it must be set before any new-API request.
     */
    private       FaceListApiCallback                 mApiCallback;
    /**
     * Holds only the group searched last, because getAiSearchAddedFaces clears it first.
     * getAddedFaces reads it, so before any search it sends an empty group list.
     */
    private final List<Long>                          mGroupIds = new ArrayList<>();

    public FaceListManager(Context context, RSChannel rsChannel, AIHelper aiHelper) {
        mRsChannel = rsChannel;
        mAIHelper = aiHelper;
    }

    /**
     * A missing channel or device counts as the old route, so such requests go out as session
     * messages.
     */
    private boolean isNewApi() {
        return mRsChannel != null && mRsChannel.getmDevice() != null && mRsChannel.getmDevice().isNewApi();
    }

    public void setDataCallBack(HumanFaceParamCallback.DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    public void setApiCallback(FaceListApiCallback callback) {
        mApiCallback = callback;
    }

    /** Runs a request off the main thread and hands a non-empty reply to onReply there. */
    private <T> void request(Observable<com.dallatia.network.response.BaseResponse<T>> observable, Consumer<T> onReply) {
        // Subscribes on the io scheduler and observes on the main thread, so onReply and both
        // failure calls run on the main thread and may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A reply without data is handled like a network error, so onReply never
                    // receives null.
                    if (response == null || response.getData() == null) {
                        mApiCallback.onFailed(R.string.FACE_GROUP_GETCONFIG_ERROR);
                    } else {
                        onReply.accept(response.getData());
                    }
                }, throwable -> mApiCallback.onFailed(R.string.FACE_GROUP_GETCONFIG_ERROR));
    }

    private <T> ApiRequest<T> apiRequest(T data) {
        ApiRequest<T> apiRequest = new ApiRequest<>();
        apiRequest.setData(data);
        return apiRequest;
    }

    private void send(String msgType, JsonObject data) {
        // Also writes the message type into the caller's data object as msg_id, so the data
        // carries the same name as the envelope's msgType.
        data.addProperty("msg_id", msgType);
        JsonObject request = new JsonObject();
        request.addProperty("msgType", msgType);
        request.add("data", data);
        // The envelope is sent as JSON text; its reply goes to the data callback held at this
        // moment, never to the api callback.
        mAIHelper.sendHumanFaceParam(request.toString(), mDataCallback);
    }

    public void getAiSearchAddedFaces(long groupId) {
        // Replaces rather than adds, so the list always holds exactly the one group searched last.
        mGroupIds.clear();
        mGroupIds.add(groupId);
        if (isNewApi()) {
            SearchAddedFacesRequestBean bean = new SearchAddedFacesRequestBean();
            bean.setMsgId("AI_searchAddedFaces");
            // Copies the list, so the bean keeps this group even if a later search clears
            // mGroupIds before the bean is serialized off the main thread.
            bean.setGrpId(new ArrayList<>(mGroupIds));
            request(AiApi.searchAddedFaces(Utils.getApp(), apiRequest(bean), mRsChannel.getmDevice().getApiLoginInfo()), mApiCallback::onSearchAddedFaces);
        } else {
            JsonObject data = new JsonObject();
            data.add("grp_id", GSON.toJsonTree(mGroupIds));
            send("AI_searchAddedFaces", data);
        }
    }

    /** The ids of the first count faces of the group searched last. */
    public void getAddedFaces(int count) {
        // Always starts at index 0, so count is the number of ids to read from the front: after a
        // search that reports 12 faces, count 12 asks for indices 0 to 11.
        if (isNewApi()) {
            GetByIndexAddedFacesRequestBean bean = new GetByIndexAddedFacesRequestBean();
            bean.setMsgId("AI_getAddedFaces");
            bean.setGrpId(new ArrayList<>(mGroupIds));
            bean.setStartIndex(0);
            bean.setCount(count);
            request(AiApi.getByIndexAddedFaces(Utils.getApp(), apiRequest(bean), mRsChannel.getmDevice().getApiLoginInfo()), mApiCallback::onGetAddedFaces);
        } else {
            JsonObject data = new JsonObject();
            data.add("grp_id", GSON.toJsonTree(mGroupIds));
            data.addProperty("start_index", 0);
            data.addProperty("count", count);
            send("AI_getAddedFaces", data);
        }
    }

    /** The details (with their thumbnails) of the faces with these ids. */
    public void getAddedFacesById(List<Long> ids) {
        if (isNewApi()) {
            GetByIdAddedFacesRequestBean bean = new GetByIdAddedFacesRequestBean();
            bean.setMsgId("AI_getAddedFacesById");
            bean.setId(ids);
            bean.setWithImage(1);
            request(AiApi.getByIdAddedFaces(Utils.getApp(), apiRequest(bean), mRsChannel.getmDevice().getApiLoginInfo()), mApiCallback::onGetAddedFacesById);
        } else {
            JsonObject data = new JsonObject();
            data.add("id", GSON.toJsonTree(ids));
            data.addProperty("with_image", 1);
            send("AI_getAddedFacesById", data);
        }
    }

    public void deleteFaces(List<FaceInfoBean> faces) {
        // Delete and move send only the faces' ids, in the order of the given list; an empty list
        // sends an empty id list, and on the session route a count of 0.
        List<Long> ids = ids(faces);
        if (isNewApi()) {
            RemoveFacesRequestBean bean = new RemoveFacesRequestBean();
            bean.setMsgId("AI_deleteFaces");
            bean.setId(ids);
            request(AiApi.removeFaces(Utils.getApp(), apiRequest(bean), mRsChannel.getmDevice().getApiLoginInfo()), mApiCallback::onRemoveFaces);
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("count", ids.size());
            data.add("id", GSON.toJsonTree(ids));
            send("AI_deleteFaces", data);
        }
    }

    public void moveFaces(List<FaceInfoBean> faces, long targetGroupId) {
        List<Long> ids = ids(faces);
        if (isNewApi()) {
            ChangeFacesGroupRequestBean bean = new ChangeFacesGroupRequestBean();
            bean.setMsgId("AI_changeFacesGroup");
            bean.setId(ids);
            // Builds one target group id per face, paired by position: moving three faces a, b, c
            // to group 7 sends id [a, b, c] with grp_id [7, 7, 7].
            bean.setGrpId(Collections.nCopies(ids.size(), targetGroupId));
            request(AiApi.changeFacesGroup(Utils.getApp(), apiRequest(bean), mRsChannel.getmDevice().getApiLoginInfo()), mApiCallback::onChangeFacesGroup);
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("count", ids.size());
            data.add("id", GSON.toJsonTree(ids));
            data.add("grp_id", GSON.toJsonTree(Collections.nCopies(ids.size(), targetGroupId)));
            send("AI_changeFacesGroup", data);
        }
    }

    private static List<Long> ids(List<FaceInfoBean> faces) {
        List<Long> ids = new ArrayList<>();
        for (FaceInfoBean face : faces) {
            ids.add(face.getId());
        }
        return ids;
    }
}
