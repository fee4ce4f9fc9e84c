/*
 * Groups two callbacks. SearchCallback receives the day's recordings when a search ends.
 * PlayTimeCallback receives the playing view model with the play time as a String, so one listener
 * can serve several viewers.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer;

import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;

import java.util.List;

/** What the face video viewer tells its screen: the recordings of the day, and the time it plays. */
public interface FaceVideoViewerEventCallBack {

    interface SearchCallback {
        void daySearchOver(List<VideoHourOfDayInfo> timeInfoList);
    }

    interface PlayTimeCallback {
        void currentPlayTimeCallback(FaceVideoViewerViewModel viewModel, String playTime);
    }
}
