package com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule;


import java.io.Serializable;

public class EmailScheduleRangeBean implements Serializable {
}
