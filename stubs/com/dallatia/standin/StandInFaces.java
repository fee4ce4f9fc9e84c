// Stand-in for the device's face library (/API/AI/FDGroup/*, Faces/*, AddedFaces/*): groups and faces kept in the device state.
package com.dallatia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The face groups and registered faces of the stand-in device, held in its state under "ai". */
final class StandInFaces {
    static final int SUCCESS = 0;
    static final int NOT_EXIST = -9;
    static final int GROUP_INVALID = -8;
    static final int OVER_MAX_COUNT = -12;

    private StandInFaces() {
    }

    /** Answers one face-library page, or null when path is none of them. */
    static JsonObject answer(JsonObject state, String path, JsonObject data) {
        JsonObject ai = state.getAsJsonObject("ai");
        JsonArray groups = ai.getAsJsonArray("groups");
        JsonArray faces = ai.getAsJsonArray("faces");
        JsonObject reply = new JsonObject();
        JsonArray result = new JsonArray();
        switch (path) {
            case "AI/FDGroup/Get":
                reply.addProperty("Result", SUCCESS);
                reply.add("group", groups.deepCopy());
                return reply;
            case "AI/FDGroup/Add": {
                JsonArray added = new JsonArray();
                for (JsonElement element : list(data, "group_bean_list")) {
                    if (groups.size() >= ai.get("max_groups").getAsInt()) {
                        result.add(OVER_MAX_COUNT);
                        continue;
                    }
                    JsonObject group = element.getAsJsonObject().deepCopy();
                    group.addProperty("id", nextId(groups));
                    group.addProperty("can_del", "1");
                    if (!group.has("policy")) {
                        group.addProperty("policy", 0);
                    }
                    groups.add(group);
                    added.add(group.deepCopy());
                    result.add(SUCCESS);
                }
                reply.add("result", result);
                reply.add("group_bean_list", added);
                return reply;
            }
            case "AI/FDGroup/Modify":
                for (JsonElement element : list(data, "group_bean_list")) {
                    JsonObject group = find(groups, element.getAsJsonObject().get("id"));
                    if (group != null) {
                        StandInDevice.merge(group, element.getAsJsonObject());
                    }
                    result.add(group == null ? NOT_EXIST : SUCCESS);
                }
                reply.add("result", result);
                return reply;
            case "AI/FDGroup/Remove":
                for (JsonElement element : list(data, "group_bean_list")) {
                    JsonElement id = element.getAsJsonObject().get("id");
                    JsonObject group = find(groups, id);
                    if (group == null || "0".equals(StandInDevice.str(group, "can_del"))) {
                        result.add(group == null ? NOT_EXIST : GROUP_INVALID);
                        continue;
                    }
                    groups.remove(group);
                    for (int i = faces.size() - 1; i >= 0; i--) {
                        if (id.equals(faces.get(i).getAsJsonObject().get("grp_id"))) {
                            faces.remove(i);
                        }
                    }
                    result.add(SUCCESS);
                }
                reply.add("result", result);
                return reply;
            case "AI/Faces/Add":
                for (JsonElement element : list(data, "face_info")) {
                    JsonObject face = element.getAsJsonObject().deepCopy();
                    if (find(groups, face.get("grp_id")) == null) {
                        result.add(GROUP_INVALID);
                        continue;
                    }
                    face.addProperty("id", nextId(faces));
                    faces.add(face);
                    result.add(SUCCESS);
                }
                reply.add("result", result);
                return reply;
            case "AI/Faces/Modify":
                for (JsonElement element : list(data, "face_info")) {
                    JsonObject face = find(faces, element.getAsJsonObject().get("id"));
                    if (face != null) {
                        StandInDevice.merge(face, element.getAsJsonObject());
                    }
                    result.add(face == null ? NOT_EXIST : SUCCESS);
                }
                reply.add("result", result);
                return reply;
            case "AI/Faces/Remove": {
                JsonArray removed = new JsonArray();
                for (JsonElement id : list(data, "id")) {
                    JsonObject face = find(faces, id);
                    if (face != null) {
                        faces.remove(face);
                        removed.add(id);
                    }
                    result.add(face == null ? NOT_EXIST : SUCCESS);
                }
                reply.add("result", result);
                reply.add("id", removed);
                return reply;
            }
            case "AI/AddedFaces/Search":
                reply.addProperty("count", inGroups(faces, data).size());
                return reply;
            case "AI/AddedFaces/GetByIndex": {
                JsonArray found = inGroups(faces, data);
                int start = data.has("start_index") ? data.get("start_index").getAsInt() : 0;
                int count = data.has("count") ? data.get("count").getAsInt() : found.size();
                JsonArray page = new JsonArray();
                for (int i = Math.max(0, start); i < found.size() && i < start + count; i++) {
                    page.add(found.get(i).deepCopy());
                }
                reply.add("face_info_list", page);
                return reply;
            }
            default:
                return null;
        }
    }

    private static JsonArray list(JsonObject data, String key) {
        return data.has(key) && data.get(key).isJsonArray() ? data.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject find(JsonArray items, JsonElement id) {
        if (id == null || id.isJsonNull()) {
            return null;
        }
        for (JsonElement element : items) {
            JsonElement itemId = element.getAsJsonObject().get("id");
            if (itemId != null && itemId.getAsLong() == id.getAsLong()) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static long nextId(JsonArray items) {
        long max = 0;
        for (JsonElement element : items) {
            max = Math.max(max, element.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    /** The faces of the groups listed in data.grp_id, or every face when it lists none. */
    private static JsonArray inGroups(JsonArray faces, JsonObject data) {
        JsonArray groupIds = list(data, "grp_id");
        if (groupIds.size() == 0) {
            return faces;
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : faces) {
            if (groupIds.contains(element.getAsJsonObject().get("grp_id"))) {
                found.add(element);
            }
        }
        return found;
    }
}
