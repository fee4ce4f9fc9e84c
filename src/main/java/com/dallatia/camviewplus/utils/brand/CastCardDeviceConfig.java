/*
 * Supplies one product's fixed branding values through OemConfig overrides: a single feedback
 * address, a legacy database name, a privacy link, and the cast, smart home and card device
 * switches all turned on.
 */
package com.dallatia.camviewplus.utils.brand;

public class CastCardDeviceConfig extends OemConfig{

    public CastCardDeviceConfig() {

    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"ds@sage.example"};
    }

    @Override
    public String getOldDbPath() {
        return "impulse";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://sage.example/privacy-policy/";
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
