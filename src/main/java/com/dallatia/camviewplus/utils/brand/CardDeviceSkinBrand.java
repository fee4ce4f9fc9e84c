/*
 * Brand settings over OemConfig whose legacy database path matches its skin name. Card devices,
 * smart home and cast are enabled, and the policy and feedback values are fixed. All other
 * settings come from OemConfig.
 */
package com.dallatia.camviewplus.utils.brand;

public class CardDeviceSkinBrand extends OemConfig {
    @Override
    public String getSkin() {
        return "kviewpro";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem-d.example/PrivacyPolicy/app/privacy_policy.html";
    }

    @Override
    public String getOldDbPath() {
        return "kviewpro";
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem-d.example"};
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

}
