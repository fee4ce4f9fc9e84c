/*
 * Converts objects to and from JSON with one shared Gson instance and accepts both raw text and an
 * already parsed JsonElement. Gson is thread-safe, so the static instance serves all callers.
 */
package com.dallatia.camviewplus.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

/**
 * Gson conversions; text that is not valid JSON for the class gives null.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // A value of the wrong type also surfaces as JsonSyntaxException, so it is logged and
            // gives null like malformed text does.
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            AppLog.e("JsonUtils", "fromJson: " + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            AppLog.e("JsonUtils", "fromJson: " + e.getMessage());
            return null;
        }
    }
}
