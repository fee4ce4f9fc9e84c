/*
 * Answers device-wide capability queries from two network beans: an ApiDeviceInfo given at
 * construction or through setDeviceInfoBean, and a DevicePageResponseBean set only through its
 * setter. Most queries walk the info bean down to its data and return one of its flags or counts,
 * falling back to false or zero when either level is null. The smart-home queries instead search
 * the page bean's string form for fixed words. Some answers are literals independent of both
 * beans, and nothing is cached, so replacing a bean changes every later answer.
 */
package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.network.dallatia.api.ApiDeviceInfo;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;

public class ApiDevice implements DeviceAbility {

    /**
     * Source of the flag and count queries; a null value makes them report "not supported" or
     * zero.
     */
    private ApiDeviceInfo mDeviceInfoBean;
    /**
     * Stays null until setDevicePageResponseBean is called, so the three smart-home queries return
     * false before that.
     */
    private DevicePageResponseBean devicePageResponseBean;

    public ApiDevice(ApiDeviceInfo mDeviceInfoBean) {
        this.mDeviceInfoBean = mDeviceInfoBean;
    }

    /**
     * Each flag query of this shape checks the bean, then its data, before reading the field, so
     * neither level being null can throw.
     */
    @Override
    public boolean isAiHm() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportHeatMap();
            }
        }
        return false;
    }

    @Override
    public boolean isAiPerimeterAndTripwire() {
        return false;
    }

    @Override
    public boolean isAiPid() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportAiPidLcd();
            }
        }
        return false;
    }

    @Override
    public boolean isAiCc() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportAiCc();
            }
        }
        return false;
    }

    @Override
    public boolean isG726() {
        return false;
    }

    @Override
    public boolean isShowAiAlgorithm() {
        return false;
    }

    @Override
    public boolean isWireless() {
        return false;
    }

    @Override
    public boolean isPushJsonParameter() {
        return false;
    }

    @Override
    public boolean isPersonDetection() {
        return false;
    }

    @Override
    public boolean isFaceParameter() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportFaceConfig();
            }
        }
        return false;
    }

    @Override
    public boolean isFaceObjectSearch() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportHumanVehicleSearch();
            }
        }
        return false;
    }

    /**
     * Only the exact "TalkFull" value counts, so any other talk-back value gives false; the
     * literal sits on the left of equals, so a null value gives false instead of throwing.
     */
    @Override
    public boolean isDeviceTalk() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return "TalkFull".equals(mDeviceInfoBean.getData().getTalkBack());
            }
        }
        return false;
    }

    @Override
    public boolean isLiteOsWireless() {
        return false;
    }

    @Override
    public boolean isIoAlarm() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportIORecord();
            }
        }
        return false;
    }

    @Override
    public boolean isPir() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportPirRecord();
            }
        }
        return false;
    }

    /**
     * Fixed true whatever the beans hold, as is isFtpPcSend.
     */
    @Override
    public boolean isThumbnail() {
        return true;
    }

    @Override
    public boolean isIntelligent() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportSmartRecord();
            }
        }
        return false;
    }

    /**
     * Shift binds tighter than the mask, so the raw value is shifted right by 40 and then masked,
     * giving 0..15; for example a raw value of 0x50000000000 gives 5. When the bean or its data is
     * null, 0 is passed to valueOf.
     */
    @Override
    public RSDefine.RSDeviceType getDevType() {
        // the device type is held in bits 40..43 of the raw value
        int value = 0;
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                value = (int) (mDeviceInfoBean.getData().getDevType() >> 40 & 0xFL);
            }
        }
        return RSDefine.RSDeviceType.valueOf(value);
    }

    @Override
    public boolean isZeroChannel() {
        return false;
    }

    @Override
    public boolean isVoiceControl() {
        return false;
    }

    @Override
    public boolean isFtpIpcUpdate() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportFtpIpcUpgrade();
            }
        }
        return false;
    }

    @Override
    public boolean isFtpUpdate() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportFtpUpgrade();
            }
        }
        return false;
    }

    @Override
    public boolean isFtpPcSend() {
        return true;
    }

    @Override
    public boolean isEmailSchedule() {
        return false;
    }

    @Override
    public boolean isAlarmSchedule() {
        return false;
    }

    /**
     * Needs three levels to be non-null, the preview ability collection being the last, before
     * looking for the "manual_alarm" entry; any null level gives false.
     */
    @Override
    public boolean isAlarmManual() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                if (ObjectUtils.isNotNull(mDeviceInfoBean.getData().getDevicePreviewAbility())) {
                    return mDeviceInfoBean.getData().getDevicePreviewAbility().contains("manual_alarm");
                }
            }
        }
        return false;
    }

    /**
     * Requires a non-empty page bean, isSmartHome to be true and the word "Amazon" in the same
     * string form; the emptiness test comes first so toString is never reached on a null bean.
     */
    @Override
    public boolean isAwsSmartHome() {
        return !com.blankj.utilcode.util.ObjectUtils.isEmpty(devicePageResponseBean) && isSmartHome() && devicePageResponseBean.toString().contains("Amazon");
    }

    /**
     * Same chain as isAwsSmartHome with "Google", so both can be true at once when the string
     * holds both words.
     */
    @Override
    public boolean isGoogleSmartHome() {
        return !com.blankj.utilcode.util.ObjectUtils.isEmpty(devicePageResponseBean) && isSmartHome() && devicePageResponseBean.toString().contains("Google");
    }

    /**
     * The result depends on the text produced by the page bean's toString, so a change in that
     * text changes the answer; blankj's isEmpty treats null as empty.
     */
    @Override
    public boolean isSmartHome() {
        if (!com.blankj.utilcode.util.ObjectUtils.isEmpty(devicePageResponseBean)) {
            return devicePageResponseBean.toString().contains("Voice Assistant");
        }
        return false;
    }

    @Override
    public boolean isAlarmSwitch() {
        return false;
    }

    @Override
    public boolean isCouldActive() {
        return false;
    }

    /**
     * Returns 0 when the bean or its data is null, so callers cannot tell a missing bean from a
     * device reporting zero; the two channel counts below behave the same way.
     */
    @Override
    public int getAlarmOutNum() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().getLocalAlarmOutNum();
            }
        }
        return 0;
    }

    @Override
    public int getChannelNum() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().getChannelNum();
            }
        }
        return 0;
    }

    @Override
    public int getAnalogChannelNum() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().getAnalogChannelNum();
            }
        }
        return 0;
    }

    /**
     * Returns the held bean itself, or null when none was given.
     */
    public ApiDeviceInfo getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    public void setDeviceInfoBean(ApiDeviceInfo deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    public void setDevicePageResponseBean(DevicePageResponseBean devicePageResponseBean) {
        this.devicePageResponseBean = devicePageResponseBean;
    }

    public DevicePageResponseBean getDevicePageResponseBean() {
        return devicePageResponseBean;
    }
}
