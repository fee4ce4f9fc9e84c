/*
 * Read-only holder filled by Gson from min_len, max_len and min_strength. A field stays null if
 * its key is absent, and with no equals override two instances are equal only when they are the
 * same object.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The device's rule for a user's password (/API/AccountRules/Get): its length, and the least strength
 * (1 weak, 2 medium, 3 strong) it must have.
 */
public class AccountRuleBean implements Serializable {
    @SerializedName("min_len")
    private Integer minLen;
    @SerializedName("max_len")
    private Integer maxLen;
    @SerializedName("min_strength")
    private Integer minStrength;

    public Integer getMinLen() {
        return minLen;
    }

    public Integer getMaxLen() {
        return maxLen;
    }

    public Integer getMinStrength() {
        return minStrength;
    }
}
