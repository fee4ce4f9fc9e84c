/*
 * Returns constant branding values for one product through OemConfig overrides; the language pack
 * and skin use the same name, and cast and smart home are enabled.
 */
package com.dallatia.camviewplus.utils.brand;

public class CastLanguagePackConfig extends OemConfig {
    @Override
    public String getLgPack() {
        return "camiusview";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@heath.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://heath.example/privacy-statement/";
    }

    @Override
    public String getSkin() {
        return "camiusview";
    }

    @Override
    public String getOldDbPath() {
        // Returns null, so no legacy database name is supplied.
        return null;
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
