/*
 * Brand settings over OemConfig that enable card devices and the ceiling-mounted fisheye flag.
 * There is no legacy database path, and the config supplies its own language pack, skin, policy
 * document and feedback address.
 */
package com.dallatia.camviewplus.utils.brand;

public class CeilingFishEyeBrand extends OemConfig {

    @Override
    public String getLgPack() {
        return "unitedsecurity";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "unitedsecurty";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem-ad.example/download/Dokumanlar/GizlilikPolitikasi.pdf";
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public boolean isFishEyeOnCeil() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"destek@oem-ad.example"};
    }

}
