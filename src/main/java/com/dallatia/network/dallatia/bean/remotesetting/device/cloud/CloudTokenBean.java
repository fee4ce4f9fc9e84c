package com.dallatia.network.dallatia.bean.remotesetting.device.cloud;


import java.io.Serializable;

public class CloudTokenBean implements Serializable {
}
