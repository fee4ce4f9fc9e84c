/*
 * Brand settings over OemConfig that enable smart home and cast. The language pack and skin share
 * one name, there is no legacy database path, and the policy and feedback values are fixed.
 */
package com.dallatia.camviewplus.utils.brand;

public class TaiwanCastBrand extends OemConfig {

    @Override
    public String getLgPack() {
        return "tecomview";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "tecomview";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem-t.example/tw/privacy-policy/";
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
    public String[] getFeedbackEmail() {
        return new String[]{"app@oem-t.example"};
    }
}
