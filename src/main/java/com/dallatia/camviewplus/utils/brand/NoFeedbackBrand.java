/*
 * Brand settings over OemConfig with one name for the skin and the legacy database path, default
 * port 7050 and the user plan hidden. The feedback and policy values are both empty.
 */
package com.dallatia.camviewplus.utils.brand;

public class NoFeedbackBrand extends OemConfig {

    @Override
    public String getSkin() {
        return "eyecam";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{""};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "";
    }

    @Override
    public String getOldDbPath() {
        return "eyecam";
    }

    @Override
    public int getDefaultPort() {
        return 7050;
    }

    @Override
    public boolean isShowUserPlan() {
        return false;
    }
}
