/*
 * Carries one int event type, fixed at construction; the receiver decides what to do from
 * getEventType.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

/**
 * Posted by the live tools and the AI panel: 1 opens or closes the AI panel.
 */
public class FaceIntelligenceViewModelEvent {
    private final int mEventType;

    public FaceIntelligenceViewModelEvent(int eventType) {
        mEventType = eventType;
    }

    public int getEventType() {
        return mEventType;
    }
}
