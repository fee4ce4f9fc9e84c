/*
 * Carries a type code and a payload, both fixed at construction, from a row to the screen that
 * switches on the code.
 */
package com.dallatia.camviewplus.serverlist;

/**
 * A request from a device row to the device list screen: 1 delete, 2 show and 3 hide loading,
 * 4 rename, 5 refresh the list, 6 internal IP notice. Posted on the greenrobot bus.
 */
public class DeviceEvent {
    private final int mEventType;
    /**
     * The row's RSDevice for the types that DeviceListViewModel posts with one; null for 2 and 3.
     */
    private final Object mObject;

    public DeviceEvent(int eventType, Object object) {
        mEventType = eventType;
        mObject = object;
    }

    public int getEventType() {
        return mEventType;
    }

    public Object getObject() {
        return mObject;
    }
}
