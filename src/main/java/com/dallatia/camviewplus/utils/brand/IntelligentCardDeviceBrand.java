/*
 * Package-private brand config over OemConfig that enables smart home, cast, card devices and
 * intelligence together. It sets default port 7000, reports no legacy database path, and keeps the
 * inherited skin and language pack.
 */
package com.dallatia.camviewplus.utils.brand;

class IntelligentCardDeviceBrand extends OemConfig {
    @Override
    public int getDefaultPort() {
        return 7000;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem-v.example/mobile/app/terms.sophia";
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public boolean isSupportIntelligence() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"contact@oem-v.example"};
    }
}
