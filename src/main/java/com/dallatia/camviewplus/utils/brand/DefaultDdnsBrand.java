/*
 * Brand settings over OemConfig whose skin and legacy database path share one name. Card devices,
 * smart home and cast are enabled.
 */
package com.dallatia.camviewplus.utils.brand;

public class DefaultDdnsBrand extends OemConfig {

    @Override
    public String getSkin() {
        return "specogray";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem-q.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem-q.example/privacy-for-android/";
    }

    @Override
    public String getOldDbPath() {
        return "specogray";
    }

    @Override
    public String getDDNSServerAddress() {
        // Delegates straight to OemConfig, so the address is the inherited one and this override
        // changes nothing.
        return super.getDDNSServerAddress();
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }
}
