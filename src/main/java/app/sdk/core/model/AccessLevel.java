/*
 * Each level carries an int code that getValue returns; DeviceUtils.isLocalAccessOnly treats only
 * LOCAL's code, 1, as local-only.
 */
package app.sdk.core.model;

/**
 * Access level of a discovered service; DEFAULT is open to the network, LOCAL only to the device itself.
 */
public enum AccessLevel {
    DEFAULT(0), LOCAL(1);

    private final int value;

    AccessLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
