/*
 * Retrofit endpoint that POSTs a device deletion, with host, authorization and request-ID headers,
 * and emits the raw response body through an RxJava Observable.
 */
package com.dallatia.camviewplus.notification.push.api;

import okhttp3.ResponseBody;

import retrofit2.http.Header;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface DeleteServerTokenApi {
    @POST("api/Mobile/DeleteDevice")
    Observable<ResponseBody> delServerToken(@Header("host") String host, @Header("Authorization") String token,@Header("X-RS-Request-ID") String uuid);
}
