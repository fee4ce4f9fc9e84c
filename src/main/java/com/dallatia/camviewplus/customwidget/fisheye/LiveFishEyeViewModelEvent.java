/*
 * Carries an event type and, optionally, the fisheye view model it concerns.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

/**
 * Posted between the fisheye panel and the live screen: 1 from the panel's close button, 2 from the screen.
 */
public class LiveFishEyeViewModelEvent {
    private final int mEventType;
    /**
     * Null when the one-argument constructor was used.
     */
    private final FishEyeViewModel mFishEyeViewModel;

    public LiveFishEyeViewModelEvent(int eventType) {
        this(eventType, null);
    }

    public LiveFishEyeViewModelEvent(int eventType, FishEyeViewModel fishEyeViewModel) {
        mEventType = eventType;
        mFishEyeViewModel = fishEyeViewModel;
    }

    public int getEventType() {
        return mEventType;
    }

    public FishEyeViewModel getFishEyeViewModel() {
        return mFishEyeViewModel;
    }
}
