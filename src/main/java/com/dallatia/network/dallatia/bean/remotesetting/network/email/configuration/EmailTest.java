/*
 * Carries a mail configuration for a test under the same JSON keys as EmailParameter, but with
 * primitive boolean and int fields. When a key is missing from the JSON, those fields therefore
 * read false or 0 rather than null. The class defines no equals or hashCode, so instances compare
 * by identity. Its nested RecvEmail is a separate type that is not Serializable, so moving data
 * from an EmailParameter means copying field by field.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.response.CipherInfo;

/**
 * Mail configuration to test
 */
public class EmailTest {
    @SerializedName("base_enc_password")
    private CipherInfo baseEncPassword;
    /**
     * Primitive, so a missing email_enable reads as false and cannot be told apart from an
     * explicit false.
     */
    @SerializedName("email_enable")
    private boolean emailEnable;
    @SerializedName("email_test_flag")
    private String emailTestFlag;
    @SerializedName("encryption")
    private String encryption;
    /**
     * Reads 0 when interval_time is absent.
     */
    @SerializedName("interval_time")
    private int intervalTime;
    @SerializedName("password")
    private String password;
    @SerializedName("password_empty")
    private boolean passwordEmpty;
    @SerializedName("recvemail")
    private RecvEmail recvemail;
    @SerializedName("sender")
    private String sender;
    /**
     * Reads 0 when smtp_port is absent, so a zero here may mean the key was missing.
     */
    @SerializedName("smtp_port")
    private int smtpPort;
    @SerializedName("smtp_server")
    private String smtpServer;
    /**
     * Defaults to 0 when test_id is absent.
     */
    @SerializedName("test_id")
    private int testId;
    @SerializedName("username")
    private String username;

    public CipherInfo getBaseEncPassword() {
        return baseEncPassword;
    }

    public void setBaseEncPassword(CipherInfo baseEncPassword) {
        this.baseEncPassword = baseEncPassword;
    }

    public String getEmailTestFlag() {
        return emailTestFlag;
    }

    public void setEmailTestFlag(String emailTestFlag) {
        this.emailTestFlag = emailTestFlag;
    }

    /**
     * Never null, unlike EmailParameter's boxed getter, so it is safe to use directly in
     * conditions.
     */
    public boolean isEmailEnable() {
        return emailEnable;
    }

    public void setEmailEnable(boolean emailEnable) {
        this.emailEnable = emailEnable;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isPasswordEmpty() {
        return passwordEmpty;
    }

    public void setPasswordEmpty(boolean passwordEmpty) {
        this.passwordEmpty = passwordEmpty;
    }

    public RecvEmail getRecvemail() {
        return recvemail;
    }

    public void setRecvemail(RecvEmail recvemail) {
        this.recvemail = recvemail;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getSmtpPort() {
        return smtpPort;
    }

    public void setSmtpPort(int smtpPort) {
        this.smtpPort = smtpPort;
    }

    public String getSmtpServer() {
        return smtpServer;
    }

    public void setSmtpServer(String smtpServer) {
        this.smtpServer = smtpServer;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Recipient email addresses
     */
    public static class RecvEmail {
        /**
         * Same three recipient slots under recvemail_1 to recvemail_3 as EmailParameter.RecvEmail,
         * but without equals, so two instances holding the same addresses are still unequal.
         */
        @SerializedName("recvemail_1")
        private String recvEmail1;
        @SerializedName("recvemail_2")
        private String recvEmail2;
        @SerializedName("recvemail_3")
        private String recvEmail3;

        public String getRecvEmail1() {
            return recvEmail1;
        }

        public void setRecvEmail1(String recvEmail1) {
            this.recvEmail1 = recvEmail1;
        }

        public String getRecvEmail2() {
            return recvEmail2;
        }

        public void setRecvEmail2(String recvEmail2) {
            this.recvEmail2 = recvEmail2;
        }

        public String getRecvEmail3() {
            return recvEmail3;
        }

        public void setRecvEmail3(String recvEmail3) {
            this.recvEmail3 = recvEmail3;
        }
    }
}
