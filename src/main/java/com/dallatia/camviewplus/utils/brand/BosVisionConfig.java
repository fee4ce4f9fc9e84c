/*
 * Brand configuration with its own privacy page, feedback address, skin and language pack, and a
 * null old database path. It turns on casting, which the base class disables; the smart-home and
 * card-device overrides return the same true as the base.
 */
package com.dallatia.camviewplus.utils.brand;

public class BosVisionConfig extends OemConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem10.example/privacy_cookie/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem09.example"};
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "bosvision";
    }

    @Override
    public String getLgPack() {
        return "bosvision";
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
    public boolean isUseCardDevice() {
        return true;
    }
}
