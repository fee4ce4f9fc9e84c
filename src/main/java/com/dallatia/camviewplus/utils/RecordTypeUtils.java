/*
 * Converts between the app's record-type choice, alarm types and the bit mask a device search
 * takes. Types combine with bitwise OR.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * Record types of a playback or search: bit flags (normal 1, alarm 2, motion 4, IO 8,
 * intelligence 128, PIR 65536), -1 for all types.
 */
public class RecordTypeUtils {
    public static final int RECORD_ALL = -1;
    public static final int RECORD_NORMAL = 1;
    public static final int RECORD_ALARM = 2;
    public static final int RECORD_MOTION = 4;
    public static final int RECORD_IO = 8;
    public static final int RECORD_INTELLIGENCE = 128;
    public static final int RECORD_PIR = 65536;

    /**
     * The record type sent to the device: a type of its own stays; "all" becomes every type the
     * device records (a camera has no IO or intelligence records of a recorder's channels).
     */
    public static int checkRecordType(int recordType, boolean isIpc) {
        if (recordType != RECORD_ALL) {
            return recordType;
        }
        // For a camera, normal, alarm, motion and PIR give 1+2+4+65536 = 65543. A recorder adds IO
        // 8 and intelligence 128, which gives 65679.
        int all = RECORD_NORMAL | RECORD_ALARM | RECORD_MOTION | RECORD_PIR;
        return isIpc ? all : all | RECORD_IO | RECORD_INTELLIGENCE;
    }

    /** The record type that holds the recordings of an alarm of this type (RSAlarmType value). */
    public static int getRecordType(int alarmType) {
        // Each alarm type maps to the record flags its recordings carry; an IO alarm matches both
        // alarm and IO records, 2|8 = 10.
        if (alarmType == RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue()) {
            return RECORD_MOTION;
        } else if (alarmType == RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue()) {
            return RECORD_ALARM | RECORD_IO;
        } else if (alarmType == RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue()) {
            return RECORD_PIR;
        } else if (alarmType == RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E.getValue()
                || (alarmType >= RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue()
                && alarmType <= RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_P.getValue())) {
            return RECORD_INTELLIGENCE;
        }
        // Any other alarm type searches every record type, which checkRecordType then expands to
        // the device's flags.
        return RECORD_ALL;
    }
}
