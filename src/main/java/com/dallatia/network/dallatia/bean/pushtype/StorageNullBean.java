/*
 * Holds no fields; under Gson an instance serializes as {} and keeps no parsed data.
 */
package com.dallatia.network.dallatia.bean.pushtype;


import java.io.Serializable;

public class StorageNullBean implements Serializable {
}
