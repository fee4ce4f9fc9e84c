/*
 * Declares the two kinds of listener of the face-parameter session: one for status, and one with a
 * method per reply kind. FaceListManager hands a DataCallback over with each session message, and
 * FaceSimpleDataCallBack gives empty defaults so a listener implements only the replies it needs.
 */
package com.dallatia.camviewplus.faceintelligence.facecallback;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddCompareFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddGroupCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetExtFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetHeatMapStatistics;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AiGetCcStatistics;

import java.util.List;

/**
 * Listeners of the face-parameter session (FaceIntelligenceUtil): the session's status, and each
 * reply of the device routed by its msgType. Keys are the replies' msg_id.
 */
public interface HumanFaceParamCallback {

    interface StatusCallback {
        /**
         * Reports the session's status as a raw string, apart from any request's reply.
         */
        void humanFaceParamStatusCallback(String callback);
    }

    interface DataCallback {
        /**
         * Reports a failed request by its result and reason strings.
         */
        void aiParamFailedCallback(String result, String reason);

        void aiGetHeatMapCallback(AIGetHeatMapStatistics aiGetHeatMapStatistics);

        void aiGetCcStatisticsCallback(AiGetCcStatistics ccStatistics);

        void aiGetGroupConfigCallback(AIGetGroupConfigCallback aiGetGroupConfigCallback);

        void aiAddGroupCallback(AIAddGroupCallback aiAddGroupCallback);

        void aiDeleteGroupCallback(String callback);

        /**
         * Group edits reply with a key and a list of results.
         */
        void aiModifyGroupCallback(Object key, List<Integer> result);

        /**
         * The by-index and by-id reads of registered faces both reply with
         * AIGetAddedFacesCallback, but on separate methods.
         */
        void aiGetAddedFacesCallback(AIGetAddedFacesCallback callback);

        void aiGetAddedFacesByIdCallback(AIGetAddedFacesCallback callback);

        /**
         * Search replies give only a result and a count; in FaceListManager's three-step read,
         * that count sizes the by-index read that follows.
         */
        void aiSearchAddedFacesCallback(Object key, int result, int count);

        void aiSearchSnapedFacesCallback(Object key, int result, int count);

        void aiGetSnapedFacesCallback(AIGetSnapedFacesCallback callback);

        void aiGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback callback);

        void aiSearchSnapedObjectsCallback(Object key, int result, int count);

        void aiGetSnapedObjectsCallback(AIGetSnapedObjectsCallback callback);

        void aiGetSnapedObjectsByIdCallback(AIGetSnapedObjectsCallback callback);

        /**
         * Batch edits of faces reply with a count together with result and id lists.
         */
        void aiAddFacesCallback(Object key, int count, List<Integer> result, List<String> id);

        void aiModifyFacesCallback(Object key, int count, List<Integer> result, List<String> id);

        void aiDeleteFacesCallback(Object key, int count, List<Integer> result, List<String> id);

        void aiChangeFacesGroupCallback(Object key, int count, List<Integer> result, List<String> id);

        void aiGetExtFacesCallback(AIGetExtFacesCallback callback);

        void aiAddExtraFacesCallback(Object key, int count, List<Integer> result, List<String> id);

        void aiDeteleExtraFacesCallback(Object key, int count, List<Integer> result, List<String> id);

        void aiAddCompareFacesCallback(AIAddCompareFacesCallback callback);
    }
}
