package com.dallatia.network.dallatia.bean;


import java.io.Serializable;

public class Floodlight2AudioAlarmResponseBean implements Serializable {
}
