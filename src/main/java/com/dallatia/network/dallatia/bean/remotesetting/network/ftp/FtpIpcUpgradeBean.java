/*
 * Request body naming the channels to upgrade. The caller fills upgrade_channel through the only
 * accessor, a setter, and Gson writes the array out under that key.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class FtpIpcUpgradeBean implements Serializable {
    @SerializedName("upgrade_channel")
    private String[] upgradeChannel;

    /**
     * Keeps the caller's array itself, not a copy, so changing its elements before the body is
     * serialized changes what is sent.
     */
    public void setUpgradeChannel(String[] upgradeChannel) {
        this.upgradeChannel = upgradeChannel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FtpIpcUpgradeBean that = (FtpIpcUpgradeBean) o;
        return Objects.equals(upgradeChannel, that.upgradeChannel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(upgradeChannel);
    }
}
