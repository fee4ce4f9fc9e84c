package com.dallatia.camviewplus.notification.push.api;

import f.l0;

import i.b0.i_2;
import i.b0.o;

import io.reactivex.Observable;

/**
 * Retrofit-style call that posts to the server to drop this device's registration; host, token and
 * request id go in headers, not the body.
 */
public interface DeleteServerTokenApi {
    @o("api/Mobile/DeleteDevice")
    Observable<l0> delServerToken(@i_2("host") String host, @i_2("Authorization") String token,@i_2("X-RS-Request-ID") String uuid);
}
