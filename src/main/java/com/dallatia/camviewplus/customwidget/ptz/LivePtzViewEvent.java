/*
 * Carries an event type along with the PTZ tool view model it concerns.
 */
package com.dallatia.camviewplus.customwidget.ptz;

/**
 * Posted between the PTZ panel and the live screen: 1 opens the panel, 2 closes it.
 */
public class LivePtzViewEvent {
    private final int mEventType;
    private final PtzToolViewModel mPtzToolViewModel;

    public LivePtzViewEvent(int eventType, PtzToolViewModel ptzToolViewModel) {
        mEventType = eventType;
        mPtzToolViewModel = ptzToolViewModel;
    }

    public int getEventType() {
        return mEventType;
    }

    public PtzToolViewModel getPtzToolViewModel() {
        return mPtzToolViewModel;
    }
}
