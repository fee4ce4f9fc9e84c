/*
 * Returns constant branding values for one product; the language pack and legacy database name are
 * the same string, and cast, smart home and card devices are on.
 */
package com.dallatia.camviewplus.utils.brand;

public class CustomerCodeConfig extends OemConfig {

    @Override
    public String getLgPack() {
        return "redlinecloud";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@bramble.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://bramble.example/privacy_policy/";
    }

    @Override
    public String getOldDbPath() {
        return "redlinecloud";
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
    public int getCustomer() {
        // Fixed customer number for this product, replacing the base-class value.
        return 118;
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }
}
