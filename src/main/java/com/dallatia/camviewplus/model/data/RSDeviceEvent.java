/*
 * Carries one bus event whose type code picks its meaning, whose object names the sender and whose
 * optional data holds a payload; nothing here changes the values after construction.
 */
package com.dallatia.camviewplus.model.data;

/**
 * A device's event on the greenrobot bus: 0 logout, 1 channel list rebuilt, 2 channel removed
 * (the data is that channel). The object is the device.
 */
public class RSDeviceEvent {
    private int eventType;
    private Object object;
    /**
     * Stays null when the two-argument constructor is used, so readers of payload-free event types
     * get null.
     */
    private Object data;

    public RSDeviceEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public RSDeviceEvent(int eventType, Object object, Object data) {
        this(eventType, object);
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }

    public Object getData() {
        return data;
    }
}
