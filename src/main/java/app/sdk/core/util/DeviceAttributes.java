/*
 * Sets or clears one string attribute on a Device, and creates its map on first use.
 */
package app.sdk.core.util;

import app.remote.service.Device;

import java.util.HashMap;

/**
 * Extra named attributes of a device, kept in its attributes map.
 */
public final class DeviceAttributes {

    public static final String DEVICE_TYPE = "dev.amazon.device.type";

    private DeviceAttributes() {
    }

    /**
     * A null value removes the attribute, since the wire cannot carry a null string.
     */
    public static void putAttribute(Device device, String name, String value) {
        // The map is created even when the call only removes a value, so after any call the
        // attributes map is never null.
        if (device.attributes == null) {
            device.attributes = new HashMap<String, String>();
        }
        if (value == null) {
            device.attributes.remove(name);
        } else {
            device.attributes.put(name, value);
        }
    }
}
