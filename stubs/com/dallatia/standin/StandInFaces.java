// Stand-in for the device's face library (/API/AI/FDGroup/*, Faces/*, AddedFaces/*, ExtraFaces/*): groups and faces kept in the device state.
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
                    JsonObject group = ai.has("group_template") ? ai.getAsJsonObject("group_template").deepCopy() : new JsonObject();
                    StandInDevice.merge(group, element.getAsJsonObject());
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
            case "AI/AddedFaces/GetById": {
                JsonArray found = new JsonArray();
                for (JsonElement id : list(data, "id")) {
                    JsonObject face = find(faces, id);
                    if (face != null) {
                        found.add(face.deepCopy());
                    }
                }
                reply.add("face_info_list", found);
                return reply;
            }
            case "AI/FDGroup/Change": {
                JsonArray ids = list(data, "id");
                JsonArray targets = list(data, "grp_id");
                JsonArray moved = new JsonArray();
                for (int i = 0; i < ids.size(); i++) {
                    JsonObject face = find(faces, ids.get(i));
                    JsonElement target = i < targets.size() ? targets.get(i) : null;
                    if (face == null || find(groups, target) == null) {
                        result.add(face == null ? NOT_EXIST : GROUP_INVALID);
                        continue;
                    }
                    face.add("grp_id", target);
                    moved.add(ids.get(i));
                    result.add(SUCCESS);
                }
                reply.add("result", result);
                reply.add("id", moved);
                return reply;
            }
            case "AI/ExtraFaces/Get":
            case "AI/ExtraFaces/Add":
            case "AI/ExtraFaces/Remove": {
                JsonObject face = find(faces, data.get("id"));
                if (face == null) {
                    result.add(NOT_EXIST);
                    reply.add("result", result);
                    return reply;
                }
                if (!face.has("extra")) {
                    face.add("extra", new JsonArray());
                }
                JsonArray extra = face.getAsJsonArray("extra");
                if (path.endsWith("Get")) {
                    reply.add("face_info", extra.deepCopy());
                } else if (path.endsWith("Add")) {
                    for (JsonElement element : list(data, "face_info")) {
                        JsonObject photo = element.getAsJsonObject().deepCopy();
                        photo.addProperty("id", nextId(extra));
                        extra.add(photo);
                        result.add(SUCCESS);
                    }
                } else {
                    for (JsonElement id : list(data, "extra_id")) {
                        JsonObject photo = find(extra, id);
                        if (photo != null) {
                            extra.remove(photo);
                        }
                        result.add(photo == null ? NOT_EXIST : SUCCESS);
                    }
                }
                reply.add("result", result);
                return reply;
            }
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
                return StandInAi.answer(state, path, data);
        }
    }

    static JsonArray list(JsonObject data, String key) {
        return data.has(key) && data.get(key).isJsonArray() ? data.getAsJsonArray(key) : new JsonArray();
    }

    static JsonObject find(JsonArray items, JsonElement id) {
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
