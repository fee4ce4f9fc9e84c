/*
 * Holds only DEFAULT, and getValue returns its int code, 0.
 */
package app.sdk.core.model;

/**
 * Type of a discovered device.
 */
public enum DeviceType {
    DEFAULT(0);

    private final int value;

    DeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
