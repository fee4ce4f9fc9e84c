/*
 * Brand settings over OemConfig that share the skin, feedback address and policy URL with
 * LegacyViewBrand. Only the legacy database path differs.
 */
package com.dallatia.camviewplus.utils.brand;

public class LegacyIpViewBrand extends OemConfig {

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"Technical@oem-a.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem-a.example/app_privacy_policy.php";
    }

    @Override
    public String getSkin() {
        return "espview";
    }

    @Override
    public String getOldDbPath() {
        return "espipview";
    }
}
