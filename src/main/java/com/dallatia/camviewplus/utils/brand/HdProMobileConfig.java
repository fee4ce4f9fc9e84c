/*
 * Brand configuration reporting OEM type "hdpro" and language pack "hdpromobile", showing the NF
 * setting in live view and returning null for the old database path. It differs from
 * HdProMobileNoticeConfig only in its privacy page, and its alarm-switch override returns the base
 * value false.
 */
package com.dallatia.camviewplus.utils.brand;

public class HdProMobileConfig extends OemConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem12.example/pr-center/%EA%B3%B5%EC%A7%80%EC%82%AC%ED%95%AD/?uid=43&mod=document&pageid=1";
    }

    @Override
    public boolean isShowNfSettingInLive() {
        return true;
    }

    @Override
    public String getOemType() {
        return "hdpro";
    }

    @Override
    public String getLgPack() {
        return "hdpromobile";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem11.example"};
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public boolean enableAlarmSwitch() {
        return false;
    }
}
