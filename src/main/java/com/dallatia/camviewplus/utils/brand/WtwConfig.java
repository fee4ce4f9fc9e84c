/*
 * Brand configuration with OEM type "wtw", its own privacy page and feedback address, a null old
 * database path and casting enabled. The card-device and smart-home overrides return the same true
 * as the base class.
 */
package com.dallatia.camviewplus.utils.brand;

public class WtwConfig extends OemConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.oem23.example/ccd/privacy.htm";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem23.example"};
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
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
    public String getOemType() {
        return "wtw";
    }
}
