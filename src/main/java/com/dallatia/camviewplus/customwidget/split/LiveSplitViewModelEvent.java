/*
 * Immutable one-value event; a receiver reads getEventType() and nothing else.
 */
package com.dallatia.camviewplus.customwidget.split;

/**
 * Posted by the split panel: the event type is the chosen number of views (1, 4, 6, 8, 9 or 16).
 */
public class LiveSplitViewModelEvent {
    private final int mEventType;

    public LiveSplitViewModelEvent(int eventType) {
        mEventType = eventType;
    }

    public int getEventType() {
        return mEventType;
    }
}
