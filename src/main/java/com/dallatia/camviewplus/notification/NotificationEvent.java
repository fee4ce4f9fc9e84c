/*
 * Carries one message that the notification view model posts on EventBus. It holds an int type
 * code from the six constants below, the sending object, and an optional payload. The payload
 * stays null when the two-argument constructor is used.
 */
package com.dallatia.camviewplus.notification;

public class NotificationEvent {
    public static final int TYPE_EVENT = 1;

    public static final int TYPE_AI = 2;

    public static final int TYPE_EXCEPTION = 3;

    public static final int TYPE_SYSTEM = 4;

    public static final int TYPE_CLEAR_ALL = 5;

    /**
     * NotificationViewModel2 posts TYPE_CLEAR_ALL when the tab changes and TYPE_CLEAR_SELECTED
     * when the clear bar opens.
     */
    public static final int TYPE_CLEAR_SELECTED = 6;

    private int eventType;
    private Object object;
    private Object data;

    public NotificationEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public NotificationEvent(int eventType, Object object, Object data) {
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
