/*
 * Holds one set of DDNS settings as public fields that Gson binds to the JSON keys named in each
 * @SerializedName annotation, so the field names can change but the annotation strings must match
 * the JSON exactly.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ddns;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.response.CipherInfo;

public class DDNS {
    @SerializedName("base_enc_password")
    public CipherInfo baseEncPassword;
    @SerializedName("ddns_enable")
    public boolean ddnsEnable;
    @SerializedName("domain")
    public String domain;
    @SerializedName("domain_suffix")
    public String domainSuffix;
    @SerializedName("password")
    public String password;
    @SerializedName("password_empty")
    public boolean passwordEmpty;
    @SerializedName("server")
    public String server;
    @SerializedName("service_id")
    public String serviceId;
    /**
     * The key is spelled test_befault_save, and Gson matches it only in that exact spelling.
     */
    @SerializedName("test_befault_save")
    public boolean testBefaultSave;
    @SerializedName("username")
    public String username;
}
