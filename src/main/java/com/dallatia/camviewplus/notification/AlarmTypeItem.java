/*
 * Pairs an integer alarm type with its display string; both are set only in the constructor and
 * nothing in the class reassigns them afterwards.
 */
package com.dallatia.camviewplus.notification;

public class AlarmTypeItem {

    private int alarmType;
    private String alarmTypeString;

    public AlarmTypeItem(int alarmType, String alarmTypeString) {
        this.alarmType = alarmType;
        this.alarmTypeString = alarmTypeString;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getAlarmTypeString() {
        return alarmTypeString;
    }

}
