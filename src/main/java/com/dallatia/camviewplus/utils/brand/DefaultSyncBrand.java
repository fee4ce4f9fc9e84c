/*
 * Brand settings over OemConfig that turn on default sync and use one name for both the skin and
 * the legacy database path. The policy and feedback values are fixed.
 */
package com.dallatia.camviewplus.utils.brand;

public class DefaultSyncBrand extends OemConfig {

    @Override
    public boolean isDefaultSync() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return "spxmobile";
    }

    @Override
    public String getSkin() {
        return "spxmobile";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem-e.example/page/privacy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@oem-e.example"};
    }
}
