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
 * (min_len/max_len). A range's allowed list is its "items" array or a "..._items" array.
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
                String wrong = check(entry.getValue(), spec.get(entry.getKey()), path + "/" + entry.getKey());
                if (wrong != null) {
                    return wrong;
                }
            }
            return null;
        }
        if ("object".equals(type) && spec.has("items") && spec.get("items").isJsonObject()) {
            return check(value, spec.get("items"), path);
        }
        if (!value.isJsonPrimitive() || value.getAsJsonPrimitive().isBoolean()) {
            return null;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        JsonArray allowed = allowedList(spec);
        Double number = number(primitive);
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
