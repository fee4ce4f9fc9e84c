/*
 * Returns constant branding for one product whose legacy database name and skin match; its
 * feedback address and privacy link are the same as those in CastSkinConfig.
 */
package com.dallatia.camviewplus.utils.brand;

public class LegacySkinConfig extends OemConfig {

    public LegacySkinConfig() {
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"tech@juniper.example"};
    }

    @Override
    public String getOldDbPath() {
        return "homeguardsafepro";
    }

    @Override
    public String getSkin() {
        return "homeguardsafepro";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.juniper.example/privacypolicy";
    }
}
