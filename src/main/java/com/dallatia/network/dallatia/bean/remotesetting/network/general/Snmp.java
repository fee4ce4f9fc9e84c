/*
 * Carries the SNMP settings as Gson-mapped public fields: an enable flag, the service and trap
 * ports, a version string, the trap address, read and write community strings, and credentials for
 * a read-only user and a read-write user. There are no accessors, and callers read and write the
 * fields directly.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.response.CipherInfo;

public class Snmp {
    @SerializedName("authentication")
    public Authentication authentication;
    /**
     * These CipherInfo fields sit next to the plain-text password strings in AuthenticationEx and
     * are bound to their own base_enc keys.
     */
    @SerializedName("base_enc_authentication_password")
    public CipherInfo baseEncAuthenticationPwd;
    @SerializedName("base_enc_encrypted_password")
    public CipherInfo baseEncPwd;
    @SerializedName("read_community")
    public String readCommunity;
    /**
     * snmpEnable and the two int ports are primitives, so a missing key reads as false or 0 rather
     * than null.
     */
    @SerializedName("snmp_enable")
    public boolean snmpEnable;
    @SerializedName("snmp_port")
    public int snmpPort;
    @SerializedName("snmp_versions")
    public String snmpVersions;
    @SerializedName("trap_ipaddr")
    public String trapIpaddr;
    @SerializedName("trap_port")
    public int trapPort;
    @SerializedName("write_community")
    public String writeCommunity;

    /**
     * Pairs two AuthenticationEx entries, one for each access level, under the keys readonly_user
     * and readwrite_user. Either entry is null when its key is absent.
     */
    public static class Authentication {

        @SerializedName("readonly_user")
        public AuthenticationEx readonlyUser;
        @SerializedName("readwrite_user")
        public AuthenticationEx readwriteUser;
    }

    public static class AuthenticationEx {
        @SerializedName("authentication_password")
        public String authenticationPwd;
        @SerializedName("authentication_password_empty")
        public boolean authenticationPwdEmpty;
        @SerializedName("authentication_type")
        public String authenticationType;
        @SerializedName("encrypted_password")
        public String encryptedPwd;
        @SerializedName("encrypted_password_empty")
        public String encryptedPwdEmpty;
        @SerializedName("encrypted_type")
        public String encryptedType;
        @SerializedName("username")
        public String username;
    }
}
