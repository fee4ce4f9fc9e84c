/*
 * Brand settings layered over OemConfig. The language pack and the skin share one identifier,
 * there is no legacy database path, smart home and cast are turned on, and the policy and feedback
 * values are fixed.
 */
package com.dallatia.camviewplus.utils.brand;

public class BrazilCastBrand extends OemConfig {

    @Override
    public String getLgPack() {
        return "frahmcftv";
    }

    @Override
    public String getOldDbPath() {
        // Returns null instead of a name, so anything reading it must handle null.
        return null;
    }

    @Override
    public String getSkin() {
        return "frahmcftv";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem-u.example/politica-de-privacidade-app/";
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
        return new String[]{"suporte@oem-u.example"};
    }
}
