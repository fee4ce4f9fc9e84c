/*
 * Brand configuration with its own privacy page and feedback address. Its old database path
 * "novicamsmart" differs from the "novicam" used for skin and language pack, so renaming one of
 * them does not imply renaming the others.
 */
package com.dallatia.camviewplus.utils.brand;

public class NovicamConfig extends OemConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem06.example/terms-of-use";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem06.example"};
    }

    @Override
    public String getOldDbPath() {
        return "novicamsmart";
    }

    @Override
    public String getLgPack() {
        return "novicam";
    }

    @Override
    public String getSkin() {
        return "novicam";
    }

}
