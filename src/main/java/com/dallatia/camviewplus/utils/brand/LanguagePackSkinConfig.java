/*
 * Returns constant branding for one product in which the legacy database name, language pack and
 * skin all use the same string, plus one feedback address and a privacy link.
 */
package com.dallatia.camviewplus.utils.brand;

public class LanguagePackSkinConfig extends OemConfig {
    public LanguagePackSkinConfig() {
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"Support@grove.example"};
    }

    @Override
    public String getOldDbPath() {
        return "hilocctv";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.grove.example/mobilepolicy";
    }

    @Override
    public String getLgPack() {
        return "hilocctv";
    }

    @Override
    public String getSkin() {
        return "hilocctv";
    }
}
