/*
 * Builds a Route that carries only an address. Its ports stay at the int default 0 until set, and
 * write still sends those zeros.
 */
package com.amazon.whisperlink.android.util;

import app.sdk.core.model.Route;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * A route to the given IPv4 address; ports are set by the caller.
     */
    public static Route createRoute(String ipv4Address) {
        Route route = new Route();
        route.ipv4 = ipv4Address;
        return route;
    }
}
