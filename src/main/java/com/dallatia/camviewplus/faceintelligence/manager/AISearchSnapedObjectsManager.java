/*
 * Runs a two-step search on the device for snapped objects of the given picture types on the
 * current channel. The manager keeps one search request for its lifetime and copies time changes
 * into it; startSearch serializes that request and hands it to a fresh SnapedObjectsSearchTask.
 * The task first sends the search command, and when the device reports success it sends a second
 * command to fetch the results from the saved start index. Failures at either step go to
 * searchSnapedFailed, and results go to searchSnapedResult. Any earlier task is cleaned before a
 * new one starts, so replies to an abandoned search are dropped.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AISearchSnapedObjects;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.AiRequestBuilder;
import com.dallatia.camviewplus.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class AISearchSnapedObjectsManager extends BaseSearchSnapedFacesManager {

    public static final int ALGORTHM_PID = 1;
    public static final int ALGORTHM_LCD = 2;

    /**
     * Live list returned by getAlgorithm; setAlgorithm replaces its contents in place, so holders
     * of the returned reference see the new values.
     */
    final List<Integer> algorthms = new ArrayList<>();
    private final AISearchSnapedObjects aiSearchSnapedObjects;
    private final List<Integer> pdAiCamPicTypeList;
    private SnapedObjectsSearchTask searchTask;

    public AISearchSnapedObjectsManager(Context context, PlaybackConstants.AcptFilterType acptFilterType, List<Integer> pdAiCamPicTypeList) {
        super(context, acptFilterType);
        // Read-only view of the caller's list; startSearch copies its current contents into the
        // request.
        this.pdAiCamPicTypeList = Collections.unmodifiableList(pdAiCamPicTypeList);

        aiSearchSnapedObjects = createAISearchSnapedObjects(pdAiCamPicTypeList);
    }

    private AISearchSnapedObjects createAISearchSnapedObjects(List<Integer> pdAiCamPicTypeList) {
        List<Integer> channel = new ArrayList<>();
        // The request covers a single channel: the one currently selected in FaceIntelligenceUtil
        // when the manager is built.
        channel.add(FaceIntelligenceUtil.INSTANCE.getRsChannel().getModel().getChannelNO());

        // Start and end times begin empty and are filled later by setStartTime and setEndTime; the
        // last argument is the number of picture types, or 0 for a null list.
        return AiRequestBuilder.aiSearchSnapedObjects("AI_searchSnapedObjects", pdAiCamPicTypeList,
                "", "",
                channel, SEARCH_ENGINE, pdAiCamPicTypeList == null ? 0 : pdAiCamPicTypeList.size());
    }

    public String aiSearchSnapedObjectsJson() {
        return JsonUtils.toJson(aiSearchSnapedObjects);
    }

    @Override
    public void clean() {
        // Removes the running task's callback from its AIHelper, so a device reply that arrives
        // later finds no result callback and is ignored.
        if (searchTask != null) {
            searchTask.clean();
            searchTask = null;
        }
    }

    @Override
    public List<Integer> getAlgorithm() {
        return algorthms;
    }

    @Override
    public void setAlgorithm(List<Integer> algorithm) {
        algorthms.clear();
        algorthms.addAll(algorithm);
    }

    @Override
    public void setEndTime(String endTime) {
        super.setEndTime(endTime);
        // The base class and the request keep their own copies of the time, so both are updated.
        if (aiSearchSnapedObjects != null && aiSearchSnapedObjects.getData() != null) {
            aiSearchSnapedObjects.getData().setEndTime(endTime);
        }
    }

    @Override
    public void setStartTime(String startTime) {
        super.setStartTime(startTime);
        if (aiSearchSnapedObjects != null && aiSearchSnapedObjects.getData() != null) {
            aiSearchSnapedObjects.getData().setStartTime(startTime);
        }
    }

    @Override
    public RSDefine.RSErrorCode startSearch(AIHelper aiHelper, int startIndex, SearchResultCallback resultCallback) {
        // Only one search runs at a time: the previous task is detached before the new one
        // registers its callback.
        if (searchTask != null) {
            searchTask.clean();
            searchTask = null;
        }
        // The types are copied into a fresh list on every search, so the request does not share
        // the manager's list.
        List<Integer> type = new ArrayList<>();
        type.addAll(pdAiCamPicTypeList);
        aiSearchSnapedObjects.getData().setType(type);


        AppLog.e( "TAG"," type: "+aiSearchSnapedObjects.getData().getType().toString());
        searchTask = new SnapedObjectsSearchTask(aiHelper);
        // The returned code only tells whether the search command was sent; the results arrive
        // later through resultCallback.
        return searchTask.startSearchSnapedObjects(aiSearchSnapedObjectsJson(), startIndex, resultCallback);
    }

    static class SnapedObjectsSearchTask {

        private int startIndex;
        private SearchResultCallback resultCallback;
        private AIHelper aiHelper;
        /**
         * One callback instance serves both steps; clean unregisters this same instance from
         * AIHelper.
         */
        HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
            @Override
            public void aiSearchSnapedObjectsCallback(Object root, int result, int index) {
                SnapedObjectsSearchTask.this.processSearchSnapedObjectsCallback(root, result, index);
            }

            @Override
            public void aiGetSnapedObjectsCallback(AIGetSnapedObjectsCallback response) {
                SnapedObjectsSearchTask.this.processGetSnapedObjectsCallback(response);
            }
        };

        public SnapedObjectsSearchTask(AIHelper aiHelper) {
            this.aiHelper = aiHelper;
        }

        private String getSnapedObjectsJson() {
            try {
                // The fetch asks for results starting at the index saved by
                // startSearchSnapedObjects. When building the JSON fails, null is returned and
                // passed on to sendHumanFaceParam.
                return AiRequestBuilder.aiGetSnapedObjects("AI_getSnapedObjects", SEARCH_ENGINE,
                        0, startIndex, 0, 0, 0);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        private void processGetSnapedObjectsCallback(AIGetSnapedObjectsCallback response) {
            // A null callback means the task was cleaned or the search was never sent, so the
            // reply is dropped.
            if (resultCallback == null) {
                return;
            }
            if (response == null) {
                resultCallback.searchSnapedFailed();
                return;
            }

            // A reply whose result code is anything other than AORT_SUCCESS counts as a failed
            // search.
            if (PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue() != response.getData().getResult()) {
                resultCallback.searchSnapedFailed();
                return;
            }

            resultCallback.searchSnapedResult(BaseSearchSnapedFacesManager.getSnapedObjsInfoTempCallback(response));

        }

        private void processSearchSnapedObjectsCallback(Object root, int result, int index) {
            // Second step: the device has accepted the search, so the results are now requested.
            // The root and index arguments are not used.
            if (result != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
                if (resultCallback != null) {
                    resultCallback.searchSnapedFailed();
                }
                return;
            }
            RSDefine.RSErrorCode errorCode = aiGetSnapedObjects(dataCallback);
            // If the fetch command cannot be sent, the caller hears of it as a failed search.
            if (RSDefine.RSErrorCode.rs_success != errorCode) {
                if (resultCallback != null) {
                    resultCallback.searchSnapedFailed();
                }
            }
        }


        public RSDefine.RSErrorCode aiGetSnapedObjects( HumanFaceParamCallback.DataCallback dataCallback) {
            if (aiHelper == null) {
                return RSDefine.RSErrorCode.rs_fail;
            }

             return aiHelper.sendHumanFaceParam(getSnapedObjectsJson(), dataCallback);

        }


        public void clean() {
            if (aiHelper != null) {
                aiHelper.removeFaceParamCallbackParam(dataCallback);
                aiHelper = null;
            }
            // Resetting the index and callback makes any later reply to this task a no-op.
            startIndex = 0;
            resultCallback = null;
        }

        public RSDefine.RSErrorCode startSearchSnapedObjects(String searchJson, int startIndex, SearchResultCallback resultCallback) {
            if (aiHelper == null) {
                return RSDefine.RSErrorCode.rs_fail;
            }
            RSDefine.RSErrorCode errorCode = aiHelper.sendHumanFaceParam(searchJson, dataCallback);
            // The index and callback are kept only after a successful send, so a rejected command
            // leaves the task inert.
            if (RSDefine.RSErrorCode.rs_success == errorCode) {
                this.startIndex = startIndex;
                this.resultCallback = resultCallback;
            }
            return errorCode;
        }
    }
}
