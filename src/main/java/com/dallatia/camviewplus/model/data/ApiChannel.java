/*
 * Answers per-channel capability queries by looking up fixed ability names in a channel info
 * object received from the network API. Plain abilities are checked against the info's ability
 * collection through hasAbility. AI features are checked against its intelligent-ability
 * collection through hasIntelligentAbility. Online and sleep state come from its connect status.
 * Nothing is cached, so each query reads the current info and a call to setChannelInfo changes all
 * later answers.
 */
package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.network.dallatia.api.ApiChannelInfo;

import java.util.ArrayList;
import java.util.List;

public class ApiChannel implements ChannelAbility {
    private static final String TAG = "ApiChannel";
    private ApiChannelInfo.ChannelInfo mChannelInfo;

    public ApiChannel(ApiChannelInfo.ChannelInfo channelInfo) {
        mChannelInfo = channelInfo;
    }

    /**
     * Returns false and logs when the info or its ability collection is null; otherwise the answer
     * is contains on that collection with the given name.
     */
    private boolean hasAbility(String ability) {
        if (ObjectUtils.isNull(mChannelInfo) || ObjectUtils.isNull(mChannelInfo.getAbility())) {
            LogUtils.e(TAG, " mChannelInfo is null");
            return false;
        }
        return mChannelInfo.getAbility().contains(ability);
    }

    /**
     * Logs only when the whole info is null; a null intelligent-ability collection gives false
     * without a log.
     */
    private boolean hasIntelligentAbility(String ability) {
        if (ObjectUtils.isNull(mChannelInfo)) {
            LogUtils.e(TAG, " mChannelInfo is null");
            return false;
        }
        if (mChannelInfo.getIntelligentAbility() != null) {
            return mChannelInfo.getIntelligentAbility().contains(ability);
        } else {
            return false;
        }
    }

    /**
     * Unlike the capability checks, this reads the info with no null guard, so it needs a non-null
     * channel info.
     */
    @Override
    public String getApiChannel() {
        return mChannelInfo.getChannel();
    }

    /**
     * Builds a new list in the fixed order main, sub, mobile; abilities holding "Substream" and
     * "Mainstream" give [MainStream, SubStream], and a null info or no match gives an empty list.
     */
    @Override
    public List<RSDefine.StreamType> getSupportStreams() {
        boolean hasMain = hasAbility("Mainstream");
        boolean hasSub = hasAbility("Substream");
        boolean hasMobile = hasAbility("Mobilestream");
        List<RSDefine.StreamType> supportsStreams = new ArrayList<>();
        if (hasMain) {
            supportsStreams.add(RSDefine.StreamType.MainStream);
        }
        if (hasSub) {
            supportsStreams.add(RSDefine.StreamType.SubStream);
        }
        if (hasMobile) {
            supportsStreams.add(RSDefine.StreamType.MobileStream);
        }
        return supportsStreams;
    }

    @Override
    public boolean isWireless() {
        return false;
    }

    @Override
    public boolean isPtz() {
        return hasAbility("Ptz");
    }

    /**
     * Both this and isSleep compare the connect status exactly, so at most one of them is true for
     * a given info, and a null status gives false.
     */
    @Override
    public boolean isOnline() {
        if (ObjectUtils.isNotNull(mChannelInfo)) {
            return "Online".equals(mChannelInfo.getConnectStatus());
        }
        return false;
    }

    /**
     * Uses the same "TalkFull" name as isFullDuplex, so the two always agree.
     */
    @Override
    public boolean isAnalogueAudioTalk() {
        return hasAbility("TalkFull");
    }

    @Override
    public boolean isVideoCover() {
        return false;
    }

    @Override
    public boolean isHalfDuplex() {
        return hasAbility("TalkHalf");
    }

    @Override
    public boolean isFullDuplex() {
        return hasAbility("TalkFull");
    }

    @Override
    public boolean isSamplingFrequency8K() {
        return false;
    }

    @Override
    public boolean isVideoLoss() {
        return false;
    }

    @Override
    public boolean isAlert() {
        return hasAbility("AudioAlarm");
    }

    @Override
    public boolean isSleep() {
        if (ObjectUtils.isNotNull(mChannelInfo)) {
            return "Sleep".equals(mChannelInfo.getConnectStatus());
        }
        return false;
    }

    @Override
    public boolean isLongPowerSupply() {
        return false;
    }

    @Override
    public boolean isFisheye() {
        return hasAbility("Fisheye");
    }

    @Override
    public boolean isFloodLight() {
        return hasAbility("Floodlight");
    }

    @Override
    public boolean isNewPtz() {
        return false;
    }

    @Override
    public boolean isPirSubscribe() {
        return hasAbility("Pir");
    }

    /**
     * The AI queries from here on read the intelligent-ability collection, so a name found only in
     * the plain ability list does not count.
     */
    @Override
    public boolean isAiCc() {
        return hasIntelligentAbility("CrossCount");
    }

    @Override
    public boolean isAiPid() {
        return hasIntelligentAbility("PID");
    }

    @Override
    public boolean isAiPdSearch() {
        return hasIntelligentAbility("PVD");
    }

    @Override
    public boolean isAiFaceParameter() {
        return hasIntelligentAbility("FD");
    }

    @Override
    public boolean isAiLcd() {
        return hasIntelligentAbility("LCD");
    }

    @Override
    public boolean isAiSod() {
        return hasIntelligentAbility("SOD");
    }

    @Override
    public boolean isAiHeatMap() {
        return hasIntelligentAbility("HeatMap");
    }

    @Override
    public boolean isCustomStream() {
        return false;
    }

    @Override
    public boolean isRedBlueLight() {
        return hasAbility("RedBlueLight");
    }

    @Override
    public boolean isAlarmOutNum() {
        return hasAbility("AlarmOutNum");
    }

    public void setChannelInfo(ApiChannelInfo.ChannelInfo channelInfo) {
        this.mChannelInfo = channelInfo;
    }
}
