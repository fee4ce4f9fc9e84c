/*
 * Returns constant branding values for one product: one feedback address, a privacy link, and cast
 * and smart home turned on.
 */
package com.dallatia.camviewplus.utils.brand;

public class CastFeedbackConfig extends OemConfig {
    @Override
    public String getOldDbPath() {
        // Returns null, so this product supplies no legacy database name.
        return null;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@quince.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://quince.example/terms-and-conditions/";
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }
}
