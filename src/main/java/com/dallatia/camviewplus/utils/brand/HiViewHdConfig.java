/*
 * Brand configuration with its own privacy page, feedback address and old database path, and
 * casting enabled against the base default. The smart-home override repeats the base value true,
 * and skin and language pack stay "normal".
 */
package com.dallatia.camviewplus.utils.brand;

public class HiViewHdConfig extends OemConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem24.example/privacy-policy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem24.example"};
    }

    @Override
    public String getOldDbPath() {
        return "hiviewhd";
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
