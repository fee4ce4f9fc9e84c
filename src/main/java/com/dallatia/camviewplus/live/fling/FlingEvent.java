/*
 * An event holding only a type number, fixed at construction, which subscribers read to tell
 * events apart.
 */
package com.dallatia.camviewplus.live.fling;

/**
 * Posted by the fling panel: 1 when it is closed after a player was picked (or none).
 */
public class FlingEvent {
    private final int mEventType;

    public FlingEvent(int eventType) {
        mEventType = eventType;
    }

    public int getEventType() {
        return mEventType;
    }
}
