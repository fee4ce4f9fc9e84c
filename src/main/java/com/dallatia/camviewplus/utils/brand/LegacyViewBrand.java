/*
 * Brand settings over OemConfig whose skin and legacy database path share one name.
 * LegacyIpViewBrand matches this config except for that database path.
 */
package com.dallatia.camviewplus.utils.brand;

public class LegacyViewBrand extends OemConfig {
    @Override
    public String getSkin() {
        return "espview";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"Technical@oem-a.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem-a.example/app_privacy_policy.php";
    }

    @Override
    public String getOldDbPath() {
        return "espview";
    }
}
