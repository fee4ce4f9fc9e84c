/*
 * Carries an integer event type plus two untyped payload slots, data and object, which callers
 * must cast back themselves. All three fields can be changed through setters after construction.
 */
package com.dallatia.camviewplus.local;

public class EventMessage {
    public static final int BUFFER_SIZE = 256;
    private int eventType;
    private Object data;
    private Object object;

    public EventMessage(int eventType) {
        this.eventType = eventType;
    }

    public EventMessage(int eventType, Object data) {
        this.eventType = eventType;
        this.data = data;
    }

    /**
     * Takes object before data, so new EventMessage(t, a, b) stores a as object and b as data.
     */
    public EventMessage(int eventType, Object object, Object data) {
        this.eventType = eventType;
        this.data = data;
        this.object = object;
    }

    public Object getData() {
        return data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setObject(Object object) {
        this.object = object;
    }

}
