/*
 * Carries the has_new_firmware flag of a firmware check reply as a boxed Boolean, so a reply
 * without that key leaves it null rather than false. Equality and hashing use only this flag.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class FtpCheckUpgradeBean implements Serializable {
    @SerializedName("has_new_firmware")
    private Boolean hasNewFirmware;

    /**
     * Returns null when the key was missing, and unboxing that in a condition throws
     * NullPointerException, so compare with Boolean.TRUE instead.
     */
    public Boolean isHasNewFirmware() {
        return hasNewFirmware;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FtpCheckUpgradeBean that = (FtpCheckUpgradeBean) o;
        return Objects.equals(hasNewFirmware, that.hasNewFirmware);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hasNewFirmware);
    }
}
