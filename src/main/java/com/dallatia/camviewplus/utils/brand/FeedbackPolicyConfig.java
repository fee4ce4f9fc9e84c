/*
 * Overrides only three getters: a null legacy database name, one feedback address and a privacy
 * link; every other value keeps the OemConfig default.
 */
package com.dallatia.camviewplus.utils.brand;

public class FeedbackPolicyConfig extends OemConfig {
    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@elm.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.elm.example/privacy-policy";
    }
}
