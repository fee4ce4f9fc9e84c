/*
 * Returns constant configuration for one product that turns on default sync, intelligence and card
 * devices, turns off enableEvaluateAppScore, and replaces the base default port with 8080.
 */
package com.dallatia.camviewplus.utils.brand;

public class CustomPortSyncConfig extends OemConfig {
    @Override
    public String getLgPack() {
        return "ismartvideo2";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@olive.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.olive.example/app/privacy_policy.html";
    }

    @Override
    public String getOldDbPath() {
        // Returns null, so no legacy database name is given.
        return null;
    }

    @Override
    public boolean isDefaultSync() {
        return true;
    }

    @Override
    public boolean isSupportIntelligence() {
        return true;
    }

    @Override
    public boolean enableEvaluateAppScore() {
        return false;
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public int getDefaultPort() {
        return 8080;
    }
}
