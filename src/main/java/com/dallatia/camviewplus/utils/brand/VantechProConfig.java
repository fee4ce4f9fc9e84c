/*
 * Brand configuration that sets only the feedback address, privacy page and old database path,
 * leaving every other setting at the base default.
 */
package com.dallatia.camviewplus.utils.brand;

public class VantechProConfig extends OemConfig {
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem07.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem08.example";
    }

    @Override
    public String getOldDbPath() {
        return "vantechpro";
    }
}
