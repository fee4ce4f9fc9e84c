/*
 * Carries what one device found on the local network reports about itself: names, type, P2P id,
 * addresses, ports, API version, MAC, firmware version, netmask and gateway. Every value is kept
 * as a String, ports included, so a caller that needs a number must parse it. Only the network-API
 * flag is a boolean. The object can be filled in one go through the thirteen-argument constructor,
 * or field by field through the setters after the empty constructor.
 */
package com.dallatia.camviewplus.model;

/**
 * A device found on the local network, as the device describes itself.
 */
public class OnlineDeviceDetail {

    private String deviceName;
    private String deviceType;
    private String deviceP2P;
    private String deviceIp;
    /**
     * devicePort, httpsPort and webPort are three separate ports of the same device, each held as
     * text.
     */
    private String devicePort;
    private String httpsPort;
    private String apiVersion;
    private String webPort;
    /**
     * The only boolean field. It is read through both getIsSupportApiNetWork and
     * isSupportApiNetWork, which return the same value.
     */
    private boolean isSupportApiNetWork;
    private String MacAddr;
    private String DevVersion;
    private String NetMask;
    private String Gateway;

    public OnlineDeviceDetail() {
    }

    /**
     * Takes the values in field order, so the arguments are purely positional. Swapping two of the
     * String ports or addresses compiles without complaint but stores them in the wrong fields.
     */
    public OnlineDeviceDetail(String deviceName, String deviceType, String deviceP2P, String deviceIp, String devicePort, String httpsPort, String apiVersion, String webPort, boolean isSupportApiNetWork, String MacAddr, String DevVersion, String NetMask, String Gateway) {
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceP2P = deviceP2P;
        this.deviceIp = deviceIp;
        this.devicePort = devicePort;
        this.httpsPort = httpsPort;
        this.apiVersion = apiVersion;
        this.webPort = webPort;
        this.isSupportApiNetWork = isSupportApiNetWork;
        this.MacAddr = MacAddr;
        this.DevVersion = DevVersion;
        this.NetMask = NetMask;
        this.Gateway = Gateway;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceP2P() {
        return deviceP2P;
    }

    public void setDeviceP2P(String deviceP2P) {
        this.deviceP2P = deviceP2P;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(String devicePort) {
        this.devicePort = devicePort;
    }

    public String getHttpsPort() {
        return httpsPort;
    }

    public void setHttpsPort(String httpsPort) {
        this.httpsPort = httpsPort;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getWebPort() {
        return webPort;
    }

    public void setWebPort(String webPort) {
        this.webPort = webPort;
    }

    public boolean getIsSupportApiNetWork() {
        return isSupportApiNetWork;
    }

    public void setIsSupportApiNetWork(boolean isSupportApiNetWork) {
        this.isSupportApiNetWork = isSupportApiNetWork;
    }

    public String getMacAddr() {
        return MacAddr;
    }

    public void setMacAddr(String MacAddr) {
        this.MacAddr = MacAddr;
    }

    public String getDevVersion() {
        return DevVersion;
    }

    public void setDevVersion(String DevVersion) {
        this.DevVersion = DevVersion;
    }

    public String getNetMask() {
        return NetMask;
    }

    public void setNetMask(String NetMask) {
        this.NetMask = NetMask;
    }

    public String getGateway() {
        return Gateway;
    }

    public void setGateway(String Gateway) {
        this.Gateway = Gateway;
    }

    /**
     * Returns the same field as getIsSupportApiNetWork; the two accessors sit side by side, so
     * either name reads the flag.
     */
    public boolean isSupportApiNetWork() {
        return isSupportApiNetWork;
    }
}
