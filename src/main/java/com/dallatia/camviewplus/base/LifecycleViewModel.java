/*
 * View-model base that never touches views directly: each helper wraps a request in a ViewEvent
 * whose type string matches a case in DialogBaseActivity.showView and publishes it on viewEvent
 * for the observing activity to carry out.
 */
package com.dallatia.camviewplus.base;

import android.content.Intent;

import androidx.annotation.StringRes;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.dallatia.camviewplus.DallaTiaApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class LifecycleViewModel extends ViewModel implements DefaultLifecycleObserver {

    /**
     * Observed by DialogBaseActivity.addViewObserve, which passes each value to showView.
     */
    public final SingleLiveEvent<ViewEvent> viewEvent = new SingleLiveEvent<>();

    protected void dismissProgressDialog() {
        this.setViewEvent(new ViewEvent<>("dismiss progressDialog"));
    }

    /**
     * Resolves the text through the application instance, so the view model needs no activity
     * context.
     */
    protected void dismissProgressDialog(@StringRes int resId) {
        this.setViewEvent(new ViewEvent<>("dismiss progressDialog with msg", DallaTiaApplication.getInstance().getResources().getString(resId)));
    }

    /**
     * Delivers the value on the main thread because LiveData.setValue must run there; helpers can
     * therefore be called from any thread, but the event arrives asynchronously.
     */
    protected final void setViewEvent(ViewEvent viewEvent) {
        Observable.just(viewEvent).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ViewEvent>() {
            @Override
            public void accept(ViewEvent viewEvent) throws Exception {
                LifecycleViewModel.this.viewEvent.setValue(viewEvent);
            }
        });
    }

    protected void showProgressDialog() {
        this.setViewEvent(new ViewEvent<>("show progressDialog"));
    }

    protected void showToast(@StringRes int resId) {
        String msg = DallaTiaApplication.getInstance().getString(resId);
        this.showToast(msg);
    }

    protected void showToast(String msg) {
        this.setViewEvent(new ViewEvent<>("show toast", msg));
    }

    protected void startActivity(Intent intent) {
        this.setViewEvent(new ViewEvent<>("start activity", intent));
    }

    /**
     * requestCode is boxed into the event's sub data, which showView casts back to Integer.
     */
    protected void startActivityForResult(Intent intent, int requestCode) {
        this.setViewEvent(new ViewEvent<>("start activity for result", intent, requestCode));
    }
}
