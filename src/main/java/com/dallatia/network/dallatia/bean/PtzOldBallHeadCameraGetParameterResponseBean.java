/*
 * Empty bean: a parsed reply leaves no readable values here.
 */
package com.dallatia.network.dallatia.bean;


import java.io.Serializable;

public class PtzOldBallHeadCameraGetParameterResponseBean implements Serializable {
}
