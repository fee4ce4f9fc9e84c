/*
 * Declares the form-encoded calls to the smart-home pairing server. Every method posts to the
 * Retrofit base URL itself, the "command" field picks the operation, and all replies parse into
 * RegisterGoogleHomeBean.
 */
package com.dallatia.camviewplus.serverlist.googlehome;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GoogleHomeApi {

    /**
     * Sent with the create-register command. The macAddr value is the upper-cased, MD5-hashed MAC
     * that the activity computes, not the raw address.
     */
    @FormUrlEncoded
    @POST(".")
    Call<RegisterGoogleHomeBean> operateRegisterDevice(@Field("command") String command, @Field("deviceAlias") String deviceAlias,
                                                       @Field("email") String email, @Field("macAddr") String macAddr);


    @FormUrlEncoded
    @POST(".")
    Call<RegisterGoogleHomeBean> checkDeviceStatus(@Field("command") String command, @Field("macAddr") String macAddr);


    @FormUrlEncoded
    @POST(".")
    Call<RegisterGoogleHomeBean> unBindDevice(@Field("command") String command, @Field("deviceAlias") String deviceAlias,
                                              @Field("email") String email, @Field("macAddr") String macAddr);
}
