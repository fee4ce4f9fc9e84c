/*
 * Brand configuration using one name for old database path, skin and language pack, with its own
 * privacy page and feedback address and casting enabled. Its smart-home and intelligence overrides
 * return the same true as the base class.
 */
package com.dallatia.camviewplus.utils.brand;

public class VcViewProConfig extends OemConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.oem04.example/downloads/SONSTIGES/App/Datenschutzerkl.pdf";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem04.example"};
    }

    @Override
    public String getOldDbPath() {
        return "vcviewpro";
    }

    @Override
    public String getSkin() {
        return "vcviewpro";
    }

    @Override
    public String getLgPack() {
        return "vcviewpro";
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isSupportIntelligence() {
        return true;
    }
}
