/*
 * Every builder fills a data object, puts the message name in its msg_id and hands it to send,
 * which wraps it in the envelope and passes the string on with the caller's DataCallback. The
 * returned RSErrorCode only tells whether the request went out. The device's answer arrives later
 * through the callback, which the caller unregisters again with removeFaceParamCallbackParam.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Builds the face requests of an older device ({"msgType":..,"data":{..}}, the fields named as
 * the HTTP API names them) and sends them on the face-parameter session of FaceIntelligenceUtil;
 * each reply reaches the DataCallback given with the request.
 */
public class AIHelper {
    /**
     * One Gson shared by all instances; it only turns the lists of beans into JSON trees.
     */
    private static final Gson GSON = new Gson();
    final FaceIntelligenceUtil mFaceIntelligenceUtil;

    public AIHelper(FaceIntelligenceUtil intelligenceUtil) {
        mFaceIntelligenceUtil = intelligenceUtil;
    }

    public RSDefine.RSErrorCode sendHumanFaceParam(String json, HumanFaceParamCallback.DataCallback dataCallback) {
        return mFaceIntelligenceUtil.sendHumanFaceParam(json, dataCallback);
    }

    /**
     * Unregisters a callback so later replies no longer reach it; the face search manager calls it
     * from clean.
     */
    public void removeFaceParamCallbackParam(HumanFaceParamCallback.DataCallback dataCallback) {
        mFaceIntelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    /**
     * The ints are passed through unchanged as device flags. For example, aiGetGroupConfig(1, 0,
     * 0, 1, cb) sends
     * {"msgType":"AI_getGroupConfig","data":{"msg_id":"AI_getGroupConfig","type_flags":1,"default_val":0,"with_internal":0,"simple_info":1}}.
     */
    public RSDefine.RSErrorCode aiGetGroupConfig(int typeFlags, int defaultVal, int withInternal, int simpleInfo, HumanFaceParamCallback.DataCallback dataCallback) {
        JsonObject data = new JsonObject();
        data.addProperty("msg_id", "AI_getGroupConfig");
        data.addProperty("type_flags", typeFlags);
        data.addProperty("default_val", defaultVal);
        data.addProperty("with_internal", withInternal);
        data.addProperty("simple_info", simpleInfo);
        return send("AI_getGroupConfig", data, dataCallback);
    }

    /**
     * The message name and msg_id come from the caller, so one builder serves several group edits.
     * count is always the size of the list sent; for example, two groups give count 2.
     */
    public RSDefine.RSErrorCode aiModifyGroup(String msgType, String msgId, List<GroupBean> groups, HumanFaceParamCallback.DataCallback dataCallback) {
        JsonObject data = new JsonObject();
        data.addProperty("msg_id", msgId);
        data.addProperty("count", groups.size());
        data.add("group", GSON.toJsonTree(groups));
        return send(msgType, data, dataCallback);
    }

    /**
     * face_info holds the beans as Gson writes them, count follows the list size, and with_image
     * and with_feature are passed through unchanged.
     */
    public RSDefine.RSErrorCode aiAddFaces(List<FaceInfoBean> faces, String msgType, String msgId, int withImage, int withFeature, HumanFaceParamCallback.DataCallback dataCallback) {
        JsonObject data = new JsonObject();
        data.addProperty("msg_id", msgId);
        data.addProperty("count", faces.size());
        data.add("face_info", GSON.toJsonTree(faces));
        data.addProperty("with_image", withImage);
        data.addProperty("with_feature", withFeature);
        return send(msgType, data, dataCallback);
    }

    /**
     * Sends one picture (base64) for the device to find the registered faces it shows.
     */
    public RSDefine.RSErrorCode aiAddCompareFaces(String base64, int withImage, int withFeature, HumanFaceParamCallback.DataCallback dataCallback) {
        // The picture goes as image1 of a single face entry, so count is fixed at 1.
        JsonObject face = new JsonObject();
        face.addProperty("image1", base64);
        JsonArray faces = new JsonArray();
        faces.add(face);
        JsonObject data = new JsonObject();
        data.addProperty("msg_id", "AI_addCompareFaces");
        data.addProperty("count", 1);
        data.addProperty("with_image", withImage);
        data.addProperty("with_feature", withFeature);
        data.add("face_info", faces);
        return send("AI_addCompareFaces", data, dataCallback);
    }

    /**
     * Either s_uuid or uuid is filled, chosen by the wrapper's type, and each with_ flag selects a
     * part of the reply.
     */
    public RSDefine.RSErrorCode getSnapedFacesByUUId(int engine, UUIdsWrapper uuIds, int withFaceImage, int withBodyImage, int withBackground, int withFeature, HumanFaceParamCallback.DataCallback dataCallback) {
        JsonObject data = new JsonObject();
        data.addProperty("msg_id", "AI_getSnapedFacesById");
        data.addProperty("engine", engine);
        if (uuIds.isTypeString()) {
            data.add("s_uuid", GSON.toJsonTree(uuIds.getSUUIds()));
        } else {
            data.add("uuid", GSON.toJsonTree(uuIds.getUUIds()));
        }
        data.addProperty("with_face_image", withFaceImage);
        data.addProperty("with_body_image", withBodyImage);
        data.addProperty("with_backgroud", withBackground);
        data.addProperty("with_feature", withFeature);
        return send("AI_getSnapedFacesById", data, dataCallback);
    }

    /**
     * The one place the envelope is built; every builder above goes through it.
     */
    private RSDefine.RSErrorCode send(String msgType, JsonObject data, HumanFaceParamCallback.DataCallback dataCallback) {
        JsonObject request = new JsonObject();
        request.addProperty("msgType", msgType);
        request.add("data", data);
        return sendHumanFaceParam(request.toString(), dataCallback);
    }
}
