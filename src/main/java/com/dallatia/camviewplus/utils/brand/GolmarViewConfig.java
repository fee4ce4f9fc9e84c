/*
 * Brand configuration setting its privacy page, feedback address and skin, with a null old
 * database path and casting turned on. The smart-home and card-device overrides repeat the base
 * value true, and the language pack stays "normal".
 */
package com.dallatia.camviewplus.utils.brand;

public class GolmarViewConfig extends OemConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem05.example/aviso-legal";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem05.example"};
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "golmarview";
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }
}
