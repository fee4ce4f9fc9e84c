/*
 * Immutable pair of an event code and a TalkViewModel, so a receiver gets the panel's view model
 * along with the event.
 */
package com.dallatia.camviewplus.customwidget.talk;

/**
 * Posted by the talk panel: 1 closed, 2 full duplex left, 3 full duplex call started, 4 call ended.
 */
public class LiveTalkViewModelEvent {
    private final int mEventType;
    private final TalkViewModel mTalkViewModel;

    public LiveTalkViewModelEvent(int eventType, TalkViewModel talkViewModel) {
        mEventType = eventType;
        mTalkViewModel = talkViewModel;
    }

    public int getEventType() {
        return mEventType;
    }

    public TalkViewModel getTalkViewModel() {
        return mTalkViewModel;
    }
}
