/*
 * Fieldless Serializable type; Gson reads any JSON object into it and discards every key.
 */
package com.dallatia.network.dallatia.bean.ai;


import java.io.Serializable;

public class ModifyFacesGroupResponseBean implements Serializable {
}
