/*
 * Carries an event type and, optionally, the fisheye view model it concerns.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

/**
 * Posted between the fisheye panel and the playback screen: 1 from the panel's close button, 2 from the screen.
 */
public class PlaybackFishEyeViewModelEvent {
    private final int mEventType;
    /**
     * Null when the one-argument constructor was used.
     */
    private final FishEyeViewModel mFishEyeViewModel;

    public PlaybackFishEyeViewModelEvent(int eventType) {
        this(eventType, null);
    }

    public PlaybackFishEyeViewModelEvent(int eventType, FishEyeViewModel fishEyeViewModel) {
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
