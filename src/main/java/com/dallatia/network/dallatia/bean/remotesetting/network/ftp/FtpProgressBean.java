/*
 * Holds an upgrade progress reply as two strings, upgrade_state and upgrade_percent, which are
 * read-only once Gson fills them. Equality and hashing use both, so two replies match only when
 * the state text and the percent text are both the same.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class FtpProgressBean implements Serializable {
    @SerializedName("upgrade_state")
    private String upgradeState;
    @SerializedName("upgrade_percent")
    private String upgradePercent;

    public String getUpgradeState() {
        return upgradeState;
    }

    /**
     * The percent arrives as text, not a number, so a caller needing a value must parse it and
     * must handle null when the key is absent.
     */
    public String getUpgradePercent() {
        return upgradePercent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FtpProgressBean that = (FtpProgressBean) o;
        return Objects.equals(upgradeState, that.upgradeState) && Objects.equals(upgradePercent, that.upgradePercent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(upgradeState, upgradePercent);
    }
}
