/*
 * Handles a failed token removal by looking up the addresses of HOST on an IO thread and, back on
 * the main thread, passing them as text to PushSubscriptionManager.delTokenRecurse, starting at
 * index 0. The manager and device given at construction serve every failure the handler receives.
 * A failed lookup is only logged, so no further attempt follows it.
 */
package com.dallatia.camviewplus.notification.push;

import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * When removing the server token by host name fails, resolves the token host and tries each of its
 * addresses in turn (PushSubscriptionManager.delTokenRecurse), falling back to the second host.
 */
class DnsFallbackErrorHandler implements Consumer<Throwable> {

    /**
     * The host whose addresses are looked up, and which is also handed on with them to
     * delTokenRecurse.
     */
    private static final String HOST = "devauth.push-vendor.example";

    private final PushSubscriptionManager mManager;
    private final RSDevice mDevice;

    DnsFallbackErrorHandler(PushSubscriptionManager manager, RSDevice device) {
        mManager = manager;
        mDevice = device;
    }

    @Override
    public void accept(Throwable throwable) {
        AppLog.e("DnsFallbackErrorHandler", "deleteServerToken throw: " + throwable.getMessage());
        mManager.getIpAddress(HOST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InetAddress[]>() {
                    @Override
                    public void accept(InetAddress[] inets) {
                        // Addresses are passed in textual form, in the order the lookup returned
                        // them. An empty array gives an empty list, which delTokenRecurse receives
                        // as it is.
                        List<String> hosts = new ArrayList<>();
                        for (InetAddress inetAddress : inets) {
                            hosts.add(inetAddress.getHostAddress());
                        }
                        mManager.delTokenRecurse(HOST, mDevice, hosts, 0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        AppLog.e("DnsFallbackErrorHandler", "getIpAddress throw: " + error.getMessage());
                    }
                });
    }
}
