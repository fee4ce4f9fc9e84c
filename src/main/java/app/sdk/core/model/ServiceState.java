package app.sdk.core.model;

/**
 * State of a discovered service.
 */
public enum ServiceState {
    DEFAULT(0);

    private final int value;

    ServiceState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
