/*
 * Carries one request from a live tile or tool to the live screen. The type and source are fixed
 * at construction. The data can be set later with setData, so an event can be built before its
 * argument is known.
 */
package com.dallatia.camviewplus.live;

/**
 * A request from a live video tile or the live tools to the live screen (LiveFragment.onEvent):
 * the type says what to show, the source is the view model that posted it, the data its argument.
 */
public class LiveVideoViewViewModelEvent {
    private final int mEventType;
    private final Object mSource;
    private Object mData;

    /**
     * Source and data start as null.
     */
    public LiveVideoViewViewModelEvent(int eventType) {
        this(eventType, null, null);
    }

    public LiveVideoViewViewModelEvent(int eventType, Object source) {
        this(eventType, source, null);
    }

    public LiveVideoViewViewModelEvent(int eventType, Object source, Object data) {
        mEventType = eventType;
        mSource = source;
        mData = data;
    }

    public int getEventType() {
        return mEventType;
    }

    public Object getSource() {
        return mSource;
    }

    public void setData(Object data) {
        mData = data;
    }

    public Object getData() {
        return mData;
    }
}
