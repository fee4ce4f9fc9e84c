/*
 * Carries a request or a result through the event bus as one object. Subscribers switch on
 * eventType and cast object to whatever that type carries. A result built with the three-argument
 * form boxes its flag, so there object is a Boolean.
 */
package com.dallatia.camviewplus.model.data;

/**
 * An app event on the event bus: what to do and its data. The three-argument form is a result
 * event: the second type says which action ended and the flag whether it succeeded (the object).
 */
public class ActionEvent {
    private RSDefine.ActionEventType eventType;
    private RSDefine.ActionEventType subEventType;
    /**
     * Null for the one-argument form; otherwise it is whatever the sender passed, so its type
     * depends on eventType.
     */
    private Object object;

    public ActionEvent(RSDefine.ActionEventType eventType) {
        this.eventType = eventType;
    }

    public ActionEvent(RSDefine.ActionEventType eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public ActionEvent(RSDefine.ActionEventType eventType, RSDefine.ActionEventType subEventType, boolean result) {
        this.eventType = eventType;
        this.subEventType = subEventType;
        // The boolean is autoboxed to a Boolean, so readers of a result event cast getObject() to
        // Boolean.
        this.object = result;
    }

    public RSDefine.ActionEventType getEventType() {
        return eventType;
    }

    public RSDefine.ActionEventType getSubEventType() {
        return subEventType;
    }

    public Object getObject() {
        return object;
    }
}
