/*
 * Gives an empty body to every DataCallback reply, so a listener handed to AIHelper with a session
 * message overrides only the replies to the requests it sends. All other replies, failures
 * included, are dropped without notice. The class is abstract only so that it is extended; it
 * declares no abstract method.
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
 * A DataCallback that ignores every reply: listeners override the replies they wait for.
 */
public abstract class FaceSimpleDataCallBack implements HumanFaceParamCallback.DataCallback {
    /**
     * A subclass that does not override this never learns that its request failed, since no other
     * method here is told of it.
     */
    @Override
    public void aiParamFailedCallback(String result, String reason) {
    }

    @Override
    public void aiGetHeatMapCallback(AIGetHeatMapStatistics aiGetHeatMapStatistics) {
    }

    @Override
    public void aiGetCcStatisticsCallback(AiGetCcStatistics ccStatistics) {
    }

    @Override
    public void aiGetGroupConfigCallback(AIGetGroupConfigCallback aiGetGroupConfigCallback) {
    }

    @Override
    public void aiAddGroupCallback(AIAddGroupCallback aiAddGroupCallback) {
    }

    /**
     * The group-delete reply arrives as a raw string, unlike the parsed add reply above it.
     */
    @Override
    public void aiDeleteGroupCallback(String callback) {
    }

    @Override
    public void aiModifyGroupCallback(Object key, List<Integer> result) {
    }

    @Override
    public void aiGetAddedFacesCallback(AIGetAddedFacesCallback callback) {
    }

    /**
     * The by-id reply comes here, so overriding aiGetAddedFacesCallback does not catch it.
     */
    @Override
    public void aiGetAddedFacesByIdCallback(AIGetAddedFacesCallback callback) {
    }

    /**
     * In the three-step read of a group, the count given here is what the following getAddedFaces
     * request asks for.
     */
    @Override
    public void aiSearchAddedFacesCallback(Object key, int result, int count) {
    }

    /**
     * Searches of snapped faces and snapped objects reply on their own methods, separate from the
     * registered-face search.
     */
    @Override
    public void aiSearchSnapedFacesCallback(Object key, int result, int count) {
    }

    @Override
    public void aiGetSnapedFacesCallback(AIGetSnapedFacesCallback callback) {
    }

    @Override
    public void aiGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback callback) {
    }

    @Override
    public void aiSearchSnapedObjectsCallback(Object key, int result, int count) {
    }

    @Override
    public void aiGetSnapedObjectsCallback(AIGetSnapedObjectsCallback callback) {
    }

    @Override
    public void aiGetSnapedObjectsByIdCallback(AIGetSnapedObjectsCallback callback) {
    }

    @Override
    public void aiAddFacesCallback(Object key, int count, List<Integer> result, List<String> id) {
    }

    @Override
    public void aiModifyFacesCallback(Object key, int count, List<Integer> result, List<String> id) {
    }

    /**
     * A listener of FaceListManager.deleteFaces on the session route overrides this one.
     */
    @Override
    public void aiDeleteFacesCallback(Object key, int count, List<Integer> result, List<String> id) {
    }

    /**
     * A listener of FaceListManager.moveFaces on the session route overrides this one.
     */
    @Override
    public void aiChangeFacesGroupCallback(Object key, int count, List<Integer> result, List<String> id) {
    }

    @Override
    public void aiGetExtFacesCallback(AIGetExtFacesCallback callback) {
    }

    @Override
    public void aiAddExtraFacesCallback(Object key, int count, List<Integer> result, List<String> id) {
    }

    @Override
    public void aiDeteleExtraFacesCallback(Object key, int count, List<Integer> result, List<String> id) {
    }

    @Override
    public void aiAddCompareFacesCallback(AIAddCompareFacesCallback callback) {
    }

}
