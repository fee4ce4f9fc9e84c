package com.dallatia.camviewplus.live.manualalarm;

/**
 * The device's alarm outputs.
 */
public class AlarmOutBean {

    /**
     * The alarm-output state a device reports in a RemoteCtl/AlarmOutState message (its infoData).
     */
    public static class AlarmOutState {
    }
}
