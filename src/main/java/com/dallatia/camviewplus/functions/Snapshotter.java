/*
 * Saves a snapshot of a running session under the given picture name and returns the device
 * layer's result code.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONException;

/**
 * Saves the current picture of a running session.
 */
public interface Snapshotter {
    RSDefine.RSErrorCode capture(String pictureName) throws JSONException;
}
