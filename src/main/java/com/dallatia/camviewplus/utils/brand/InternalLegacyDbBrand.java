/*
 * Package-private brand config over OemConfig that gives a legacy database path plus fixed policy
 * and feedback values.
 */
package com.dallatia.camviewplus.utils.brand;

class InternalLegacyDbBrand extends OemConfig {
    @Override
    public String getOldDbPath() {
        return "livezon";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://shop.oem-i.example/privacy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"contact@oem-i.example"};
    }

}
