package com.dallatia.camviewplus.notification.push.api;

import i.b0.i_2;
import i.b0.o;

import io.reactivex.Observable;

public interface ServerTokenApi {
    /**
     * Returns the access token the push server issues for the given Authorization header; host and
     * request id travel as headers too.
     */
    @o("api/Mobile/GetAccessToken")
    Observable<AccessTokenResponse> getServerToken(@i_2("host") String host, @i_2("Authorization") String token,@i_2("X-RS-Request-ID") String uuid);
}
