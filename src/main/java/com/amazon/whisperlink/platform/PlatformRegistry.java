/*
 * A single instance is created when the class loads. Every method is synchronized on it, so
 * features can be put and read from any thread.
 */
package com.amazon.whisperlink.platform;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry of platform features, looked up by their class.
 */
public class PlatformRegistry {

    private static final PlatformRegistry INSTANCE = new PlatformRegistry();

    private final Map<Class<?>, Object> features = new HashMap<Class<?>, Object>();

    public static PlatformRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized <T> void putFeature(Class<T> type, T feature) {
        // Putting a second feature of the same class replaces the first.
        features.put(type, feature);
    }

    public synchronized boolean hasFeature(Class<?> type) {
        return features.containsKey(type);
    }

    public synchronized <T> T getFeature(Class<T> type) {
        // Returns null when nothing is registered for the class, since casting null succeeds.
        return type.cast(features.get(type));
    }
}
