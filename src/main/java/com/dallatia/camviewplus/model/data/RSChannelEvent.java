/*
 * Carries only an int code, so subscribers compare getEventType() against the numbers they handle;
 * the event itself holds no channel.
 */
package com.dallatia.camviewplus.model.data;

/**
 * A channel's event on the greenrobot bus: 1 = its abilities changed.
 */
public class RSChannelEvent {
    private int eventType;

    public RSChannelEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
