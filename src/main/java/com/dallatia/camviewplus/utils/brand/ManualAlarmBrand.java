/*
 * Brand settings over OemConfig that enable smart home, cast, card devices and manual alarm. There
 * is no legacy database path, and the skin and language pack are inherited.
 */
package com.dallatia.camviewplus.utils.brand;

public class ManualAlarmBrand extends OemConfig {


    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem-h.example/en/data-protection";
    }

    @Override
    public String[] getFeedbackEmail() {
        // A new array is built on each call, so a caller that changes it does not affect later
        // calls.
        return new String[]{" feedback@oem-h.example"};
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
}
