/*
 * Supplies one brand's fixed settings by overriding OemConfig. It reports no legacy database path
 * and gives a privacy policy page and one feedback address.
 */
package com.dallatia.camviewplus.utils.brand;

public class BasicBrand extends OemConfig {
    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.oem-r.example/privacy_policy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"enquiries@oem-r.example"};
    }
}
