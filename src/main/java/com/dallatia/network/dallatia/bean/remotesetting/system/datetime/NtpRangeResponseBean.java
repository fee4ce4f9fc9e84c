/*
 * Describes the NTP choices a device offers: Gson fills the flag and a nested Server object whose
 * list names the selectable servers. There are no setters, so values arrive only through
 * deserialization. Equality reaches into Server, whose list comparison depends on element order.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class NtpRangeResponseBean implements Serializable {
    @SerializedName("ntp_enable")
    private String ntpEnable;
    @SerializedName("server")
    private NtpRangeResponseBean.Server server;

    public String getNtpEnable() {
        return ntpEnable;
    }

    public NtpRangeResponseBean.Server getServer() {
        return server;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NtpRangeResponseBean that = (NtpRangeResponseBean) o;
        return Objects.equals(ntpEnable, that.ntpEnable) && Objects.equals(server, that.server);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ntpEnable, server);
    }

    public static class Server implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Server that = (Server) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }
}
