/*
 * Describes a device password payload that Gson maps to and from snake_case JSON keys. It can hold
 * the password as a plain string and also as a CipherInfo object under base_enc_password. It also
 * holds a support_recover_pwd flag and a nested secondary-authentication block with a cipher
 * string and a seq number. Each field is independent, and nothing here checks which ones are
 * filled.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.response.CipherInfo;

public class DevicePasswordBean {
    @SerializedName("password")
    private String password;

    /**
     * A boxed Boolean, so an absent key reads as null rather than false; unboxing it directly
     * would throw a NullPointerException.
     */
    @SerializedName("support_recover_pwd")
    private Boolean supportRecoverPwd;

    @SerializedName("base_enc_password")
    private CipherInfo baseEncPassword;

    @SerializedName("base_secondary_authentication")
    private BaseSecondaryAuthentication baseSecondaryAuthentication;

    public CipherInfo getBaseEncPassword() {
        return baseEncPassword;
    }

    public BaseSecondaryAuthentication getBaseSecondaryAuthentication() {
        return baseSecondaryAuthentication;
    }

    public String getPassword() {
        return password;
    }

    public Boolean getSupportRecoverPwd() {
        return supportRecoverPwd;
    }

    public void setBaseEncPassword(CipherInfo baseEncPassword) {
        this.baseEncPassword = baseEncPassword;
    }

    public void setBaseSecondaryAuthentication(BaseSecondaryAuthentication baseSecondaryAuthentication) {
        this.baseSecondaryAuthentication = baseSecondaryAuthentication;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSupportRecoverPwd(Boolean supportRecoverPwd) {
        this.supportRecoverPwd = supportRecoverPwd;
    }

    public static class BaseSecondaryAuthentication {
        @SerializedName("cipher")
        private String cipher;

        /**
         * A boxed Integer, so a missing seq stays null and can be told apart from 0.
         */
        @SerializedName("seq")
        private Integer seq;

        public String getCipher() {
            return cipher;
        }

        public Integer getSeq() {
            return seq;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }
    }
}
