/*
 * Brand configuration that uses one name for skin, old database path and language pack, and sets
 * its own privacy page. It hides the user plan the base class shows and keeps the base feedback
 * address.
 */
package com.dallatia.camviewplus.utils.brand;

public class HdVisionConfig extends OemConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem21.example/privacy-policy/";
    }

    @Override
    public String getSkin() {
        return "hdvision";
    }

    @Override
    public String getOldDbPath() {
        return "hdvision";
    }

    @Override
    public String getLgPack() {
        return "hdvision";
    }

    @Override
    public boolean isShowUserPlan() {
        return false;
    }
}
