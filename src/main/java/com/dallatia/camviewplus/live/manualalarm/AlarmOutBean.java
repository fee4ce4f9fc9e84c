/*
 * Holds Gson-mapped alarm output data; the nested class is a plain record filled from JSON.
 */
package com.dallatia.camviewplus.live.manualalarm;

import com.google.gson.annotations.SerializedName;

/**
 * The device's alarm outputs.
 */
public class AlarmOutBean {

    /**
     * The alarm-output state a device reports in a RemoteCtl/AlarmOutState message (its infoData):
     * a channel's IO alarm, 0 on and 2 off, as SetIoAlarmStateChg sets it.
     */
    public static class AlarmOutState {
        public int chn;
        /**
         * Gson maps the JSON key IoAlarmState onto this field, while chn keeps its Java name as
         * the key.
         */
        @SerializedName("IoAlarmState")
        public int ioAlarmState;
    }
}
