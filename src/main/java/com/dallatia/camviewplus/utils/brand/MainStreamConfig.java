/*
 * Returns constant branding for one product: one feedback address, a legacy database name, a
 * privacy link, and full-window stream type 0 in place of the base default.
 */
package com.dallatia.camviewplus.utils.brand;

public class MainStreamConfig extends OemConfig {
    public MainStreamConfig() {

    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"sales@kale.example"};
    }

    @Override
    public String getOldDbPath() {
        return "cdqdlbs";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.laurel.example/privacy-policy";
    }

    @Override
    public int getDefaultStreamTypeInFullWindow() {
        return 0;
    }
}
