/*
 * Maps a JSON object carrying a type, a secondary_authentication string, a
 * base_secondary_authentication value read as CipherInfo, and a user_info object. Each member of
 * user_info becomes a UserInfo record keyed by its JSON member name. Gson builds the map and each
 * nested record, and the getters and setters only pass references through.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.response.CipherInfo;

import java.util.Map;

public class UserInfoResponseBean {

    @SerializedName("base_secondary_authentication")
    private CipherInfo baseSecondaryAuthentication;
    @SerializedName("secondary_authentication")
    private String secondaryAuthentication;
    @SerializedName("type")
    private String type;
    /**
     * Gson turns each member of the user_info JSON object into one entry, using the member name as
     * the key. A missing user_info leaves this null rather than an empty map, and a member name
     * repeated within the object makes Gson throw while parsing.
     */
    @SerializedName("user_info")
    private Map<String, UserInfo> userInfo;

    public CipherInfo getBaseSecondaryAuthentication() {
        return baseSecondaryAuthentication;
    }

    public String getSecondaryAuthentication() {
        return secondaryAuthentication;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the map Gson built itself, not a copy, so changes made through it are seen by every
     * holder of this bean.
     */
    public Map<String, UserInfo> getUserInfo() {
        return userInfo;
    }

    public void setBaseSecondaryAuthentication(CipherInfo baseSecondaryAuthentication) {
        this.baseSecondaryAuthentication = baseSecondaryAuthentication;
    }

    public void setSecondaryAuthentication(String secondaryAuthentication) {
        this.secondaryAuthentication = secondaryAuthentication;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserInfo(Map<String, UserInfo> userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfo {
        @SerializedName("base_enc_password")
        private CipherInfo baseEncPassword;
        @SerializedName("confirm_password")
        private String confirmPassword;
        @SerializedName("login_num")
        private Integer loginNum;
        @SerializedName("password")
        private String password;
        /**
         * This is a primitive boolean, so a missing password_empty key reads as false, whereas
         * passwordEnable below stays null. Here the code cannot tell an absent key from an
         * explicit false.
         */
        @SerializedName("password_empty")
        private boolean passwordEmpty;
        @SerializedName("password_enable")
        private Boolean passwordEnable;
        /**
         * Also primitive, so a missing user_enable key reads as false.
         */
        @SerializedName("user_enable")
        private boolean userEnable;
        @SerializedName("user_state")
        private String userState;
        @SerializedName("username")
        private String username;

        public CipherInfo getBaseEncPassword() {
            return baseEncPassword;
        }

        public String getConfirmPassword() {
            return confirmPassword;
        }

        /**
         * loginNum is boxed and may be null, so unboxing it for arithmetic or comparison needs a
         * null check.
         */
        public Integer getLoginNum() {
            return loginNum;
        }

        public String getPassword() {
            return password;
        }

        public Boolean getPasswordEnable() {
            return passwordEnable;
        }

        public String getUserState() {
            return userState;
        }

        public String getUsername() {
            return username;
        }

        public boolean isPasswordEmpty() {
            return passwordEmpty;
        }

        public boolean isUserEnable() {
            return userEnable;
        }

        public void setBaseEncPassword(CipherInfo baseEncPassword) {
            this.baseEncPassword = baseEncPassword;
        }

        public void setConfirmPassword(String confirmPassword) {
            this.confirmPassword = confirmPassword;
        }

        public void setLoginNum(Integer loginNum) {
            this.loginNum = loginNum;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPasswordEmpty(boolean passwordEmpty) {
            this.passwordEmpty = passwordEmpty;
        }

        public void setPasswordEnable(Boolean passwordEnable) {
            this.passwordEnable = passwordEnable;
        }

        public void setUserEnable(boolean userEnable) {
            this.userEnable = userEnable;
        }

        public void setUserState(String userState) {
            this.userState = userState;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
