/*
 * Returns constant configuration for one product with matching language pack and skin names, cast
 * and smart home enabled, and default sync turned on.
 */
package com.dallatia.camviewplus.utils.brand;

public class DefaultSyncConfig extends OemConfig {
    @Override
    public String getLgPack() {
        return "cortexiq";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@fern.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://fern.example/privacy/";
    }

    @Override
    public String getSkin() {
        return "cortexiq";
    }

    @Override
    public String getOldDbPath() {
        // Returns null, so no legacy database name is given; every other getter here returns a
        // fixed non-null value.
        return null;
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
    public boolean isDefaultSync() {
        return true;
    }
}
