/*
 * Returns constant configuration for one product whose skin and language pack differ, with
 * intelligence, card devices and manual alarm enabled and no legacy database name set.
 */
package com.dallatia.camviewplus.utils.brand;

public class ManualAlarmConfig extends OemConfig {
    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "vipaks";
    }

    @Override
    public String getLgPack() {
        return "rcammonitor";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@yarrow.example"};
    }

    @Override
    public boolean isSupportIntelligence() {
        return true;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.yarrow.example/m_policy/";
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public boolean enableManualAlarm() {
        return true;
    }
}
