/*
 * Overrides three getters with constants: one support address, no legacy database name and a
 * privacy link; all other values come from OemConfig.
 */
package com.dallatia.camviewplus.utils.brand;

public class SupportContactConfig extends OemConfig {
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"tech.support@willow.example"};
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://willow.example/app/PrivacyPolicy.html";
    }
}
