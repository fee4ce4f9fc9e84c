/*
 * Holds the mail settings that Gson reads from and writes to JSON, kept in private fields behind
 * getters and setters, with a nested RecvEmail holding up to three recipient addresses. The flags
 * and numbers are boxed Boolean and Integer, so a key missing from the JSON leaves them null
 * rather than false or 0. equals and hashCode use the same eleven fields, with recvemail compared
 * through RecvEmail's own equals, so two instances with the same settings compare and hash alike.
 * emailTestFlag and testId are not among those fields. Because the class is Serializable, every
 * field value it holds must be serializable at runtime too.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.response.CipherInfo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Mail configuration
 */
public class EmailParameter implements Serializable {
    /**
     * Compared in equals and hashed alongside the plain password field.
     */
    @SerializedName("base_enc_password")
    private CipherInfo baseEncPassword;
    /**
     * Stays null when email_enable is absent, which callers must tell apart from false.
     */
    @SerializedName("email_enable")
    private Boolean emailEnable;
    /**
     * Left out of equals, hashCode and toString, so two instances that differ only here compare
     * equal.
     */
    @SerializedName("email_test_flag")
    private String emailTestFlag;
    @SerializedName("encryption")
    private String encryption;
    /**
     * Boxed, so a missing interval_time stays null instead of 0.
     */
    @SerializedName("interval_time")
    private Integer intervalTime;
    @SerializedName("password")
    private String password;
    @SerializedName("password_empty")
    private Boolean passwordEmpty;
    /**
     * Nested JSON object under the recvemail key; null when the key is absent.
     */
    @SerializedName("recvemail")
    private RecvEmail recvemail;
    @SerializedName("sender")
    private String sender;
    /**
     * Null when smtp_port is absent, so unboxing it to int throws NullPointerException.
     */
    @SerializedName("smtp_port")
    private Integer smtpPort;
    @SerializedName("smtp_server")
    private String smtpServer;
    /**
     * Primitive int, so it reads 0 when test_id is absent, and like emailTestFlag it is outside
     * equals and hashCode.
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
     * Returns the boxed value, so using it directly in an if statement throws NullPointerException
     * when the flag was never set.
     */
    public Boolean isEmailEnable() {
        return emailEnable;
    }

    public void setEmailEnable(Boolean emailEnable) {
        this.emailEnable = emailEnable;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public Integer getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(Integer intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Same null rule as isEmailEnable: unboxing a missing password_empty throws
     * NullPointerException.
     */
    public Boolean isPasswordEmpty() {
        return passwordEmpty;
    }

    public void setPasswordEmpty(Boolean passwordEmpty) {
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

    public Integer getSmtpPort() {
        return smtpPort;
    }

    public void setSmtpPort(Integer smtpPort) {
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
     * The getClass check means a subclass instance is never equal to an EmailParameter.
     * Objects.equals treats two nulls as equal, so two objects that both have smtpPort null match
     * on that field, while null against 25 does not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmailParameter that = (EmailParameter) o;
        return Objects.equals(emailEnable, that.emailEnable) && Objects.equals(encryption, that.encryption) && Objects.equals(smtpPort, that.smtpPort) && Objects.equals(smtpServer, that.smtpServer) && Objects.equals(username, that.username) && Objects.equals(password, that.password) && Objects.equals(sender, that.sender) && Objects.equals(recvemail, that.recvemail) && Objects.equals(passwordEmpty, that.passwordEmpty) && Objects.equals(intervalTime, that.intervalTime) && Objects.equals(baseEncPassword, that.baseEncPassword);
    }

    /**
     * Hashes exactly the fields equals compares, so equal objects give equal hashes. A field added
     * to one method has to be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(emailEnable, encryption, smtpPort, smtpServer, username, password, sender, recvemail, passwordEmpty, intervalTime, baseEncPassword);
    }

    /**
     * Lists the same eleven fields as equals. String values are wrapped in single quotes, and null
     * fields print as null.
     */
    @Override
    public String toString() {
        return "EmailParameter{" +
                "emailEnable=" + emailEnable +
                ", encryption='" + encryption + '\'' +
                ", smtpPort=" + smtpPort +
                ", smtpServer='" + smtpServer + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", sender='" + sender + '\'' +
                ", recvemail=" + recvemail +
                ", passwordEmpty=" + passwordEmpty +
                ", intervalTime=" + intervalTime +
                ", baseEncPassword=" + baseEncPassword +
                '}';
    }

    /**
     * Recipient email addresses
     */
    public static class RecvEmail implements Serializable {
        /**
         * Three fixed recipient slots mapped to recvemail_1 to recvemail_3; any slot may be null.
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

        /**
         * Compares slot by slot, so the same address held in slot 1 of one object and slot 2 of
         * another makes them unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RecvEmail recvEmail = (RecvEmail) o;
            return Objects.equals(recvEmail1, recvEmail.recvEmail1) && Objects.equals(recvEmail2, recvEmail.recvEmail2) && Objects.equals(recvEmail3, recvEmail.recvEmail3);
        }

        /**
         * Uses the same three slots as equals, so the outer hashCode stays consistent when it
         * hashes recvemail.
         */
        @Override
        public int hashCode() {
            return Objects.hash(recvEmail1, recvEmail2, recvEmail3);
        }

        /**
         * Quotes each slot and prints null for empty ones.
         */
        @Override
        public String toString() {
            return "RecvEmail{" +
                    "recvEmail1='" + recvEmail1 + '\'' +
                    ", recvEmail2='" + recvEmail2 + '\'' +
                    ", recvEmail3='" + recvEmail3 + '\'' +
                    '}';
        }
    }
}
