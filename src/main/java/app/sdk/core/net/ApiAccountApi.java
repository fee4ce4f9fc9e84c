/*
 * Holds what mDNS resolution gave for one service. The address array and property map are kept as
 * passed in.
 */
package app.sdk.core.net;

import java.net.Inet4Address;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;

/**
 * A resolved mDNS service: its IPv4 addresses, port and TXT record properties.
 */
public class ApiAccountApi {

    private final Inet4Address[] ipv4Addresses;
    private final int port;
    private final Map<String, String> properties;

    public ApiAccountApi(Inet4Address[] ipv4Addresses, int port, Map<String, String> properties) {
        this.ipv4Addresses = ipv4Addresses;
        this.port = port;
        this.properties = properties;
    }

    /**
     * Returns the stored array itself, so a caller that changes it also changes this object.
     */
    public Inet4Address[] getIpv4Addresses() {
        return ipv4Addresses;
    }

    public int getPort() {
        return port;
    }

    /**
     * The names come from the map's key set, so their order is the map's iteration order.
     */
    public Enumeration<String> getPropertyNames() {
        return Collections.enumeration(properties.keySet());
    }

    /**
     * Returns null when the name is absent, as Map.get does.
     */
    public String getPropertyString(String name) {
        return properties.get(name);
    }
}
