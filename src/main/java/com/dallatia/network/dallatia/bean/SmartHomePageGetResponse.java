/*
 * Reply holding the page's user_name, bind_enable and screen_stream; any key missing from the
 * reply leaves its field null.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class SmartHomePageGetResponse implements Serializable {
    @SerializedName("user_name")
    private String userName;
    /**
     * Boxed, so null means the reply gave no bind_enable; unboxing null throws
     * NullPointerException.
     */
    @SerializedName("bind_enable")
    private Boolean bindEnable;
    @SerializedName("screen_stream")
    private String screenStream;

    public String getUserName() {
        return userName;
    }

    public Boolean getBindEnable() {
        return bindEnable;
    }

    public String getScreenStream() {
        return screenStream;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmartHomePageGetResponse that = (SmartHomePageGetResponse) o;
        // All three fields decide equality, and the hash uses the same fields.
        return Objects.equals(userName, that.userName) && Objects.equals(bindEnable, that.bindEnable) && Objects.equals(screenStream, that.screenStream);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userName, bindEnable, screenStream);
    }
}
