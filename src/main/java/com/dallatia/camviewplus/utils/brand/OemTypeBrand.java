/*
 * Brand settings over OemConfig that set an OEM type value, turn on isShowNfSettingInLive and turn
 * the alarm switch off. They also return 0 as the default port, an empty P2P parameter string and
 * video size 2.
 */
package com.dallatia.camviewplus.utils.brand;

public class OemTypeBrand extends OemConfig {


    @Override
    public boolean isShowNfSettingInLive() {
        return true;
    }

    @Override
    public String getLgPack() {
        return "uhdpro";
    }

    @Override
    public String getOemType() {
        return "hdpro";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public int getDefaultPort() {
        return 0;
    }

    @Override
    public boolean enableAlarmSwitch() {
        return false;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem-aa.example/goods/goods_list.php?cateCd=006008";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem-aa.example"};
    }

    @Override
    public String getP2PServerParam() {
        // Returns an empty string rather than the JSON text that other configs build in this
        // method.
        return "";
    }

    /**
     * 视频尺寸（分辨率）大小
     */
    @Override
    public int getDefaultVideoSize() {
        return 2;
    }

}
