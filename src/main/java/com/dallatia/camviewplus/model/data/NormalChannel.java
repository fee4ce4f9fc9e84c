/*
 * Answers channel capability questions from the JsonChannelStatus passed to setChannelStatus. Each
 * answer is either a single bit read from the Abilities or AbilitiesEx bitmasks, or a
 * wireless/video-loss field check. Until a status is set, every boolean check returns false.
 * Several checks return false whatever the status is, and getSupportStreams and getApiChannel
 * return null.
 */
package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.utils.ObjectUtils;

import java.util.List;

/**
 * 普通Channel的能力集
 */
public class NormalChannel implements ChannelAbility {

    private JsonChannelStatus mChannelStatus;

    @Override
    public boolean isRedBlueLight() {
        return false;
    }

    /**
     * Reports the same condition as isWireless: the wireless IPC type field equals 2.
     */
    @Override
    public boolean isLongPowerSupply() {
        return ObjectUtils.isNotNull(mChannelStatus) && mChannelStatus.getU8WirelessIpcType() == 2;
    }

    @Override
    public boolean isWireless() {
        return ObjectUtils.isNotNull(mChannelStatus) && mChannelStatus.getU8WirelessIpcType() == 2;
    }

    @Override
    public boolean isSleep() {
        return false;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public boolean isVideoLoss() {
        return ObjectUtils.isNotNull(mChannelStatus) && mChannelStatus.getVLossState() == 1;
    }

    /**
     * Reads bit 4 of AbilitiesEx. For AbilitiesEx 0x10, (0x10 >> 4) & 1 is 1, so this returns
     * true.
     */
    @Override
    public boolean isNewPtz() {
        return ObjectUtils.isNotNull(mChannelStatus) && ((mChannelStatus.getAbilitiesEx() >> 4) & 1) != 0;
    }

    @Override
    public boolean isFloodLight() {
        // Reads the bit at the position given by the ABILITY_TYPE_WHITE_LIGHT value.
        return ObjectUtils.isNotNull(mChannelStatus) && ((mChannelStatus.getAbilities() >> RSDefine.ChannelAbility.ABILITY_TYPE_WHITE_LIGHT.getValue()) & 1) == 1;
    }

    @Override
    public boolean isAlarmOutNum() {
        return false;
    }

    @Override
    public boolean isAiCc() {
        return false;
    }

    @Override
    public boolean isAiHeatMap() {
        return false;
    }

    @Override
    public boolean isAiPid() {
        return false;
    }

    @Override
    public boolean isAiPdSearch() {
        return false;
    }

    @Override
    public boolean isAiSod() {
        return false;
    }

    @Override
    public boolean isAiLcd() {
        return false;
    }

    @Override
    public boolean isAiFaceParameter() {
        ObjectUtils.isNotNull(mChannelStatus);
        return false;
    }

    @Override
    public boolean isAlert() {
        // Reads the bit at the position given by the ABILITY_TYPE_LOUD_SPEAKER value.
        return ObjectUtils.isNotNull(mChannelStatus) && ((mChannelStatus.getAbilities() >> RSDefine.ChannelAbility.ABILITY_TYPE_LOUD_SPEAKER.getValue()) & 1) == 1;
    }

    @Override
    public boolean isAnalogueAudioTalk() {
        return false;
    }

    @Override
    public boolean isCustomStream() {
        ObjectUtils.isNotNull(mChannelStatus);
        return false;
    }

    @Override
    public boolean isFullDuplex() {
        // Reads bit 29 of Abilities directly rather than through a RSDefine.ChannelAbility value.
        return ObjectUtils.isNotNull(mChannelStatus) && ((mChannelStatus.getAbilities() >> 29) & 1) == 1;
    }

    @Override
    public boolean isHalfDuplex() {
        return ObjectUtils.isNotNull(mChannelStatus) && ((mChannelStatus.getAbilities() >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_HALF.getValue()) & 1) == 1;
    }

    @Override
    public boolean isPirSubscribe() {
        ObjectUtils.isNotNull(mChannelStatus);
        return false;
    }

    @Override
    public boolean isSamplingFrequency8K() {
        // Reads bit 24 of AbilitiesEx.
        return ObjectUtils.isNotNull(mChannelStatus) && ((mChannelStatus.getAbilitiesEx() >> 24) & 1) == 1;
    }

    @Override
    public boolean isVideoCover() {
        return ObjectUtils.isNotNull(mChannelStatus) && ((mChannelStatus.getAbilities() >> RSDefine.ChannelAbility.ABILITY_TYPE_COVER.getValue()) & 1) == 1;
    }

    @Override
    public List<RSDefine.StreamType> getSupportStreams() {
        return null;
    }

    @Override
    public boolean isFisheye() {
        return ObjectUtils.isNotNull(mChannelStatus) && ((mChannelStatus.getAbilities() >> RSDefine.ChannelAbility.ABILITY_TYPE_FISH_EYE.getValue()) & 1) == 1;
    }

    @Override
    public String getApiChannel() {
        return null;
    }

    @Override
    public boolean isPtz() {
        return ObjectUtils.isNotNull(mChannelStatus) && ((mChannelStatus.getAbilities() >> RSDefine.ChannelAbility.ABILITY_TYPE_PTZ.getValue()) & 1) == 1;
    }

    /**
     * Replaces the status that every check reads. Passing null makes the status-based checks
     * return false again.
     */
    public void setChannelStatus(JsonChannelStatus channelStatus) {
        this.mChannelStatus = channelStatus;
    }
}
