/*
 * Static helpers that assemble device AI requests in one shape, a msgType next to a data object:
 * two render text directly, one through Gson's tree and one through org.json, and the search
 * returns a bean for the caller to serialize. Keys are written exactly as spelled here, including
 * "with_backgroud", so a change of spelling changes what is sent.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AISearchSnapedObjects;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the AI_* messages of an older device's face session ({"msgType":..,"data":{..}}, the
 * fields named as the HTTP API names them).
 */
public class AiRequestBuilder {
    private static final Gson GSON = new Gson();

    /** AI_addFaces / AI_modifyFaces with the faces given. */
    public static String aiAddFaces(String msgType, String msgId, int count, int withImage, int withFeature, List<FaceInfoBean> faceInfos) {
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        data.addProperty("msg_id", msgId);
        data.addProperty("count", count);
        data.addProperty("with_image", withImage);
        data.addProperty("with_feature", withFeature);
        // The list is converted through Gson, so each FaceInfoBean appears with its own serialized
        // names inside the array.
        data.add("face_info", GSON.toJsonTree(faceInfos));
        com.google.gson.JsonObject request = new com.google.gson.JsonObject();
        request.addProperty("msgType", msgType);
        request.add("data", data);
        return request.toString();
    }

    public static AISearchSnapedObjects aiSearchSnapedObjects(String msgType, List<Integer> types, String startTime, String endTime, List<Integer> channels, int engine, int count) {
        return new AISearchSnapedObjects(msgType, new AISearchSnapedObjects.DataBean(msgType, types, startTime, endTime, channels, engine, count));
    }

    /** AI_getSnapedObjects: count objects of the last search from startIndex. */
    public static String aiGetSnapedObjects(String msgType, int engine, int startIndex, int count, int simpleInfo, int withBackgroud, int withObjectImage) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("msg_id", msgType);
        data.put("engine", engine);
        data.put("start_index", startIndex);
        data.put("count", count);
        data.put("simple_info", simpleInfo);
        data.put("with_backgroud", withBackgroud);
        data.put("with_object_image", withObjectImage);
        JSONObject request = new JSONObject();
        request.put("msgType", msgType);
        request.put("data", data);
        return request.toString();
    }
}
