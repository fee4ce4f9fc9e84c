/*
 * Overrides just two getters: it gives no legacy database name and a fixed English privacy link;
 * everything else comes from OemConfig.
 */
package com.dallatia.camviewplus.utils.brand;

public class PolicyOnlyConfig extends OemConfig{

    public PolicyOnlyConfig() {
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://policy.rowan.example/EN/privacy_policy.html";
    }
}
