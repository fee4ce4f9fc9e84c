/*
 * Describes the limits the device sets on its general settings, with one nested type per field:
 * the longest allowed device name, the list of allowed menu timeouts, and the lowest and highest
 * session timeout. Gson fills everything from snake_case keys, and there are no setters. Equality
 * is deep, since each nested type compares its own fields, so two replies match only if every
 * limit agrees. Nothing here checks a value against these limits, or checks that min is no greater
 * than max.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.general;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class GeneralRangeResponseBean implements Serializable {
    @SerializedName("device_name")
    private GeneralRangeResponseBean.DeviceName deviceName;
    @SerializedName("menu_timeouts")
    private GeneralRangeResponseBean.MenuTimeouts menuTimeouts;
    @SerializedName("session_timeout")
    private GeneralRangeResponseBean.SessionTimeout sessionTimeout;
    @SerializedName("preview_session_timeout")
    private String previewSessionTimeout;

    public GeneralRangeResponseBean.DeviceName getDeviceName() {
        return deviceName;
    }

    public GeneralRangeResponseBean.MenuTimeouts getMenuTimeouts() {
        return menuTimeouts;
    }

    public GeneralRangeResponseBean.SessionTimeout getSessionTimeout() {
        return sessionTimeout;
    }

    public String getPreviewSessionTimeout() {
        return previewSessionTimeout;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GeneralRangeResponseBean that = (GeneralRangeResponseBean) o;
        // Each nested object is compared through its own equals rather than by reference, so two
        // separately parsed replies with the same limits are equal.
        return Objects.equals(deviceName, that.deviceName) && Objects.equals(menuTimeouts, that.menuTimeouts) && Objects.equals(sessionTimeout, that.sessionTimeout) && Objects.equals(previewSessionTimeout, that.previewSessionTimeout);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceName, menuTimeouts, sessionTimeout, previewSessionTimeout);
    }

    /**
     * Wraps the single max_len limit, which is null if the reply omits it.
     */
    public static class DeviceName implements Serializable {
        @SerializedName("max_len")
        private Integer maxLen;

        public Integer getMaxLen() {
            return maxLen;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DeviceName that = (DeviceName) o;
            return Objects.equals(maxLen, that.maxLen);
        }

        @Override
        public int hashCode() {
            return Objects.hash(maxLen);
        }
    }

    /**
     * Holds the permitted menu timeout values as a list; List.equals makes the comparison
     * order-sensitive, so [30, 60] and [60, 30] differ.
     */
    public static class MenuTimeouts implements Serializable {
        @SerializedName("menu_timeouts_items")
        private List<Integer> menuTimeoutsItems;

        public List<Integer> getMenuTimeoutsItems() {
            return menuTimeoutsItems;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MenuTimeouts that = (MenuTimeouts) o;
            return Objects.equals(menuTimeoutsItems, that.menuTimeoutsItems);
        }

        @Override
        public int hashCode() {
            return Objects.hash(menuTimeoutsItems);
        }
    }

    /**
     * The two ends of the session timeout range, as sent; either may be null when its key is
     * absent.
     */
    public static class SessionTimeout implements Serializable {
        @SerializedName("min")
        private Integer min;
        @SerializedName("max")
        private Integer max;

        public Integer getMin() {
            return min;
        }

        public Integer getMax() {
            return max;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SessionTimeout that = (SessionTimeout) o;
            return Objects.equals(min, that.min) && Objects.equals(max, that.max);
        }

        @Override
        public int hashCode() {
            return Objects.hash(min, max);
        }
    }
}
