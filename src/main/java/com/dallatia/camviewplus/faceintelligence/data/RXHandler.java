/*
 * Moves work off the main thread and results back onto it. Intents are built by a source on the
 * computation scheduler and delivered on the main thread. Actions are only posted onto the main
 * thread, and both kinds go to the one Handler given at construction.
 */
package com.dallatia.camviewplus.faceintelligence.data;

import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Carries a view model's requests to its screen's main thread: intents built off it (the time
 * bar's records and play time) and actions (the values of RSDefine.ActionEventType, such as showing the
 * progress bar).
 */
public class RXHandler {

    public interface Handler {
        void handleIntent(Intent intent);

        void handleAction(String action);
    }

    private final Handler mHandler;

    public RXHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Each Intent the source emits reaches handleIntent on the main thread, and an error is only
     * printed.
     */
    public void subscribe(ObservableOnSubscribe<Intent> source) {
        Observable.create(source).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mHandler::handleIntent, Throwable::printStackTrace);
    }

    public void subscribeAction(String action) {
        // Even when called on the main thread, the action is delivered later through the main
        // thread's scheduler rather than at once.
        Observable.just(action).observeOn(AndroidSchedulers.mainThread()).subscribe(mHandler::handleAction);
    }
}
