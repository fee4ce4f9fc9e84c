/*
 * Returns constant configuration for one product that enables card devices, the alarm icon, adding
 * files to local storage and closing all live channels, with no legacy database name.
 */
package com.dallatia.camviewplus.utils.brand;

public class LocalFileAlarmConfig extends OemConfig {
    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "dayzip";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://pine.example/sayfa/privacy-mobile";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"app@pine.example"};
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public boolean isAlarmIcon() {
        return true;
    }

    @Override
    public int getDefaultLaunchType() {
        // Returns 0 in place of the base-class default launch type.
        return 0;
    }

    @Override
    public boolean enableAddFileToLocal() {
        return true;
    }

    @Override
    public boolean isCloseAllLiveChannel() {
        return true;
    }
}
