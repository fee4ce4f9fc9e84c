/*
 * Immutable message from the stream panel to its subscribers, carrying an event type, an optional
 * list of stream settings and a resolution index.
 */
package com.dallatia.camviewplus.customwidget;

import com.dallatia.camviewplus.model.StreamSetModel;

import java.util.List;

/**
 * Posted by the stream panel: 17 the channels' custom stream settings were read, 18 a stream type
 * was picked, 19 a custom resolution was picked (with its index).
 */
public class StreamViewModelEvent {
    private final int mEventType;
    private final List<StreamSetModel> mStreamSetModelList;
    private final int mResolutionSetIndex;

    /**
     * For events with no payload: the list is null and the index 0.
     */
    public StreamViewModelEvent(int eventType) {
        this(eventType, null, 0);
    }

    /**
     * Leaves the index at 0; the three-argument form carries the index that a resolution pick
     * needs.
     */
    public StreamViewModelEvent(int eventType, List<StreamSetModel> streamSetModelList) {
        this(eventType, streamSetModelList, 0);
    }

    public StreamViewModelEvent(int eventType, List<StreamSetModel> streamSetModelList, int resolutionSetIndex) {
        mEventType = eventType;
        mStreamSetModelList = streamSetModelList;
        mResolutionSetIndex = resolutionSetIndex;
    }

    public int getEventType() {
        return mEventType;
    }

    public List<StreamSetModel> getStreamSetModelList() {
        return mStreamSetModelList;
    }

    public int getResolutionSetIndex() {
        return mResolutionSetIndex;
    }
}
