/*
 * Callback that receives an integer push type together with a content string.
 */
package com.dallatia.camviewplus.notification;

public interface AlarmTypeItemClickListener {
    void alarmTypeItemClick(int pushType, String content);
}
