/*
 * Package-private brand config over OemConfig with an empty privacy policy URL and a null legacy
 * database path.
 */
package com.dallatia.camviewplus.utils.brand;

class EmptyPolicyBrand extends OemConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
