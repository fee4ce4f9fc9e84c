/*
 * An eagerly created singleton subclass of EventBus; getInstance always returns that same
 * instance.
 */
package com.dallatia.camviewplus.event;

/**
 * Another name of the app's Rx event bus: posts and registrations go to the one subject of
 * {@link EventBus}.
 */
public class ActionEventBus extends EventBus {
    private static final ActionEventBus INSTANCE = new ActionEventBus();

    public static ActionEventBus getInstance() {
        return INSTANCE;
    }
}
