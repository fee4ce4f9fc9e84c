/*
 * Returns constant configuration for one product with matching skin and language pack, cast and
 * smart home on, sync play and the user plan display turned off, and no feedback address override.
 */
package com.dallatia.camviewplus.utils.brand;

public class NoSyncPlayConfig extends OemConfig {
    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "concordsecurity";
    }

    @Override
    public String getLgPack() {
        return "concordsecurity";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://nectar.example/applications";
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
    public boolean isUseSyncPlay() {
        return false;
    }

    @Override
    public boolean isShowUserPlan() {
        return false;
    }
}
