/*
 * Gson maps channel_info into a map from each channel key to a ChannelInfo, which holds that
 * channel's version text and its new-version flag.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * The cameras' firmware (/API/IPCMaintaint/FtpIpcUpgrade/Get): each channel's version and whether the
 * FTP server offers a newer one.
 */
public class FtpResponseBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, ChannelInfo> channelInfo;

    public Map<String, ChannelInfo> getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfo implements Serializable {
        @SerializedName("version")
        private String version;
        @SerializedName("new_version")
        private boolean newVersion;

        public String getVersion() {
            return version;
        }

        public boolean isNewVersion() {
            return newVersion;
        }
    }
}
