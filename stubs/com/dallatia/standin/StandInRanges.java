// Stand-in for the recorder's range check of a Set (part of the stand-in device, see StandInDevice).
package com.dallatia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Checks a Set against its page's range as the device does: a number (or a number sent as a
 * string) against min/max and an allowed list; a string against its allowed list and its length
 * (min_len/max_len). A range's allowed list is its "items" array or a "..._items" array, or one of
 * the lists of its "ranges" (a stream's fps and bitrate, one list a resolution). Each entry of a
 * list is checked as a plain value, against the range of its place in the list range's "items"
 * (else the first), its "items" range, or the list range itself. A value with no range of its name
 * is checked against the range of that name in the first entry of a list range beside it (a
 * stream's resolution, fps and bitrate under "streaminfo").
 */
final class StandInRanges {

    private StandInRanges() {
    }

    /** Null when the value fits the range, else the path of the first value out of it. */
    static String check(JsonElement value, JsonElement range, String path) {
        if (range == null || !range.isJsonObject() || value == null || value.isJsonNull()) {
            return null;
        }
        JsonObject spec = range.getAsJsonObject();
        String type = spec.has("type") && spec.get("type").isJsonPrimitive() ? spec.get("type").getAsString() : null;
        if (type == null) { // a plain map of key -> range
            if (!value.isJsonObject()) {
                return null;
            }
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                JsonElement keyRange = spec.has(entry.getKey()) ? spec.get(entry.getKey()) : underList(spec, entry.getKey());
                String wrong = check(entry.getValue(), keyRange, path + "/" + entry.getKey());
                if (wrong != null) {
                    return wrong;
                }
            }
            return null;
        }
        if ("object".equals(type) && spec.has("items") && spec.get("items").isJsonObject()) {
            return check(value, spec.get("items"), path);
        }
        if (value.isJsonArray()) { // a list: each entry as a plain value
            JsonElement items = spec.get("items");
            JsonArray entries = items != null && items.isJsonArray() && items.getAsJsonArray().size() > 0
                    && items.getAsJsonArray().get(0).isJsonObject() ? items.getAsJsonArray() : null;
            JsonArray list = value.getAsJsonArray();
            for (int i = 0; i < list.size(); i++) {
                JsonElement entryRange = entries != null ? entries.get(i < entries.size() ? i : 0)
                        : items != null && items.isJsonObject() ? items : spec;
                String wrong = check(list.get(i), entryRange, path + "/" + i);
                if (wrong != null) {
                    return wrong;
                }
            }
            return null;
        }
        if (!value.isJsonPrimitive() || value.getAsJsonPrimitive().isBoolean()) {
            return null;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        JsonArray allowed = allowedList(spec);
        Double number = number(primitive);
        JsonArray ranges = spec.has("ranges") && spec.get("ranges").isJsonArray() ? spec.getAsJsonArray("ranges") : null;
        if (ranges != null && ranges.size() > 0 && ranges.get(0).isJsonArray()) {
            for (JsonElement choice : ranges) { // one allowed list a choice: the value is in one of them
                if (number != null ? containsNumber(choice.getAsJsonArray(), number) : choice.getAsJsonArray().contains(primitive)) {
                    return null;
                }
            }
            return path;
        }
        if (number != null && (spec.has("min") || spec.has("max") || (allowed != null && number(allowed.get(0)) != null))) {
            if ((spec.has("min") && number < spec.get("min").getAsDouble()) || (spec.has("max") && number > spec.get("max").getAsDouble())) {
                return path;
            }
            if (allowed != null && !containsNumber(allowed, number)) {
                return path; // not one of the allowed numbers
            }
            return null;
        }
        if (allowed != null && !allowed.contains(new JsonPrimitive(primitive.getAsString()))) {
            return path; // not one of the allowed words
        }
        int length = primitive.getAsString().length();
        if ((spec.has("max_len") && length > spec.get("max_len").getAsInt()) || (spec.has("min_len") && length < spec.get("min_len").getAsInt())) {
            return path;
        }
        return null;
    }

    /** The range named key in the first entry of a list range of spec (as a stream's "streaminfo"), or null. */
    private static JsonElement underList(JsonObject spec, String key) {
        for (Map.Entry<String, JsonElement> entry : spec.entrySet()) {
            JsonElement items = entry.getValue().isJsonObject() ? entry.getValue().getAsJsonObject().get("items") : null;
            if (items != null && items.isJsonArray() && items.getAsJsonArray().size() > 0 && items.getAsJsonArray().get(0).isJsonObject()
                    && items.getAsJsonArray().get(0).getAsJsonObject().has(key)) {
                return items.getAsJsonArray().get(0).getAsJsonObject().get(key);
            }
        }
        return null;
    }

    /** The range's list of allowed values ("items" or "..._items"), if it has a non-empty one of primitives. */
    private static JsonArray allowedList(JsonObject spec) {
        for (Map.Entry<String, JsonElement> entry : spec.entrySet()) {
            if ((entry.getKey().equals("items") || entry.getKey().endsWith("_items")) && entry.getValue().isJsonArray()) {
                JsonArray list = entry.getValue().getAsJsonArray();
                if (list.size() > 0 && list.get(0).isJsonPrimitive()) {
                    return list;
                }
            }
        }
        return null;
    }

    private static Double number(JsonElement element) {
        if (!element.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return primitive.getAsDouble();
        }
        try {
            return primitive.isString() ? Double.valueOf(primitive.getAsString().trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean containsNumber(JsonArray allowed, double number) {
        for (JsonElement element : allowed) {
            Double value = number(element);
            if (value != null && value == number) {
                return true;
            }
        }
        return false;
    }
}
