/*
 * Brand configuration with the same OEM type, language pack, feedback address, live-view NF
 * setting and null old database path as HdProMobileConfig, but a different privacy page. Neither
 * class extends the other, so a change meant for both has to be made in each.
 */
package com.dallatia.camviewplus.utils.brand;

public class HdProMobileNoticeConfig extends OemConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem12.example/pr-center/notices/?uid=43&mod=document&pageid=1";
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
