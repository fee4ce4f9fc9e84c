/*
 * Carries station-mode network parameters as a Gson bean: an ssid, an encryptionType string, the
 * network password as a CipherInfo under base_enc_password, and a cloud host and port. The keys
 * mix camelCase and lowercase spellings, each fixed by @SerializedName.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.response.CipherInfo;

public class StaParameterBean {
    @SerializedName("ssid")
    private String ssid;

    @SerializedName("encryptionType")
    private String encryptionType;

    @SerializedName("base_enc_password")
    private CipherInfo baseEncPassword;

    @SerializedName("cloudhost")
    private String cloudhost;

    /**
     * The port is a String, so Gson writes it as a quoted JSON string and callers must parse it to
     * get a number.
     */
    @SerializedName("cloudport")
    private String cloudport;

    public CipherInfo getBaseEncPassword() {
        return baseEncPassword;
    }

    public String getCloudhost() {
        return cloudhost;
    }

    public String getCloudport() {
        return cloudport;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public String getSsid() {
        return ssid;
    }

    public void setBaseEncPassword(CipherInfo baseEncPassword) {
        this.baseEncPassword = baseEncPassword;
    }

    public void setCloudhost(String cloudhost) {
        this.cloudhost = cloudhost;
    }

    public void setCloudport(String cloudport) {
        this.cloudport = cloudport;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
