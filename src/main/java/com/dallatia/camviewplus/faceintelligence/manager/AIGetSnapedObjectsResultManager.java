/*
 * Reads an object search's results (people and vehicles) by position from the SnapedObjInfo list
 * of the held result, and asks the device for the pictures of chosen snaps. Every getter gets its
 * snap through getSnapedObjInfoBean and falls back to a default when the position has no snap or
 * the field is missing. Callers can therefore read any position without a bounds check. The
 * picture request goes out through the AIHelper given, and its reply reaches the caller's
 * DataCallback, not this class.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The snapped people and vehicles of an older device's object search; their pictures are asked
 * for with AI_getSnapedObjectsById over the face session.
 */
public class AIGetSnapedObjectsResultManager extends AbstractGetSnapedFacesResultManager {

    public AIGetSnapedObjectsResultManager(Context context, PlaybackConstants.AcptFilterType acptFilterType) {
        super(context, acptFilterType);
    }

    @Override
    public SnapedObjInfoBean getSnapedInfo(int position) {
        return getSnapedObjInfoBean(position);
    }

    @Override
    public String getBackground(int position) {
        SnapedObjInfoBean bean = getSnapedObjInfoBean(position);
        return bean == null ? null : bean.getBackground();
    }

    @Override
    public int getChn(int position) {
        SnapedObjInfoBean bean = getSnapedObjInfoBean(position);
        return bean == null || bean.getChn() == null ? 0 : bean.getChn();
    }

    @Override
    public String getFaceImage(int position) {
        // Object snaps have no face picture; their picture comes from getObjectImage.
        return null;
    }

    @Override
    public String getObjectImage(int position) {
        SnapedObjInfoBean bean = getSnapedObjInfoBean(position);
        return bean == null ? null : bean.getObjectImage();
    }

    @Override
    public Long getUUId(int position) {
        SnapedObjInfoBean bean = getSnapedObjInfoBean(position);
        // No snap gives DEFAULT_LONG (-1); otherwise the snap's uuid is passed on unchecked.
        return bean == null ? DEFAULT_LONG : bean.getUuid();
    }

    @Override
    public String getSUUId(int position) {
        SnapedObjInfoBean bean = getSnapedObjInfoBean(position);
        return bean == null ? DEFAULT_STR : bean.getsUuid();
    }

    @Override
    public long getStartTime(int position) {
        SnapedObjInfoBean bean = getSnapedObjInfoBean(position);
        return bean == null || bean.getStartTime() == null ? 0 : bean.getStartTime();
    }

    @Override
    public int getCount() {
        // 0 both when no result is held and when the result has no object list.
        return getDateBean() == null || getDateBean().getSnapedObjInfo() == null ? 0 : getDateBean().getSnapedObjInfo().size();
    }

    @Override
    public int getAlgorithm(int position) {
        SnapedObjInfoBean bean = getSnapedObjInfoBean(position);
        return bean == null || bean.getType() == null ? -1 : bean.getType();
    }

    @Override
    public String getSimilarity(int position) {
        // Object snaps carry no similarity, so any loaded result shows the placeholder "---"; with
        // no result held it is null.
        return getDateBean() == null ? null : "---";
    }

    @Override
    public RSDefine.RSErrorCode getSnapedFacesByUUid(AIHelper aiHelper, UUIdsWrapper uuIdsWrapper, HumanFaceParamCallback.DataCallback dataCallback) {
        // Without a helper nothing is sent and the caller gets rs_fail.
        if (aiHelper == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        Gson gson = new Gson();
        JsonObject data = new JsonObject();
        data.addProperty("msg_id", "AI_getSnapedObjectsById");
        data.addProperty("engine", SEARCH_ENGINE);
        // Exactly one id list is sent: the string ids under s_uuid, or the numeric ids under uuid.
        if (uuIdsWrapper.isTypeString()) {
            data.add("s_uuid", gson.toJsonTree(uuIdsWrapper.getSUUIds()));
        } else {
            data.add("uuid", gson.toJsonTree(uuIdsWrapper.getUUIds()));
        }
        // Asks for the background and the object picture with each snap; no face picture is asked
        // for.
        data.addProperty("with_backgroud", 1);
        data.addProperty("with_object_image", 1);
        JsonObject request = new JsonObject();
        request.addProperty("msgType", "AI_getSnapedObjectsById");
        request.add("data", data);
        return aiHelper.sendHumanFaceParam(request.toString(), dataCallback);
    }
}
