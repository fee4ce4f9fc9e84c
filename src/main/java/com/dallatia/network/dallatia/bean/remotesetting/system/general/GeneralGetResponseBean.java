/*
 * Carries the device's general settings (its name, menu timeouts, session timeout and a preview
 * flag), mapped by Gson from snake_case keys. Getters and setters expose every field, so the same
 * object can be read from a reply and edited in code. Both equals and hashCode use all four
 * fields, so two beans match only when every value, nulls included, agrees.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class GeneralGetResponseBean implements Serializable {
    @SerializedName("device_name")
    private String deviceName;
    /**
     * Boxed types throughout, so a key missing from the JSON stays null instead of becoming 0 or
     * false.
     */
    @SerializedName("menu_timeouts")
    private Integer menuTimeouts;
    @SerializedName("session_timeout")
    private Integer sessionTimeout;
    @SerializedName("preview_session_timeout")
    private Boolean previewSessionTimeout;

    public String getDeviceName() {
        return deviceName;
    }

    public Integer getMenuTimeouts() {
        return menuTimeouts;
    }

    public Integer getSessionTimeout() {
        return sessionTimeout;
    }

    public Boolean getPreviewSessionTimeout() {
        return previewSessionTimeout;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMenuTimeouts(Integer menuTimeouts) {
        this.menuTimeouts = menuTimeouts;
    }

    public void setSessionTimeout(Integer sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public void setPreviewSessionTimeout(Boolean previewSessionTimeout) {
        this.previewSessionTimeout = previewSessionTimeout;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GeneralGetResponseBean that = (GeneralGetResponseBean) o;
        // Objects.equals treats two nulls as equal, so beans from replies that both omit a key
        // still compare equal.
        return Objects.equals(deviceName, that.deviceName) && Objects.equals(menuTimeouts, that.menuTimeouts) && Objects.equals(sessionTimeout, that.sessionTimeout) && Objects.equals(previewSessionTimeout, that.previewSessionTimeout);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceName, menuTimeouts, sessionTimeout, previewSessionTimeout);
    }
}
