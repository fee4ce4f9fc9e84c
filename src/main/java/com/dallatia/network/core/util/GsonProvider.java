/*
 * Holds a single default Gson, created when the class loads, that all JSON code shares.
 */
package com.dallatia.network.core.util;

import com.google.gson.Gson;

/**
 * The one Gson instance that builds every request body and parses every reply of the device API.
 */
public class GsonProvider {
    private static final Gson sGson = new Gson();

    public static Gson getGson() {
        return sGson;
    }
}
