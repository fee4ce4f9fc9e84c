/*
 * Request body for changing a smart home page. It names the page and carries the screen_stream,
 * user_name, operate and bind_enable values to write. Only fields set before sending appear in the
 * JSON, since default Gson skips nulls.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class SmartHomePageSetRequest implements Serializable {
    @SerializedName("smart_home_page")
    private String smartHomePage;
    @SerializedName("screen_stream")
    private String screenStream;
    @SerializedName("user_name")
    private String userName;
    /**
     * operate is sent as the string given, and this class does not check its value.
     */
    @SerializedName("operate")
    private String operate;
    /**
     * Boxed, so leaving it unset omits bind_enable instead of sending false.
     */
    @SerializedName("bind_enable")
    private Boolean bindEnable;

    public void setSmartHomePage(String smartHomePage) {
        this.smartHomePage = smartHomePage;
    }

    public void setScreenStream(String screenStream) {
        this.screenStream = screenStream;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public void setBindEnable(Boolean bindEnable) {
        this.bindEnable = bindEnable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmartHomePageSetRequest that = (SmartHomePageSetRequest) o;
        // Every field takes part in equality and in the hash.
        return Objects.equals(smartHomePage, that.smartHomePage) && Objects.equals(screenStream, that.screenStream) && Objects.equals(userName, that.userName) && Objects.equals(operate, that.operate) && Objects.equals(bindEnable, that.bindEnable);
    }

    @Override
    public int hashCode() {
        return Objects.hash(smartHomePage, screenStream, userName, operate, bindEnable);
    }
}
