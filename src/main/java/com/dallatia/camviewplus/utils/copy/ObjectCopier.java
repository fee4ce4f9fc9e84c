/*
 * Copies through Gson serialization, so only fields Gson writes survive, and transient or static
 * fields come back with their defaults.
 */
package com.dallatia.camviewplus.utils.copy;

import com.google.gson.Gson;

/**
 * Deep copies of the settings beans, through their JSON form (also named copier.ObjectCopier and
 * bean.ObjectCopier by its callers). A null object gives null.
 */
public class ObjectCopier {
    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    public static <T> T copy(T object) {
        if (object == null) {
            return null;
        }
        // Using object.getClass() rather than T rebuilds the runtime subclass, not just the
        // declared type.
        return (T) GSON.fromJson(GSON.toJson(object), object.getClass());
    }
}
