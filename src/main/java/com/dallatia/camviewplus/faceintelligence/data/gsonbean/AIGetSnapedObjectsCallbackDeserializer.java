/*
 * Parses the data object with plain Gson once its snaped_obj_info array is taken out, then parses
 * that array element by element, keeping non-null beans and skipping any element that throws. A
 * non-object root throws; a missing or non-object data gives a callback whose data stays null.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an AIGetSnapedObjectsCallback one snapshot at a time: a snapshot that does not parse is
 * left out, so one bad record does not lose the page.
 */
public class AIGetSnapedObjectsCallbackDeserializer implements JsonDeserializer<AIGetSnapedObjectsCallback> {
    /**
     * Default-configured Gson, so adapters registered on the caller's Gson do not apply to the
     * inner reads.
     */
    private final Gson gson = new Gson();

    @Override
    public AIGetSnapedObjectsCallback deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            throw new JsonParseException("not an object: " + json);
        }
        JsonObject root = json.getAsJsonObject();
        AIGetSnapedObjectsCallback callback = new AIGetSnapedObjectsCallback();
        if (!root.has("data") || !root.get("data").isJsonObject()) {
            return callback;
        }
        // Works on a deep copy so that the removal below does not change the tree the caller
        // passed in.
        JsonObject data = root.getAsJsonObject("data").deepCopy();
        // Removed so a malformed element cannot fail the DataBean read; a missing key leaves items
        // null.
        JsonElement items = data.remove("snaped_obj_info");
        AIGetSnapedObjectsCallback.DataBean dataBean = gson.fromJson(data, AIGetSnapedObjectsCallback.DataBean.class);
        if (items != null && items.isJsonArray()) {
            List<SnapedObjInfoBean> list = new ArrayList<>();
            for (JsonElement item : items.getAsJsonArray()) {
                try {
                    SnapedObjInfoBean bean = gson.fromJson(item, SnapedObjInfoBean.class);
                    if (bean != null) {
                        list.add(bean);
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            // An empty array gives an empty list; a missing or non-array value leaves the list
            // unset.
            dataBean.setSnapedObjInfo(list);
        }
        callback.setData(dataBean);
        return callback;
    }
}
