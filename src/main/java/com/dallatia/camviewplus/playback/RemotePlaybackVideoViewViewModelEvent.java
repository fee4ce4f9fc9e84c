/*
 * An immutable bus message holding an event type, the sending tile's view model and an optional
 * payload. The two-argument constructor leaves the payload null, so handlers of types that carry
 * no data get null.
 */
package com.dallatia.camviewplus.playback;

/**
 * From a playback video view to the playback view model: 0 day search over, 1 a month's day mask,
 * 2 playing, 3 stopped, 4 play mode, 5 record state, 6 fisheye asked; 7 (sticky) the playback
 * handed to the thumbnail screen.
 */
public class RemotePlaybackVideoViewViewModelEvent {
    private final int mEventType;
    private final RemotePlaybackVideoViewViewModel mObject;
    /**
     * Typed as Object; what it holds depends on the event type, and receivers cast it.
     */
    private final Object mData;

    public RemotePlaybackVideoViewViewModelEvent(int eventType, RemotePlaybackVideoViewViewModel object) {
        this(eventType, object, null);
    }

    public RemotePlaybackVideoViewViewModelEvent(int eventType, RemotePlaybackVideoViewViewModel object, Object data) {
        mEventType = eventType;
        mObject = object;
        mData = data;
    }

    public int getEventType() {
        return mEventType;
    }

    public RemotePlaybackVideoViewViewModel getObject() {
        return mObject;
    }

    public Object getData() {
        return mData;
    }
}
