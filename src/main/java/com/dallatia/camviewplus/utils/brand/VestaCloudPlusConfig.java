/*
 * Brand configuration that uses one name for old database path, skin and language pack, and sets
 * its own privacy page and feedback address. It also replaces the base customer number 23 with
 * 265.
 */
package com.dallatia.camviewplus.utils.brand;

public class VestaCloudPlusConfig extends OemConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem14.example/downloads/PrivacyPolicy.html";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem14.example"};
    }

    @Override
    public String getOldDbPath() {
        return "vestacloudplus";
    }

    @Override
    public String getSkin() {
        return "vestacloudplus";
    }

    @Override
    public String getLgPack() {
        return "vestacloudplus";
    }

    @Override
    public int getCustomer() {
        return 265;
    }
}
