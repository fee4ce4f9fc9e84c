/*
 * Brand configuration with its own privacy page, feedback address and skin, a null old database
 * path, and casting turned on. The smart-home override returns the base value true, and the
 * language pack stays "normal".
 */
package com.dallatia.camviewplus.utils.brand;

public class PolloConnectConfig extends OemConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem25.example/privacy-policy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem25.example"};
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "polloconnect";
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }
}
