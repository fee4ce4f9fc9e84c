/*
 * Runs the face search as steps driven by the device's replies. startSearch records the helper and
 * count and sends the conditions. The shared dataCallback answers a successful
 * AI_searchSnapedFaces reply by sending AI_getSnapedFaces, and converts that step's answer for the
 * SearchResultCallback. mResultCallback ties the steps together: it is set only after the first
 * send succeeds and cleared by clean, and while it is null every reply is dropped.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A face search of an older device over its face session, in two steps: AI_searchSnapedFaces with
 * the form's conditions, then, once the device answers with success, AI_getSnapedFaces of up to
 * count results (with their face pictures and features when faces are to be added from them).
 */
public class AISearchSnapedFacesManager extends BaseSearchSnapedFacesManager {
    private static final Gson GSON = new Gson();
    /**
     * Fixed per manager; when true the fetched results include face pictures and features.
     */
    private final boolean addFace;
    private List<Long> alarmGroup;
    private List<FaceInfoBean> faceInfo;
    private int similarity;
    private AIHelper mAIHelper;
    private SearchResultCallback mResultCallback;
    /**
     * The count passed to startSearch, used as the count of the AI_getSnapedFaces step.
     */
    private int mCount;

    public AISearchSnapedFacesManager(Context context, PlaybackConstants.AcptFilterType acptFilterType) {
        this(context, acptFilterType, false);
    }

    public AISearchSnapedFacesManager(Context context, PlaybackConstants.AcptFilterType acptFilterType, boolean addFace) {
        super(context, acptFilterType);
        this.addFace = addFace;
    }

    @Override
    public List<Long> getAlarmGroup() {
        return alarmGroup;
    }

    @Override
    public void setAlarmGroup(List<Long> alarmGroup) {
        this.alarmGroup = alarmGroup;
    }

    @Override
    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        this.faceInfo = faceInfo;
    }

    @Override
    public void setSimilarity(int similarity) {
        this.similarity = similarity;
    }

    /**
     * Adds msg_id and engine to the caller's data and always sends with dataCallback, so both
     * steps' replies arrive at the same listener. It needs mAIHelper, which only startSearch sets.
     */
    private RSDefine.RSErrorCode send(String msgType, JsonObject data) {
        data.addProperty("msg_id", msgType);
        data.addProperty("engine", SEARCH_ENGINE);
        JsonObject request = new JsonObject();
        request.addProperty("msgType", msgType);
        request.add("data", data);
        return mAIHelper.sendHumanFaceParam(request.toString(), dataCallback);
    }

    private final HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiSearchSnapedFacesCallback(Object key, int result, int count) {
            if (mResultCallback == null) {
                return;
            }
            // A failed search ends here; the fetch step is never sent.
            if (result != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
                mResultCallback.searchSnapedFailed();
                return;
            }
            JsonObject data = new JsonObject();
            // Fetches from index 0 up to mCount results; for example, startSearch(helper, 50, cb)
            // asks for the first 50.
            data.addProperty("matched_faces", 1);
            data.addProperty("start_index", 0);
            data.addProperty("count", mCount);
            data.addProperty("with_face_image", addFace ? 1 : 0);
            data.addProperty("with_feature", addFace ? 1 : 0);
            // A fetch that cannot be sent is reported as a failed search, since no reply will
            // follow.
            if (RSDefine.RSErrorCode.rs_success != send("AI_getSnapedFaces", data)) {
                mResultCallback.searchSnapedFailed();
            }
        }

        @Override
        public void aiGetSnapedFacesCallback(AIGetSnapedFacesCallback callback) {
            if (mResultCallback == null) {
                return;
            }
            // A missing reply, missing data or a non-success result all count as a failed search.
            if (callback == null || callback.getData() == null
                    || callback.getData().getResult() != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
                mResultCallback.searchSnapedFailed();
            } else {
                mResultCallback.searchSnapedResult(getSnapedObjsInfoTempCallback(callback));
            }
        }
    };

    @Override
    public void clean() {
        if (mAIHelper != null) {
            mAIHelper.removeFaceParamCallbackParam(dataCallback);
        }
        mResultCallback = null;
    }

    @Override
    public RSDefine.RSErrorCode startSearch(AIHelper helper, int count, SearchResultCallback callback) {
        // Drops any earlier search first, so its replies cannot reach the new caller.
        clean();
        if (helper == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        mAIHelper = helper;
        mCount = count;
        JsonObject data = new JsonObject();
        data.addProperty("start_time", getStartTime());
        data.addProperty("end_time", getEndTime());
        // Missing conditions are sent as empty lists, and count is the number of faces, 0 when
        // there are none.
        data.add("alarm_group", GSON.toJsonTree(alarmGroup == null ? new ArrayList<Long>() : alarmGroup));
        data.add("face_info", GSON.toJsonTree(faceInfo == null ? new ArrayList<FaceInfoBean>() : faceInfo));
        data.addProperty("count", faceInfo == null ? 0 : faceInfo.size());
        data.addProperty("similarity", similarity);
        RSDefine.RSErrorCode errorCode = send("AI_searchSnapedFaces", data);
        // The caller's callback is kept only when the first request went out. On a send error it
        // is never called, and the returned code is the only outcome.
        if (RSDefine.RSErrorCode.rs_success == errorCode) {
            mResultCallback = callback;
        }
        return errorCode;
    }
}
