/*
 * Adds no behaviour of its own: getInstance hands out one eagerly built instance, and all posting
 * and registering is inherited from EventBus.
 */
package com.dallatia.camviewplus.rxbus;

import com.dallatia.camviewplus.event.EventBus;

/**
 * Another name of the app's Rx event bus: posts and registrations go to the one subject of
 * {@link EventBus}.
 */
public class RxBus extends EventBus {
    private static final RxBus INSTANCE = new RxBus();

    public static RxBus getInstance() {
        return INSTANCE;
    }
}
