/*
 * The Observer that receives the subscriber's Long ticks. It reads and writes the subscriber's
 * context, ssid and disposable fields directly and reports results to the Boolean emitter it was
 * given.
 */
package com.dallatia.camviewplus.utils;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Checks on each tick whether the phone is on the subscriber's Wi-Fi; once it is, reports true
 * and stops the ticks. An error reports false.
 */
final class WifiConnectObserver implements Observer<Long> {
    private final WifiConnectSubscriber subscriber;
    private final ObservableEmitter<Boolean> emitter;

    WifiConnectObserver(WifiConnectSubscriber subscriber, ObservableEmitter<Boolean> emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The handle is stored on the subscriber so that onNext can stop the ticks.
        subscriber.disposable = d;
    }

    @Override
    public void onNext(Long tick) {
        if (WifiManagerUtil.isConnected2SpecificWiFi(subscriber.context, subscriber.ssid)) {
            emitter.onNext(true);
            // Disposing ends the ticks, so true is emitted at most once. The emitter itself is
            // never completed here.
            subscriber.disposable.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The emitter gets false but is not completed.
        emitter.onNext(false);
    }

    @Override
    public void onComplete() {
    }
}
