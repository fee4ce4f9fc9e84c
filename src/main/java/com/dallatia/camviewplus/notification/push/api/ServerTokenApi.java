/*
 * Retrofit endpoint that POSTs for an access token, with host, authorization and request-ID
 * headers; Gson parses the reply into `AccessTokenResponse`.
 */
package com.dallatia.camviewplus.notification.push.api;

import retrofit2.http.Header;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface ServerTokenApi {
    @POST("api/Mobile/GetAccessToken")
    Observable<AccessTokenResponse> getServerToken(@Header("host") String host, @Header("Authorization") String token,@Header("X-RS-Request-ID") String uuid);
}
