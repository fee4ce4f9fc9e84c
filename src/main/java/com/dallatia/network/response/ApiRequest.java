/*
 * Generic wrapper that pairs any payload type with a version string; the caller sets data, while
 * version keeps its default unless replaced.
 */
package com.dallatia.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every request body: {"version": "1.0", "data": {...}}; data stays out of the JSON
 * when it was never set.
 */
public class ApiRequest<T> {
    @SerializedName("version")
    private String version = "1.0";
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public String getVersion() {
        return version;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
