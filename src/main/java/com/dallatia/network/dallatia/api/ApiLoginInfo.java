/*
 * Plain holder that is filled through setters and read through getters, with no checks on any
 * value. UrlBuilder reads ip, port and https from it to build every page address.
 */
package com.dallatia.network.dallatia.api;

/**
 * Where and how the device HTTP API is reached after the SDK login: address, port, scheme and the
 * session cookie and token that every call sends.
 */
public class ApiLoginInfo {
    private String ip;
    /**
     * This port, not realPort, is the one UrlBuilder puts into addresses.
     */
    private int port;
    private int realPort;
    /**
     * Cookie and token are stored as given; ApiImpl adds a header for each only when the value it
     * receives is non-empty.
     */
    private String cookie;
    private String token;
    private boolean https;
    private String realIpOrId;
    private String protocol;
    private boolean passwordEnc;
    private boolean supportRecoverPassword;
    private boolean useRecoverPassword;

    public String getCookie() {
        return cookie;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    public int getRealPort() {
        return realPort;
    }

    public String getToken() {
        return token;
    }

    public boolean isHttps() {
        return https;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPasswordEnc(boolean passwordEnc) {
        this.passwordEnc = passwordEnc;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setRealIpOrId(String realIpOrId) {
        this.realIpOrId = realIpOrId;
    }

    public void setRealPort(int realPort) {
        this.realPort = realPort;
    }

    public void setSupportRecoverPassword(boolean supportRecoverPassword) {
        this.supportRecoverPassword = supportRecoverPassword;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUseRecoverPassword(boolean useRecoverPassword) {
        this.useRecoverPassword = useRecoverPassword;
    }
}
