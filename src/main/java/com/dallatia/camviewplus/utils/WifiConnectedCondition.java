/*
 * A BooleanSupplier, the condition type RxJava operators such as repeatUntil take, that reads the
 * subscriber's context and ssid.
 */
package com.dallatia.camviewplus.utils;

import io.reactivex.functions.BooleanSupplier;

/**
 * True once the phone is on the Wi-Fi that the subscriber connects to.
 */
final class WifiConnectedCondition implements BooleanSupplier {
    private final WifiConnectSubscriber subscriber;

    WifiConnectedCondition(WifiConnectSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public boolean getAsBoolean() {
        // This is evaluated anew on every call and nothing is cached.
        return WifiManagerUtil.isConnected2SpecificWiFi(subscriber.context, subscriber.ssid);
    }
}
