/*
 * Holds the device's NTP settings as read back from JSON through Gson, with each field mapped from
 * a snake_case key. The setters let the same object be filled and compared in code, and equality
 * covers all three fields.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class NtpGetResponseBean implements Serializable {
    @SerializedName("ntp_enable")
    private Boolean ntpEnable;
    @SerializedName("server")
    private String server;
    @SerializedName("custom_server")
    private String customServer;

    public Boolean isNtpEnable() {
        return ntpEnable;
    }

    public void setNtpEnable(Boolean ntpEnable) {
        this.ntpEnable = ntpEnable;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getCustomServer() {
        return customServer;
    }

    public void setCustomServer(String customServer) {
        this.customServer = customServer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NtpGetResponseBean that = (NtpGetResponseBean) o;
        return Objects.equals(ntpEnable, that.ntpEnable) && Objects.equals(server, that.server) && Objects.equals(customServer, that.customServer);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ntpEnable, server, customServer);
    }
}
