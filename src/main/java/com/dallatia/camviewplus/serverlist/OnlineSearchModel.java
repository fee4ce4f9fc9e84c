/*
 * Everything happens in one Observable subscribed on an io thread. It sends one request, then
 * reads replies until the search time ends, emitting each new valid device; results and errors
 * reach the callback on the main thread. No state is kept between calls, so each call is an
 * independent search with its own socket.
 */
package com.dallatia.camviewplus.serverlist;

import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.JsonUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * LAN search. Registering a callback starts one search: the request {"msgType":"SearchDevice"} is
 * broadcast by UDP to the search port (system property "search.port", 9013 by default; the address
 * "search.address", 255.255.255.255 by default), and each device answers with its description (the
 * fields of OnlineDeviceDetail). Every device found goes to deviceCallback; null goes there when the
 * search time is over and nothing was found; a network error calls searchOnlineDeviceFail.
 */
public class OnlineSearchModel {
    private static final String TAG = "OnlineSearchModel";
    private static final String REQUEST = "{\"msgType\":\"SearchDevice\"}";
    private static final int SEARCH_TIME_MS = 2000;
    /** Stands for null in the stream (which takes no nulls): the search found nothing. */
    private static final OnlineDeviceDetail NOT_FOUND = new OnlineDeviceDetail();

    public interface SearchCallback {
        void deviceCallback(OnlineDeviceDetail onlineDeviceDetail);

        void searchOnlineDeviceFail();
    }

    public void setOnlineDeviceCallback(SearchCallback callback) {
        Observable.<OnlineDeviceDetail>create(emitter -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.setBroadcast(true);
                // Each receive waits at most 200 ms, so the loop rechecks the deadline and
                // disposal that often, and a search ends within about 2200 ms.
                socket.setSoTimeout(200);
                byte[] request = REQUEST.getBytes(StandardCharsets.UTF_8);
                InetAddress address = InetAddress.getByName(System.getProperty("search.address", "255.255.255.255"));
                socket.send(new DatagramPacket(request, request.length, address, Integer.getInteger("search.port", 9013)));
                // Keyed by IP and port: a device answering twice is emitted once, but the same IP
                // with another port counts as another device.
                Set<String> found = new HashSet<>();
                long end = System.currentTimeMillis() + SEARCH_TIME_MS;
                // One buffer serves every reply, and each reply is decoded before the next
                // receive; a datagram longer than 4096 bytes is cut to that size.
                byte[] buffer = new byte[4096];
                while (System.currentTimeMillis() < end && !emitter.isDisposed()) {
                    DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                    try {
                        socket.receive(reply);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    // Only getLength bytes are decoded, so leftovers of a longer earlier reply are
                    // never read.
                    OnlineDeviceDetail detail = parse(new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8));
                    // Replies that do not parse are skipped, and the search goes on.
                    if (detail != null && found.add(detail.getDeviceIp() + ":" + detail.getDevicePort())) {
                        emitter.onNext(detail);
                    }
                }
                if (found.isEmpty()) {
                    // Emitted only when nothing was found; the subscriber compares by identity and
                    // turns it back into null.
                    emitter.onNext(NOT_FOUND);
                }
                emitter.onComplete();
            } catch (IOException e) {
                // A failure to create, send or receive ends the search with an error and no
                // NOT_FOUND, even if devices were already emitted.
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detail -> callback.deviceCallback(detail == NOT_FOUND ? null : detail), throwable -> {
                    AppLog.e(TAG, "search failed: " + throwable);
                    callback.searchOnlineDeviceFail();
                });
    }

    static OnlineDeviceDetail parse(String reply) {
        try {
            OnlineDeviceDetail detail = JsonUtils.fromJson(reply, OnlineDeviceDetail.class);
            // A reply without an IP counts as unparseable, as does any exception from JsonUtils.
            return detail != null && detail.getDeviceIp() != null ? detail : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
