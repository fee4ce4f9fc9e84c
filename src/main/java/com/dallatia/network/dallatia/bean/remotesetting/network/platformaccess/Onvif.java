/*
 * A Gson-mapped holder for ONVIF access settings, with public fields for the enable flag,
 * credentials, a CipherInfo password and the authentication and protocol strings.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.platformaccess;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.response.CipherInfo;

public class Onvif {
    @SerializedName("authentication")
    public String authentication;
    @SerializedName("base_enc_password")
    public CipherInfo baseEncPassword;
    /**
     * enable is primitive, so it reads as false when the key is absent.
     */
    @SerializedName("enable")
    public boolean enable;
    @SerializedName("password")
    public String password;
    @SerializedName("password_empty")
    public String passwordEmpty;
    @SerializedName("protocol")
    public String protocol;
    @SerializedName("username")
    public String username;
}
