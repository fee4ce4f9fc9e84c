/*
 * Retrofit calls to a push notification service's `tpns` endpoint. The `cmd` value in each fixed
 * path picks register, map, unmap or sync, and the `@Query` arguments are appended after the fixed
 * parameters. The leading slash makes every path resolve against the base URL's host root.
 */
package com.dallatia.camviewplus.notification.push.api;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

import io.reactivex.Observable;

public interface TuTkPushApi {

    /**
     * Registers the device: the `token` argument is sent as `udid`, and `token1` is sent as
     * `token`.
     */
    @GET("/tpns?cmd=client&os=android&lang=enUS&dev=1&bgfetch=0")
    Observable<ResponseBody> registerTuTkPush(@Query("appid") String appid,@Query("udid") String token, @Query("token") String token1);

    /**
     * Maps a device UID to this handset; `payload_info` and its default are sent as fixed encoded
     * text.
     */
    @GET("/tpns?cmd=mapping&os=android&interval=1&sound=default&payload_info=eyJ0aXRsZV9sb2Nfa2V5Ijp7JXRpdGxlX2xvY19rZXklfSwiYm9keV9sb2Nfa2V5Ijp7JWxvY19rZXklfSwiYm9keV9sb2NfYXJncyI6eyVsb2NfYXJncyV9LCJ0aXRsZSI6eyV0aXRsZSV9LCJib2R5Ijp7JWJvZHklfX0&payload_info_default=eyJ0aXRsZSI6IiIsImJvZHkiOiIifQ==")
    Observable<ResponseBody> bindingTuTkPush(@Query("appid") String appid, @Query("uid") String uid, @Query("udid") String device_token);

    /**
     * Returns a `Call` rather than an Observable, so the caller runs it with `execute` or
     * `enqueue`.
     */
    @GET("/tpns?cmd=rm_mapping&os=android")
    Call<ResponseBody> unBindingTuTkPush(@Query("appid") String appid, @Query("uid") String uid, @Query("udid") String device_token);

    /**
     * Sends the device's full UID list in `map`, also as a plain `Call`.
     */
    @GET("/tpns?cmd=mapsync&os=android")
    Call<ResponseBody> syncTuTkPush(@Query("appid") String appid, @Query("udid") String device_token, @Query("map") String user_uids);
}
