package com.dallatia.camviewplus.notification.push.api;

import f.l0;

import i.b0.f_2;
import i.b0.t;
import i.d_2;

import io.reactivex.Observable;

public interface TuTkPushApi {

    /**
     * Fixed query values travel in the path; only appid, udid and token vary per call.
     */
    @f_2("/tpns?cmd=client&os=android&lang=enUS&dev=1&bgfetch=0")
    Observable<l0> registerTuTkPush(@t("appid") String appid,@t("udid") String token, @t("token") String token1);

    /**
     * The payload_info values are passed on unchanged; keep them byte-for-byte when editing this
     * path.
     */
    @f_2("/tpns?cmd=mapping&os=android&interval=1&sound=default&payload_info=eyJ0aXRsZV9sb2Nfa2V5Ijp7JXRpdGxlX2xvY19rZXklfSwiYm9keV9sb2Nfa2V5Ijp7JWxvY19rZXklfSwiYm9keV9sb2NfYXJncyI6eyVsb2NfYXJncyV9LCJ0aXRsZSI6eyV0aXRsZSV9LCJib2R5Ijp7JWJvZHklfX0&payload_info_default=eyJ0aXRsZSI6IiIsImJvZHkiOiIifQ==")
    Observable<l0> bindingTuTkPush(@t("appid") String appid, @t("uid") String uid, @t("udid") String device_token);

    /**
     * Returns a call object instead of an Observable, so the caller executes unmapping itself.
     */
    @f_2("/tpns?cmd=rm_mapping&os=android")
    d_2<l0> unBindingTuTkPush(@t("appid") String appid, @t("uid") String uid, @t("udid") String device_token);

    /**
     * user_uids is sent as the single "map" query value for this device token.
     */
    @f_2("/tpns?cmd=mapsync&os=android")
    d_2<l0> syncTuTkPush(@t("appid") String appid, @t("udid") String device_token, @t("map") String user_uids);
}
