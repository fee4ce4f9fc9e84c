/*
 * Brand configuration giving its privacy page, feedback address, and one shared name for old
 * database path and skin. The language pack is left at the base value "normal".
 */
package com.dallatia.camviewplus.utils.brand;

public class NivianConnectConfig extends OemConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem03.example/es/privacy-policy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem02.example"};
    }

    @Override
    public String getOldDbPath() {
        return "nivianconnect";
    }

    @Override
    public String getSkin() {
        return "nivianconnect";
    }
}
