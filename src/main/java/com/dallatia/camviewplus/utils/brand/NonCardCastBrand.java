/*
 * Brand settings over OemConfig that enable smart home and cast but turn card devices off
 * explicitly. The skin name differs from the language pack name, and there is no legacy database
 * path.
 */
package com.dallatia.camviewplus.utils.brand;

public class NonCardCastBrand extends OemConfig {

    @Override
    public String getLgPack() {
        return "mobileconnect";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "3smobileconnect";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.oem-z.example/PrivacyPolicy.html";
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
    public boolean isUseCardDevice() {
        return false;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"cs@oem-z.example"};
    }
}
