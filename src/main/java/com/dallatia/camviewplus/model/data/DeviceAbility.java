/*
 * Capability queries for a whole device: boolean feature checks, the device type and counts of
 * channels and alarm outputs. ApiDevice implements it from network device beans, answering false
 * or zero when its data is missing.
 */
package com.dallatia.camviewplus.model.data;

public interface DeviceAbility {
    boolean isWireless();

    boolean isIoAlarm();

    boolean isThumbnail();

    boolean isG726();

    boolean isPir();

    boolean isIntelligent();

    /**
     * 返回设备类型
     *
     * @return {@link RSDefine.RSDeviceType}
     */
    RSDefine.RSDeviceType getDevType();

    boolean isZeroChannel();

    boolean isVoiceControl();

    boolean isFtpIpcUpdate();

    boolean isFtpUpdate();

    boolean isFtpPcSend();

    boolean isEmailSchedule();

    boolean isAlarmSchedule();

    boolean isAlarmManual();

    boolean isSmartHome();

    boolean isAlarmSwitch();

    boolean isCouldActive();

    boolean isLiteOsWireless();

    /**
     * 获取报警输出数量
     *
     * @return 输出数量
     */
    int getAlarmOutNum();

    /**
     * ApiDevice returns 0 when its device data is absent.
     */
    int getChannelNum();

    /**
     * 获取通道总数中模拟通道的数量
     *
     * @return 模拟通道数量
     */
    int getAnalogChannelNum();

    boolean isPushJsonParameter();

    boolean isDeviceTalk();

    boolean isFaceObjectSearch();

    boolean isFaceParameter();

    boolean isPersonDetection();

    boolean isShowAiAlgorithm();

    boolean isAiPid();

    boolean isAiCc();

    boolean isAiPerimeterAndTripwire();

    boolean isAiHm();

    /**
     * In ApiDevice, both smart-home vendor checks are true only when isSmartHome is also true.
     */
    boolean isAwsSmartHome();

    boolean isGoogleSmartHome();
}
