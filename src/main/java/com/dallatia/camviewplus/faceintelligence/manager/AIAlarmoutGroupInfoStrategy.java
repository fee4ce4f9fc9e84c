/*
 * Fits a face group's alarm policy to the settings screen's getters and setters by reading and
 * editing one policy config in place. fromJson parses the group with the Gson type chosen by mIpc,
 * and setGroupBean then picks the config that every other method works on. While no config is
 * held, the getters give an empty string, false or null and the setters do nothing. Per-channel
 * options are addressed by getChannel(), and alarm outputs by slot.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GroupDataConverter;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupPolicyConfig;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

/**
 * A face group of a recorder or a camera: its policy config per channel; the alarm outputs are of
 * type A (a recorder's AlarmOut, a camera's list of names).
 */
abstract class AIAlarmoutGroupInfoStrategy<A> extends AbstractFaceGroupInfoStrategy<GroupPolicyConfig, A> {

    /**
     * True for a camera group and false for a recorder's; fixed by the subclass and used only to
     * choose the type for parsing.
     */
    private final boolean mIpc;

    AIAlarmoutGroupInfoStrategy(Context context, FaceIntelligenceUtil intelligenceUtil, boolean ipc) {
        super(context, intelligenceUtil);
        mIpc = ipc;
    }

    @Override
    public GroupBean fromJson(String jsonStr) {
        try {
            // Malformed JSON gives null instead of an exception, so callers must check the result.
            return new Gson().fromJson(jsonStr, GroupDataConverter.getGroupType(mIpc, true));
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The group's first policy config is the one shown and edited.
     */
    @Override
    public void setGroupBean(GroupBean<GroupPolicyConfig, A> groupBean) {
        super.setGroupBean(groupBean);
        List<GroupPolicyConfig> configs = getPolicyConfigs();
        // A group whose config list is null or empty leaves configsBean null, which every method
        // below checks before touching it.
        configsBean = configs == null || configs.isEmpty() ? null : configs.get(0);
    }

    @Override
    public String getBuzzerContent() {
        // Empty without a config; otherwise built by getArrContent from the buzzer texts, the
        // config's buzzer list and the current channel.
        return configsBean == null ? "" : getArrContent(getBuzzerArr(), configsBean.getBuzzer(), getChannel());
    }

    @Override
    public String getLatchTimeContent() {
        return configsBean == null ? "" : getArrContent(getLatchTimeArr(), configsBean.getLatchTime(), getChannel());
    }

    @Override
    public void updateLatchTimeOpt(int index) {
        if (configsBean != null) {
            setOption(configsBean.getLatchTime(), index);
        }
    }

    @Override
    public void updateChnBuzzerOpt(int index) {
        if (configsBean != null) {
            setOption(configsBean.getBuzzer(), index);
        }
    }

    /**
     * Writes the chosen option index, in place, into the list slot of the current channel; a null
     * list or a channel outside the list is ignored. With buzzer [0, 1, 0, 0] and channel 2, index
     * 1 gives [0, 1, 1, 0], while channel 4 changes nothing.
     */
    private void setOption(List<Integer> list, int index) {
        if (list != null && getChannel() >= 0 && getChannel() < list.size()) {
            list.set(getChannel(), index);
        }
    }

    @Override
    public List<List<Integer>> getChnAlarmOut() {
        // Gives null while no config is held, unlike the text getters, which give an empty string.
        return configsBean == null ? null : configsBean.getChnAlarmOut();
    }

    @Override
    public void setChnAlarmOut1(int channel, boolean show) {
        // Outputs 1 to 4 are passed to updateChnAlarmOutList as slots 0 to 3.
        updateChnAlarmOutList(channel, 0, show);
    }

    @Override
    public void setChnAlarmOut2(int channel, boolean show) {
        updateChnAlarmOutList(channel, 1, show);
    }

    @Override
    public void setChnAlarmOut3(int channel, boolean show) {
        updateChnAlarmOutList(channel, 2, show);
    }

    @Override
    public void setChnAlarmOut4(int channel, boolean show) {
        updateChnAlarmOutList(channel, 3, show);
    }

    @Override
    public boolean isChnIpcAlarmOut1Enable(int channel) {
        // Camera outputs 1 and 2 are read with slots 0 and 1 for the channel, and any non-zero
        // value from enable counts as on.
        return configsBean != null && enable(configsBean.getIpcAlarmOut(), channel, 0) != 0;
    }

    @Override
    public boolean isChnIpcAlarmOut2Enable(int channel) {
        return configsBean != null && enable(configsBean.getIpcAlarmOut(), channel, 1) != 0;
    }

    @Override
    public void setChnIpcAlarmOut1(int channel, boolean show) {
        if (configsBean != null) {
            // setSaveEnable writes the same slot that isChnIpcAlarmOut1Enable reads, so the getter
            // and setter stay in step.
            setSaveEnable(configsBean.getIpcAlarmOut(), channel, 0, show);
        }
    }

    @Override
    public void setChnIpcAlarmOut2(int channel, boolean show) {
        if (configsBean != null) {
            setSaveEnable(configsBean.getIpcAlarmOut(), channel, 1, show);
        }
    }

    @Override
    public boolean isPushFaceEnable() {
        // Each of these flags is read from its own config list by isChannelEnable and is false
        // while no config is held.
        return configsBean != null && isChannelEnable(configsBean.getPush());
    }

    @Override
    public boolean isSaveBackgroudEnable() {
        return configsBean != null && isChannelEnable(configsBean.getSaveBackground());
    }

    @Override
    public boolean isSaveFaceEnable() {
        return configsBean != null && isChannelEnable(configsBean.getSaveFace());
    }

    @Override
    public boolean isSendEmailEnable() {
        return configsBean != null && isChannelEnable(configsBean.getSendEmail());
    }

    @Override
    public boolean isShowThumbnailEnable() {
        return configsBean != null && isChannelEnable(configsBean.getShowThumbnail());
    }

    @Override
    public boolean isUpLoadToCloudEnable() {
        return configsBean != null && isChannelEnable(configsBean.getUploadCloud());
    }

    @Override
    public boolean isUpLoadToFtpEnable() {
        return configsBean != null && isChannelEnable(configsBean.getUploadFtp());
    }

    @Override
    public void setPushFaceEnable(boolean show) {
        if (configsBean != null) {
            setChannelEnable(configsBean.getPush(), show);
        }
    }

    @Override
    public void setSaveBackgroundEnable(boolean show) {
        if (configsBean != null) {
            setChannelEnable(configsBean.getSaveBackground(), show);
        }
    }

    /**
     * Writes the save-face list, the same one that isSaveFaceEnable reads.
     */
    @Override
    public void setSaveImageEnable(boolean show) {
        if (configsBean != null) {
            setChannelEnable(configsBean.getSaveFace(), show);
        }
    }

    @Override
    public void setSendEmailEnable(boolean show) {
        if (configsBean != null) {
            setChannelEnable(configsBean.getSendEmail(), show);
        }
    }

    @Override
    public void setShowThumbnailEnable(boolean show) {
        if (configsBean != null) {
            setChannelEnable(configsBean.getShowThumbnail(), show);
        }
    }

    @Override
    public void setUpLoadToFtpEnable(boolean show) {
        if (configsBean != null) {
            setChannelEnable(configsBean.getUploadFtp(), show);
        }
    }

    @Override
    public void setUploadToCloudEnable(boolean show) {
        if (configsBean != null) {
            setChannelEnable(configsBean.getUploadCloud(), show);
        }
    }
}
