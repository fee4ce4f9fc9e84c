/*
 * Carries no fields, so Gson writes it as an empty JSON object.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.motion;


import java.io.Serializable;

public class MotionAlarmConfigRequest implements Serializable {
}
