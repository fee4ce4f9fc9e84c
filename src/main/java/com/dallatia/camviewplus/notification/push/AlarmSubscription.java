/*
 * Reads the whole alarm bean from the device once, in the constructor, and then edits it in place
 * through the base class's per-type methods. subscribe() writes it back unchanged apart from those
 * edits. Channel lists hold channel numbers, kept sorted on insert. The HDD alarm is one switch
 * plus one chosen kind, so only one kind can be active at a time.
 */
package com.dallatia.camviewplus.notification.push;

import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeBean;
import com.dallatia.camviewplus.utils.JsonUtils;

import java.util.Collections;
import java.util.List;

/**
 * The pushed alarm types of an older device without JSON push parameters: SDK message 728, read
 * when this is made and written by subscribe(); per alarm type the numbers of its pushed
 * channels, and one HDD alarm kind (HddPushSub) while HddPush is on.
 */
public class AlarmSubscription extends AlarmSettingsBase {
    private final RSDevice device;
    private AlarmTypeBean alarmTypeBean;

    public AlarmSubscription(RSDevice device) {
        this.device = device;
        // Falls back to an empty bean when parsing gives null, so the getters never see a null
        // bean, although its lists may still be null.
        alarmTypeBean = JsonUtils.fromJson(RSRemoteSetting.getParameter(device, 728, 1000), AlarmTypeBean.class);
        if (alarmTypeBean == null) {
            alarmTypeBean = new AlarmTypeBean();
        }
    }

    /**
     * Lists here hold channel numbers, so this is a contains check and not an index lookup.
     */
    public static boolean isChannelEnable(List<Integer> enableList, int channel) {
        return enableList != null && enableList.contains(channel);
    }

    @Override
    protected List<Integer> getChnFlags(int alarmType) {
        switch (alarmType) {
            case MOTION:
                return alarmTypeBean.getMotionAlarm();
            case IO:
                return alarmTypeBean.getIoAlarm();
            case VIDEO_LOSS:
                return alarmTypeBean.getVideoLoss();
            case PIR:
                return alarmTypeBean.getPirAlarm();
            case SMART:
                return alarmTypeBean.getSmartAlarm();
            case LOW_POWER:
                return alarmTypeBean.getLowPower();
            // PERSON and HUMAN_VEHICLE fall here, so on these devices those types have no list and
            // their updates do nothing.
            default:
                return null;
        }
    }

    @Override
    protected void updateChnFlags(int alarmType, boolean isSelected, int pos) {
        List<Integer> channels = getChnFlags(alarmType);
        if (channels == null) {
            return;
        }
        // Example: with [0,2], selecting 1 gives [0,1,2], while selecting 2 again changes nothing.
        if (isSelected && !channels.contains(pos)) {
            channels.add(pos);
            Collections.sort(channels);
        } else if (!isSelected) {
            // The Integer overload removes the value, not an index; for example, unselecting 2 in
            // [0,1,2] gives [0,1].
            channels.remove(Integer.valueOf(pos));
        }
    }

    @Override
    public boolean isUsedHDDsubAlarm(int hddAlarmType) {
        // Example: with HddPush 1 and HddPushSub 3, only kind 3 reports true.
        return alarmTypeBean.getHddPush() == 1 && alarmTypeBean.getHddPushSub() == hddAlarmType;
    }

    @Override
    public void updateAlarmEnable(int hddAlarmType, boolean isEnable) {
        // Enabling a kind replaces the previous one, so enabling 4 while 3 is active moves the
        // push to 4.
        if (isEnable) {
            alarmTypeBean.setHddPush(1);
            alarmTypeBean.setHddPushSub(hddAlarmType);
        } else if (alarmTypeBean.getHddPushSub() == hddAlarmType) {
            alarmTypeBean.setHddPush(0);
        }
    }

    @Override
    public RSDefine.RSErrorCode subscribe() {
        return RSRemoteSetting.setParameter(device, 728, 2000, JsonUtils.toJson(alarmTypeBean));
    }
}
