/*
 * Holds static checks on devices and access codes. The local-device check reads LocalIdentity from
 * the process-wide PlatformRegistry.
 */
package app.sdk.core.util;

import app.remote.service.Device;
import app.sdk.core.identity.local.LocalIdentity;
import app.sdk.core.model.AccessLevel;

import com.amazon.whisperlink.platform.PlatformRegistry;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * True when the platform has a local identity and its device has this uuid.
     */
    public static boolean isLocalDeviceUuid(String uuid) {
        PlatformRegistry registry = PlatformRegistry.getInstance();
        // A null uuid, or a platform with no LocalIdentity registered, gives false, as does a
        // LocalIdentity whose device is null. hasFeature and getFeature are two separate
        // synchronized calls.
        if (uuid == null || !registry.hasFeature(LocalIdentity.class)) {
            return false;
        }
        Device local = registry.getFeature(LocalIdentity.class).getDevice();
        return local != null && uuid.equals(local.getUuid());
    }

    public static boolean isLocalAccessOnly(int accessLevel) {
        // Only the exact code 1 counts as local-only. DEFAULT's 0 and any other int give false.
        return accessLevel == AccessLevel.LOCAL.getValue();
    }

    public static String getDeviceTypeAttribute(Device device) {
        // Gives null both when there is no attributes map and when the map has no type entry.
        return device.attributes == null ? null : device.attributes.get(DeviceAttributes.DEVICE_TYPE);
    }
}
