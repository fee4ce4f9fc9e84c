/*
 * Holds only DEFAULT, and getValue returns its int code, 0.
 */
package app.sdk.core.model;

/**
 * Flags of a discovered service.
 */
public enum DeviceFlags {
    DEFAULT(0);

    private final int value;

    DeviceFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
