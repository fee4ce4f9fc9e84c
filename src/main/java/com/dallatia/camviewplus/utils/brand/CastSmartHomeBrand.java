/*
 * Brand settings over OemConfig that keep the inherited skin and language pack, report no legacy
 * database path, and enable both cast and smart home.
 */
package com.dallatia.camviewplus.utils.brand;

public class CastSmartHomeBrand extends OemConfig {

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.oem-ac.example/index.php?mo=3&art=42364784";
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem-ac.example"};
    }
}
