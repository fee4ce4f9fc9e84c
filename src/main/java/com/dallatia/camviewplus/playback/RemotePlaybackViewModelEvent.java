/*
 * An immutable bus message from the playback view model: an event type, an untyped object and
 * optional data. Unlike the tile event, the object is not tied to a view model type.
 */
package com.dallatia.camviewplus.playback;

/**
 * From the playback view model to the playback screen (RemotePlayBackFragment.Event): 1 the time
 * bar's segments, 2 "current:dayStart" millis, 3 the device list opened, 4 the month's day mask,
 * 7 the calendar opened, 8 the fisheye panel shown or hidden, 9 the intelligent search asked.
 */
public class RemotePlaybackViewModelEvent {
    private final int mEventType;
    private final Object mObject;
    private final Object mData;

    /**
     * Leaves the data null.
     */
    public RemotePlaybackViewModelEvent(int eventType, Object object) {
        this(eventType, object, null);
    }

    public RemotePlaybackViewModelEvent(int eventType, Object object, Object data) {
        mEventType = eventType;
        mObject = object;
        mData = data;
    }

    public int getEventType() {
        return mEventType;
    }

    public Object getObject() {
        return mObject;
    }

    public Object getData() {
        return mData;
    }
}
