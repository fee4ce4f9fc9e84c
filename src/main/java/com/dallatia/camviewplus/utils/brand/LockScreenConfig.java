/*
 * Returns constant branding for one product with matching language pack and legacy database names,
 * OEM type "default", full-window stream type 0 and lock screen enabled; LockScreenPushConfig
 * returns the same values for these getters.
 */
package com.dallatia.camviewplus.utils.brand;

public class LockScreenConfig extends OemConfig {
    @Override
    public String getLgPack() {
        return "cdoubles";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"contact@iris.example"};
    }

    @Override
    public String getOldDbPath() {
        return "cdoubles";
    }

    @Override
    public String getOemType() {
        return "default";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://iris.example/privacy_policy";
    }

    @Override
    public int getDefaultStreamTypeInFullWindow() {
        return 0;
    }

    @Override
    public boolean isLockScreen() {
        return true;
    }
}
