package com.dallatia.network.dallatia.bean.remotesetting.record.record;


import java.io.Serializable;

public class RecordScheduleResponseBean implements Serializable {
}
