/*
 * Request body naming which smart_home_page to read. It is the only key sent, and it is left out
 * when null.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class SmartHomePageGetRequest implements Serializable {
    @SerializedName("smart_home_page")
    private String smartHomePage;

    public void setSmartHomePage(String smartHomePage) {
        this.smartHomePage = smartHomePage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmartHomePageGetRequest that = (SmartHomePageGetRequest) o;
        // Equal when both page names match, and null matches null.
        return Objects.equals(smartHomePage, that.smartHomePage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(smartHomePage);
    }
}
