/*
 * A plain holder whose type is fixed at construction. The payload and an untyped extra value are
 * optional, and only the payload can be replaced later.
 */
package com.dallatia.camviewplus.base;

/**
 * A request from a view model to its screen: the type names what to do ("show toast", "start
 * activity", ...), data and subData carry what it needs.
 */
public class ViewEvent<T> {

    private final String mType;
    private T mData;
    /**
     * The two shorter constructors leave this null, so readers must allow for null.
     */
    private Object mSubData;

    public ViewEvent(String type) {
        mType = type;
    }

    public ViewEvent(String type, T data) {
        mType = type;
        mData = data;
    }

    public ViewEvent(String type, T data, Object subData) {
        mType = type;
        mData = data;
        mSubData = subData;
    }

    public String getType() {
        return mType;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }

    public Object getSubData() {
        return mSubData;
    }
}
