/*
 * Describes a face-video playback clip. It passes channel, start time, stream type, record type
 * and play time to PlaybackInfo2, then stores the end time through its setter.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.playback.PlaybackInfo2;

public class FacePlaybackInfo extends PlaybackInfo2 {

    public FacePlaybackInfo(RSChannel channel, String startTime, String endTime, RSDefine.StreamType streamType, int recordType, String playTime) {
        super(channel, startTime, streamType, recordType, playTime);
        setmEndTime(endTime);
    }
}
