/*
 * Brand configuration setting its privacy page and feedback address, an old database path "panda"
 * that differs from its language pack name, and casting turned on. The card-device and smart-home
 * overrides return the base value true.
 */
package com.dallatia.camviewplus.utils.brand;

public class PandaMobileConfig extends OemConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem22.example/politika-konfidentsialnosti.php";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem22.example"};
    }

    @Override
    public String getOldDbPath() {
        return "panda";
    }

    @Override
    public String getLgPack() {
        return "pandamobile";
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
