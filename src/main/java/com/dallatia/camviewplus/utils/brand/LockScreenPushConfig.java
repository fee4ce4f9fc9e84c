/*
 * Returns the same constant branding values as LockScreenConfig, and also hides offline live
 * channels and turns on the customised push vendor option.
 */
package com.dallatia.camviewplus.utils.brand;

public class LockScreenPushConfig extends OemConfig {
    @Override
    public boolean hideOfflineLiveChannel() {
        return true;
    }

    @Override
    public boolean isLockScreen() {
        return true;
    }

    @Override
    public boolean isSupportBaiDuPushCustomizeVendor() {
        return true;
    }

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
}
