/*
 * Pairs the platform's own Device with the Publisher it announces; both are fixed at construction
 * and handed back as given, and DeviceUtils reaches the device through PlatformRegistry.
 */
package app.sdk.core.identity.local;

import app.remote.service.Device;
import app.remote.service.Publisher;

/**
 * The platform's own device and the service identity it announces.
 */
public class LocalIdentity {

    private final Device device;
    private final Publisher identity;

    public LocalIdentity(Device device, Publisher identity) {
        this.device = device;
        this.identity = identity;
    }

    public Device getDevice() {
        return device;
    }

    public Publisher getIdentity() {
        return identity;
    }
}
