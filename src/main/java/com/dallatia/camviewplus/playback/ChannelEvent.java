/*
 * Carries an event type fixed at construction and a payload set afterwards, so receivers branch on
 * getEventType and read whatever setData stored, or null if nothing was set.
 */
package com.dallatia.camviewplus.playback;

/** A sticky event that hands channels to another screen (type 16: the channels live plays, for remote playback). */
public class ChannelEvent<T> {
    private final int eventType;
    private T data;

    public ChannelEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
