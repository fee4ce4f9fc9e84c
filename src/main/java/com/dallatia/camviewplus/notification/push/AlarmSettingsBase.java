/*
 * The public per-type getters and updaters all funnel into getChnFlags and updateChnFlags with one
 * of the constants, so a subclass implements each alarm type only once. The two subclasses store
 * channels differently: one as a list of channel numbers, the other as a 0/1 flag per channel
 * index. What pos means therefore depends on the subclass. Every change stays in memory until
 * subscribe() sends the whole state to the device.
 */
package com.dallatia.camviewplus.notification.push;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;

import java.util.Arrays;
import java.util.List;

/**
 * The pushed alarm types of one device as the push subscription screen (PushSubscriptionViewModel)
 * reads and changes them: per alarm type the channels it is pushed for, the HDD alarm kinds and
 * the face groups' channels; subscribe() writes them back to the device.
 */
public abstract class AlarmSettingsBase {
    /**
     * These are internal keys for the abstract methods and are not sent to the device.
     */
    protected static final int MOTION = 0;
    protected static final int IO = 1;
    protected static final int VIDEO_LOSS = 2;
    protected static final int PIR = 3;
    protected static final int SMART = 4;
    protected static final int LOW_POWER = 5;
    protected static final int PERSON = 6;
    protected static final int HUMAN_VEHICLE = 7;

    /** The channel list of one alarm type, or null when the device has none for it. */
    protected abstract List<Integer> getChnFlags(int alarmType);

    /** Turns the push of one alarm type on or off for the channel at pos. */
    protected abstract void updateChnFlags(int alarmType, boolean isSelected, int pos);

    /**
     * True while the device pushes the given HDD alarm kind, one of the values from
     * getHddAlarmTypes().
     */
    public abstract boolean isUsedHDDsubAlarm(int hddAlarmType);

    /**
     * Switches one HDD alarm kind on or off in memory only; subscribe() must follow for the device
     * to see it.
     */
    public abstract void updateAlarmEnable(int hddAlarmType, boolean isEnable);

    /**
     * Sends the in-memory state to the device and returns its error code.
     */
    public abstract RSDefine.RSErrorCode subscribe();

    /** The HDD alarm kinds: unformatted (2), error (3) and full (4). */
    public List<Integer> getHddAlarmTypes() {
        // Arrays.asList returns a fixed-size list, so callers must not add to or remove from it.
        return Arrays.asList(2, 3, 4);
    }

    /** The face groups with their channel flags, or null when the device pushes no face alarms. */
    public List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> getFaceGroupBeans() {
        // The base returns null, so subclasses without face groups show no face branch.
        return null;
    }

    /**
     * Does nothing by default; only a subclass that returns face groups overrides it.
     */
    public void updateFacePushGrpChnFlags(int groupPos, boolean isSelected, int chnIndex) {
    }

    public List<Integer> getMotionAlarmChnFlags() {
        return getChnFlags(MOTION);
    }

    public List<Integer> getIOAlarmChnFlags() {
        return getChnFlags(IO);
    }

    public List<Integer> getVideoLossChnFlags() {
        return getChnFlags(VIDEO_LOSS);
    }

    public List<Integer> getPIRAlarmChnFlags() {
        return getChnFlags(PIR);
    }

    public List<Integer> getSmartAlarmChnFlags() {
        return getChnFlags(SMART);
    }

    public List<Integer> getLowPowerChnFlags() {
        return getChnFlags(LOW_POWER);
    }

    public List<Integer> getPersonAlarmChnFlags() {
        return getChnFlags(PERSON);
    }

    public List<Integer> getHumanVehicleChnFlags() {
        return getChnFlags(HUMAN_VEHICLE);
    }

    public void updateMotionAlarmChnFlags(boolean isSelected, int pos) {
        updateChnFlags(MOTION, isSelected, pos);
    }

    public void updateIOAlarmChnFlags(boolean isSelected, int pos) {
        updateChnFlags(IO, isSelected, pos);
    }

    public void updateVideoLossAlarmChnFlags(boolean isSelected, int pos) {
        updateChnFlags(VIDEO_LOSS, isSelected, pos);
    }

    public void updatePirAlarmChnFlags(boolean isSelected, int pos) {
        updateChnFlags(PIR, isSelected, pos);
    }

    public void updateSmartAlarmChnFlags(boolean isSelected, int pos) {
        updateChnFlags(SMART, isSelected, pos);
    }

    public void updateLowPowerAlarmChnFlags(boolean isSelected, int pos) {
        updateChnFlags(LOW_POWER, isSelected, pos);
    }

    public void updatePersonAlarmChnFlags(boolean isSelected, int pos) {
        updateChnFlags(PERSON, isSelected, pos);
    }

    public void updateHumanVehicleAlarmChnFlags(boolean isSelected, int pos) {
        updateChnFlags(HUMAN_VEHICLE, isSelected, pos);
    }
}
