/*
 * Returns constant configuration for one product: the skin and OEM type share one value, the
 * privacy page is a bundled asset, PTZ speed spans 1 to 10 with a multiple of 1, and the default
 * port is 8240.
 */
package com.dallatia.camviewplus.utils.brand;

public class PtzSpeedConfig extends OemConfig {
    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "zip";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        // A file URL into the app's Android assets, so the page is read from the package rather
        // than fetched from a web server.
        return "file:///android_asset/privacy/zipvision/ZipVision-Privacy-Policy.html";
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
    public String getOemType() {
        return "zip";
    }

    @Override
    public int getPtzMaxSpeed() {
        return 10;
    }

    @Override
    public int getPtzMinSpeed() {
        return 1;
    }

    @Override
    public int getPtzSpeedMultiple() {
        return 1;
    }

    @Override
    public int getCustomer() {
        // Fixed customer number for this product, replacing the base-class value.
        return 116;
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    /**
     * Also enables fish eye on ceiling and IP login for online search, alongside card devices.
     */
    @Override
    public boolean isFishEyeOnCeil() {
        return true;
    }

    @Override
    public boolean isOnlineSearchUseIpLogin() {
        return true;
    }

    @Override
    public int getDefaultPort() {
        return 8240;
    }
}
