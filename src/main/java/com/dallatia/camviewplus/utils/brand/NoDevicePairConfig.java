/*
 * Returns constant branding for one product in which the language pack, skin and legacy database
 * name share one string, cast and smart home are on, and device pairing is switched off.
 */
package com.dallatia.camviewplus.utils.brand;

public class NoDevicePairConfig extends OemConfig {

    public NoDevicePairConfig() {
    }

    @Override
    public String getLgPack() {
        return "isiwiplus";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"Supporto@acacia.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.acacia.example/privacy-policy-cloud.html";
    }

    @Override
    public String getSkin() {
        return "isiwiplus";
    }

    @Override
    public String getOldDbPath() {
        return "isiwiplus";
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
    public boolean isSupportDevicePair() {
        // Returning false turns off isSupportDevicePair for this product; every other switch in
        // this class returns true.
        return false;
    }
}
