/*
 * Capability queries for a single channel: boolean feature checks plus the list of supported
 * stream types and the channel identifier; ApiChannel implements it from network channel info,
 * computing each answer on demand.
 */
package com.dallatia.camviewplus.model.data;

import java.util.List;

public interface ChannelAbility {
    boolean isWireless();
    boolean isPtz();
    boolean isOnline();
    boolean isAnalogueAudioTalk();
    boolean isVideoCover();
    boolean isHalfDuplex();
    boolean isFullDuplex();
    boolean isSamplingFrequency8K();
    boolean isVideoLoss();
    boolean isAlert();
    boolean isSleep();
    boolean isLongPowerSupply();
    boolean isFisheye();
    boolean isFloodLight();
    boolean isNewPtz();
    boolean isPirSubscribe();
    boolean isCustomStream();
    boolean isAiCc();
    boolean isAiPid();
    boolean isAiPdSearch();
    boolean isAiFaceParameter();
    boolean isAiLcd();
    boolean isAiSod();
    boolean isAiHeatMap();
    boolean isRedBlueLight();
    boolean isAlarmOutNum();
    /**
     * ApiChannel returns main, sub and mobile entries in that order, only for those present.
     */
    List<RSDefine.StreamType> getSupportStreams();
    String getApiChannel();
}
