/*
 * No fields are declared, so Gson drops every member of the reply.
 */
package com.dallatia.network.dallatia.bean;


import java.io.Serializable;

public class PtzDFGetParameterResponseBean implements Serializable {
}
