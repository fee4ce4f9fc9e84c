package com.dallatia.network.dallatia.bean.remotesetting.system.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class GeneralGetResponseBean implements Serializable {
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("menu_timeouts")
    private String menuTimeouts;
    @SerializedName("session_timeout")
    private String sessionTimeout;
    @SerializedName("preview_session_timeout")
    private Boolean previewSessionTimeout;

    public String getDeviceName() {
        return deviceName;
    }

    public String getMenuTimeouts() {
        return menuTimeouts;
    }

    public String getSessionTimeout() {
        return sessionTimeout;
    }

    public Boolean getPreviewSessionTimeout() {
        return previewSessionTimeout;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GeneralGetResponseBean that = (GeneralGetResponseBean) o;
        return Objects.equals(deviceName, that.deviceName) && Objects.equals(menuTimeouts, that.menuTimeouts) && Objects.equals(sessionTimeout, that.sessionTimeout) && Objects.equals(previewSessionTimeout, that.previewSessionTimeout);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceName, menuTimeouts, sessionTimeout, previewSessionTimeout);
    }
}
