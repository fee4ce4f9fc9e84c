package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONException;

/**
 * Contract for switching a stream's type, returning RSErrorCode and possibly throwing
 * JSONException.
 */
public interface StreamTypeChanger {
    RSDefine.RSErrorCode changeStreamType(RSDefine.StreamType streamType) throws JSONException;
}
