/*
 * Bridges a callback-based remote test request into an RxJava Observable. Subscribing stores the
 * emitter and runs the subclass's request; replies then arrive through remoteTestCallback, are
 * matched by request id and parsed from JSON into the given class. In the default mode one reply
 * ends the stream with a value or an error; with keepAlive the stream stays open for repeated
 * replies, and empty or unparsable ones are dropped.
 */
package com.dallatia.camviewplus.remotesetting.remotetest;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public abstract class RemoteTestObservable<T> implements ObservableOnSubscribe<T>, RemoteTestCallback {

    private int requestId;
    private ObservableEmitter<T> emitter;
    private final Gson gson;
    private Class<T> dataClass;
    private boolean keepAlive;

    public RemoteTestObservable(int requestId, Class<T> dataClass) {
        this(requestId, dataClass, false);
    }

    public RemoteTestObservable(int requestId, Class<T> dataClass, boolean keepAlive) {
        this.requestId = requestId;
        this.dataClass = dataClass;
        this.keepAlive = keepAlive;
        gson = new Gson();
    }

    public abstract RSDefine.RSErrorCode request() throws Exception;

    @Override
    public final void subscribe(ObservableEmitter<T> emitter) throws Exception {

        this.emitter = emitter;
        // A non-success code fails the stream at once; on success nothing is emitted until a
        // callback arrives.
        RSDefine.RSErrorCode errorCode = request();
        if (RSDefine.RSErrorCode.rs_success != errorCode) {
            emitter.onError(new Throwable("onSubscribe error!"));
        }

    }

    @Override
    public final void remoteTestCallback(int requestId, String data) {
        Log.e("RemoteTest", "remoteTestCallback: ");
        // Callbacks for other request ids, or ones arriving before subscribe sets the emitter, are
        // ignored.
        if (this.requestId == requestId && emitter != null) {
            if (TextUtils.isEmpty(data)) {
                if (!keepAlive) {
                    emitter.onError(new Throwable("callback param is null!"));
                }
            } else {
                try {
                    emitter.onNext(gson.fromJson(data, dataClass));
                    if (!keepAlive) {
                        emitter.onComplete();
                    }
                } catch (JsonSyntaxException exception) {
                    if (!keepAlive) {
                        emitter.onError(new Throwable(exception));
                    }
                }
            }
        }
    }
}
