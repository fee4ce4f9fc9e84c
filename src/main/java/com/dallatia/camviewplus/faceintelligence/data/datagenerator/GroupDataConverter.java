/*
 * Reads each response with a Gson whose GroupBean adapter reads every group again with a generic
 * type that depends on the device, so the alarm-out part of each group gets the right shape.
 * getGroupType picks that type from the two flags. The four public readers differ only in the
 * response class. Parse errors are printed and return null.
 */
package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddGroupCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AlarmOut;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupPolicyConfig;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads face groups from the device's JSON. A group's alarm outputs take the shape of the device:
 * in "AI alarm out normal" mode a recorder names its own outputs and its cameras' (AlarmOut) and
 * a camera names its outputs (a list of names); otherwise they are kept as they come.
 * Unparsable JSON gives null.
 */
public class GroupDataConverter {

    public static Type getGroupType(boolean isIPC, boolean isAIAlarmoutNormal) {
        // When the flag is off the alarm outputs are read as Object, so Gson leaves them as plain
        // maps, lists or values.
        if (!isAIAlarmoutNormal) {
            return new TypeToken<GroupBean<GroupPolicyConfig, Object>>() {
            }.getType();
        }
        // A camera gets a list of output names, and a recorder gets an AlarmOut; the anonymous
        // TypeToken subclasses keep the generic arguments at run time.
        return isIPC ? new TypeToken<GroupBean<GroupPolicyConfig, List<String>>>() {
        }.getType() : new TypeToken<GroupBean<GroupPolicyConfig, AlarmOut>>() {
        }.getType();
    }

    public static AIGetGroupConfigCallback getAIGetGroupConfigCallbackByJson(boolean isIPC, boolean isAIAlarmoutNormal, String json) {
        return fromJson(isIPC, isAIAlarmoutNormal, json, AIGetGroupConfigCallback.class);
    }

    public static AIAddGroupCallback getAIAddGroupCallbackByJson(boolean isIPC, boolean isAIAlarmoutNormal, String json) {
        return fromJson(isIPC, isAIAlarmoutNormal, json, AIAddGroupCallback.class);
    }

    public static GetFacesGroupResponseBean getGetFacesGroupResponseBeanByJson(boolean isIPC, boolean isAIAlarmoutNormal, String json) {
        return fromJson(isIPC, isAIAlarmoutNormal, json, GetFacesGroupResponseBean.class);
    }

    public static AddFacesGroupResponseBean getAddFacesGroupResponseBeanByJson(boolean isIPC, boolean isAIAlarmoutNormal, String json) {
        return fromJson(isIPC, isAIAlarmoutNormal, json, AddFacesGroupResponseBean.class);
    }

    private static <T> T fromJson(boolean isIPC, boolean isAIAlarmoutNormal, String json, Class<T> cls) {
        final Type groupType = getGroupType(isIPC, isAIAlarmoutNormal);
        // The adapter reads the element with its own Gson and the full generic type, so the
        // group's alarm outputs are read in the shape chosen above.
        final Gson plain = new Gson();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(GroupBean.class, (JsonDeserializer<GroupBean>) (element, type, context) -> plain.fromJson(element, groupType))
                .create();
        // A JsonParseException, which includes malformed JSON, is printed and returns null; a null
        // json also returns null, as Gson does for it.
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
