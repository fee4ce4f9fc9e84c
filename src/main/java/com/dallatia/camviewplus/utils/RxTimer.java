/*
 * Schedules each callback with an RxJava Observable that ticks on a background scheduler, then
 * hands the value to the listener on the Android main thread through observeOn. The three void
 * starters go through cancel() and the shared field, so a newer call always replaces an older one.
 * The Disposable-returning builders keep no state here, and the caller must dispose what they
 * return.
 */
package com.dallatia.camviewplus.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Timers on the main thread. timer, interval and countdownTimer share one running timer, which
 * cancel() stops (a new one stops the old); time and the three-argument interval return their
 * own Disposable instead.
 */
public class RxTimer {
    /**
     * The subscription of whichever void starter ran last. It is null after cancel() or before any
     * start.
     */
    private static Disposable sDisposable;

    public interface TickListener {
        void doNext(long number);
    }

    public interface CountdownListener {
        /** Seconds left. */
        void doNext(long number);

        void onComplete();
    }

    /** Calls the listener once after delay milliseconds. */
    public static void timer(long delay, TickListener listener) {
        // The old timer is stopped before the field is overwritten; without this the previous
        // subscription would keep firing and could no longer be reached.
        cancel();
        sDisposable = time(delay, listener);
    }

    /** Calls the listener every period milliseconds. */
    public static void interval(long period, TickListener listener) {
        cancel();
        sDisposable = interval(period, period, listener);
    }

    /** Counts down from seconds to 1 once a second, then completes. */
    public static void countdownTimer(int seconds, CountdownListener listener) {
        cancel();
        // interval emits 0, 1, 2 … starting at once, take(seconds) stops after that many ticks,
        // and map turns tick l into seconds - l. So 3 gives 3, 2, 1 and then onComplete, and 0
        // gives onComplete with no tick. The empty handler swallows errors.
        sDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .map(l -> seconds - l)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::doNext, throwable -> { }, listener::onComplete);
    }

    public static Disposable time(long delay, TickListener listener) {
        // Observable.timer emits the single value 0, so the listener receives 0 once.
        return Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::doNext);
    }

    public static Disposable interval(long initialDelay, long period, TickListener listener) {
        // The listener receives the tick count 0, 1, 2 …, and the first arrives after
        // initialDelay.
        return Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::doNext);
    }

    public static void cancel() {
        if (sDisposable != null && !sDisposable.isDisposed()) {
            sDisposable.dispose();
        }
        // The field is cleared even when it was already disposed, so a second cancel() does
        // nothing.
        sDisposable = null;
    }
}
