/*
 * Generic event that carries an integer type code and an optional payload; the one-argument
 * constructor leaves data null. DateTimeFragment acts only on TYPE_DATA messages and casts their
 * payload to DateTimeSetting.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general.event;

/**
 * @see com.dallatia.camviewplus.remotesetting.nat.sub.system.general.view.DateTimeFragment
 * 时间界面的通信基础类
 */

public class EventMessage<T> {
    /**
     * Type codes are plain ints, and nothing stops other values from being set.
     */
    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_DATA = 0;
    private int eventType;
    private T data;

    public EventMessage(int eventType) {
        this.eventType = eventType;
    }

    public EventMessage(int eventType, T data) {
        this.eventType = eventType;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getEventType() {
        return eventType;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
