/*
 * Returns fixed branding values for one product through OemConfig overrides; the legacy database
 * name and skin share one name, the privacy link is plain http, and cast and smart home are on.
 */
package com.dallatia.camviewplus.utils.brand;

public class CastSkinConfig extends OemConfig {

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"tech@juniper.example"};
    }

    @Override
    public String getOldDbPath() {
        return "homeguardsafe";
    }

    @Override
    public String getSkin() {
        return "homeguardsafe";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.juniper.example/privacypolicy";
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
