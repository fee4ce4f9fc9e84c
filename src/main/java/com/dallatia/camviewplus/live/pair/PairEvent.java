/*
 * An immutable value carrying an event type, its sender and an optional payload; the fields are
 * final and set only in the constructors.
 */
package com.dallatia.camviewplus.live.pair;

/**
 * A step of a wireless camera pairing, posted on the event bus by its view model: 1 paired, 2 the
 * countdown (data: the seconds left, e.g. "12s"), 3 failed.
 */
public class PairEvent {
    private final int eventType;
    private final Object source;
    private final Object data;

    public PairEvent(int eventType, Object source) {
        // The two-argument form leaves data null.
        this(eventType, source, null);
    }

    public PairEvent(int eventType, Object source, Object data) {
        this.eventType = eventType;
        this.source = source;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getSource() {
        return source;
    }

    public Object getData() {
        return data;
    }
}
