/*
 * Only the start and end time are stored here. The other condition setters do nothing and the
 * getters return null until a subclass overrides the ones its search uses. A subclass's
 * startSearch sends through the AIHelper and reports later through SearchResultCallback, and clean
 * drops it. The two static converters turn an older device's fetch reply into the
 * SnapedObjsInfoTempCallback that the result managers read.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.List;

/**
 * A search of snapped faces or objects of one kind (the picture type): keeps the conditions of
 * the search form and runs the search, whose result reaches the SearchResultCallback. The
 * conditions a kind does not search by are ignored.
 */
public abstract class BaseSearchSnapedFacesManager {
    /** The device's search engine the searches and their result reads name. */
    public static final int SEARCH_ENGINE = 0;

    protected final Context mContext;
    private final PlaybackConstants.AcptFilterType aiCamPicType;
    /**
     * Kept as the form's strings; the face search sends them unchanged as start_time and end_time.
     */
    private String startTime;
    private String endTime;

    /**
     * How a running search reports its outcome: the converted reply on success, or a plain failure
     * with no detail.
     */
    public interface SearchResultCallback {
        void searchSnapedResult(SnapedObjsInfoTempCallback snapedObjsInfoTempCallback);

        void searchSnapedFailed();
    }

    public BaseSearchSnapedFacesManager(Context context, PlaybackConstants.AcptFilterType acptFilterType) {
        mContext = context;
        aiCamPicType = acptFilterType;
    }

    public PlaybackConstants.AcptFilterType getAiCamPicType() {
        return aiCamPicType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Defaults for kinds that do not search by these conditions: setters ignore the value and
     * getters return null.
     */
    public List<Long> getAlarmGroup() {
        return null;
    }

    public void setAlarmGroup(List<Long> alarmGroup) {
    }

    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
    }

    public void setSimilarity(int similarity) {
    }

    public List<Integer> getAlgorithm() {
        return null;
    }

    public void setAlgorithm(List<Integer> algorithm) {
    }

    /** Drops a running search, so its late replies reach no one. */
    public abstract void clean();

    /** Starts the search for at most count results; the send status, the result comes later. */
    public abstract RSDefine.RSErrorCode startSearch(AIHelper helper, int count, SearchResultCallback callback);

    /** An older device's AI_getSnapedObjects reply as the result of an object search. */
    public static SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(AIGetSnapedObjectsCallback response) {
        SnapedObjsInfoTempCallback callback = new SnapedObjsInfoTempCallback();
        // The message type marks which reply the result came from.
        callback.setMsgType("AI_getSnapedObjects");
        SnapedObjsInfoTempCallback.DataBean dataBean = new SnapedObjsInfoTempCallback.DataBean();
        // The reply's result code is copied. count and totalCount are both the size of the list
        // received: 20 snaps give 20 and 20, and a missing list gives 0.
        dataBean.setResult(response.getData().getResult());
        int count = response.getData().getSnapedObjInfo() == null ? 0 : response.getData().getSnapedObjInfo().size();
        dataBean.setCount(count);
        dataBean.setTotalCount(count);
        dataBean.setSnapedObjInfo(response.getData().getSnapedObjInfo());
        callback.setData(dataBean);
        return callback;
    }

    /** An older device's AI_getSnapedFaces reply as the result of a face search. */
    public static SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(AIGetSnapedFacesCallback response) {
        SnapedObjsInfoTempCallback callback = new SnapedObjsInfoTempCallback();
        // Same shape as the object conversion, but the list goes into snapedFaceInfo, so the
        // object list of this result stays unset.
        callback.setMsgType("AI_getSnapedFaces");
        SnapedObjsInfoTempCallback.DataBean dataBean = new SnapedObjsInfoTempCallback.DataBean();
        dataBean.setResult(response.getData().getResult());
        int count = response.getData().getSnapedFaceInfo() == null ? 0 : response.getData().getSnapedFaceInfo().size();
        dataBean.setCount(count);
        dataBean.setTotalCount(count);
        dataBean.setSnapedFaceInfo(response.getData().getSnapedFaceInfo());
        callback.setData(dataBean);
        return callback;
    }
}
