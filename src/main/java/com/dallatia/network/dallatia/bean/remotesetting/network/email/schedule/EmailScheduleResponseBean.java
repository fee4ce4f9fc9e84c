package com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule;

import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleResponseBean;

/**
 * The e-mail schedule page has the alarm schedule's form: per channel, one week of times per
 * schedule type.
 */
public class EmailScheduleResponseBean extends AlarmScheduleResponseBean {
}
