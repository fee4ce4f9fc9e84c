/*
 * Brand configuration that sets its privacy page, feedback address and old database path, and
 * enables casting. It keeps the base skin and language pack "normal", and its card-device and
 * smart-home overrides return the base value true.
 */
package com.dallatia.camviewplus.utils.brand;

public class GwCamviewConfig extends OemConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem01.example/privacy-policy-cookie-restriction-mode";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem01.example"};
    }

    @Override
    public String getOldDbPath() {
        return "gwcamview";
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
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
