/*
 * Reads only "support_ftp_upgrade" from the device info reply; all other keys are dropped.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class DeviceInfoResponseBean implements Serializable {
    @SerializedName("support_ftp_upgrade")
    private Boolean support_ftp_upgrade;

    public Boolean getSupport_ftp_upgrade() {
        return support_ftp_upgrade;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceInfoResponseBean that = (DeviceInfoResponseBean) o;
        return Objects.equals(support_ftp_upgrade, that.support_ftp_upgrade);
    }

    @Override
    public int hashCode() {
        return Objects.hash(support_ftp_upgrade);
    }
}
