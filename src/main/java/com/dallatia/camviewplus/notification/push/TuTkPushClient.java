/*
 * Opens and closes TUTK push for a device over Retrofit and reports each outcome once to the
 * OperationCallback on the main thread. Opening chains two calls, client registration and then
 * binding, so binding runs only after registration emits. Closing runs a blocking unbind inside
 * fromCallable on an IO thread and maps the HTTP success flag to succeed or fail. The API object
 * is built once per client from the server address read at construction, so a changed setting only
 * affects clients made afterwards.
 */
package com.dallatia.camviewplus.notification.push;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.OperationCallback;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.push.api.TuTkPushApi;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

/**
 * TUTK push (TPNS): the phone's FCM token is registered as a client, then mapped to the device's
 * push id (its p2p id); closing removes the mapping. The server address is the setting
 * "tutkPushServer" (default R.string.push_tutk_server). Operation type 1 is open, 0 is close.
 */
public class TuTkPushClient {

    private static final String TAG = "TuTkPushClient";

    /**
     * Must be non-null, because every path of both methods calls it.
     */
    private final OperationCallback mCallback;
    private final TuTkPushApi mApi;

    public TuTkPushClient(OperationCallback callback) {
        mCallback = callback;
        Context context = Utils.getApp();
        // Read only here. Retrofit's baseUrl throws IllegalArgumentException when the value is not
        // a valid HTTP URL.
        String server = PreferenceUtils.getString(context, "tutkPushServer", context.getString(R.string.push_tutk_server));
        mApi = new Retrofit.Builder()
                .baseUrl(server)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TuTkPushApi.class);
    }

    public void addPushDevice(RSDevice device) {
        String token = FirebaseInstanceId.getInstance().getToken();
        // Without a token nothing is sent, and failure is reported at once, on the calling thread.
        if (TextUtils.isEmpty(token)) {
            mCallback.operationFailed(device, 1);
            return;
        }
        String appId = AppUtils.getAppPackageName();
        // flatMap makes binding wait for registration. An error in either step reaches the single
        // error handler below, which reports type 1 failure.
        mApi.registerTuTkPush(appId, token, token)
                .flatMap(body -> mApi.bindingTuTkPush(appId, device.getModel().getPushID(), token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> mCallback.operationSucceed(device, 1), throwable -> {
                    AppLog.e(TAG, "addPushDevice: " + throwable.getMessage());
                    mCallback.operationFailed(device, 1);
                });
    }

    public void removePushDevice(RSDevice device) {
        String token = FirebaseInstanceId.getInstance().getToken();
        String appId = AppUtils.getAppPackageName();
        // execute() blocks, so it is wrapped in fromCallable and moved to an IO thread. A non-2xx
        // response reports failure through the ok branch, and a thrown IOException goes to the
        // error handler.
        Observable.fromCallable(() -> mApi.unBindingTuTkPush(appId, device.getModel().getPushID(), token).execute().isSuccessful())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    if (ok) {
                        mCallback.operationSucceed(device, 0);
                    } else {
                        mCallback.operationFailed(device, 0);
                    }
                }, throwable -> {
                    AppLog.e(TAG, "removePushDevice: " + throwable.getMessage());
                    mCallback.operationFailed(device, 0);
                });
    }
}
