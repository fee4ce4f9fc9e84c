/*
 * Returns constant branding for one product whose legacy database name and skin share one value
 * and which turns on isSupportIntelligence; the empty constructor adds no setup beyond
 * OemConfig's.
 */
package com.dallatia.camviewplus.utils.brand;

public class IntelligenceConfig extends OemConfig {
    public IntelligenceConfig() {

    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@amber.example"};
    }

    @Override
    public String getOldDbPath() {
        return "bolide";
    }

    @Override
    public String getSkin() {
        return "bolide";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://amber.example/privacy_policy.html";
    }

    @Override
    public boolean isSupportIntelligence() {
        return true;
    }
}
