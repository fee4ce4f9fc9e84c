/*
 * Brand settings over OemConfig with the same feature flags as ManualAlarmBrand: smart home, cast,
 * card devices and manual alarm. This config adds its own language pack, while the skin stays
 * inherited and the legacy database path is null.
 */
package com.dallatia.camviewplus.utils.brand;

public class ManualAlarmPackBrand extends OemConfig {

    @Override
    public String getLgPack() {
        return "smartguardian";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem-c.example/en/content/23-privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean enableManualAlarm() {
        return true;
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@oem-c.example"};
    }
}
