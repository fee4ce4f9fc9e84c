/*
 * Overrides only three getters with constants: a legacy database name, one feedback address and a
 * privacy link; all other values come from OemConfig.
 */
package com.dallatia.camviewplus.utils.brand;

public class LegacyDbPolicyConfig extends OemConfig {
    @Override
    public String getOldDbPath() {
        return "digitusrecorder";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@umber.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.violet.example/en/footer/data-protection/";
    }
}
