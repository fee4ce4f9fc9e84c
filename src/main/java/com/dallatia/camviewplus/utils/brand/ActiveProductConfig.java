/*
 * Overrides OemConfig for this build. Every setting not overridden keeps its OemConfig value.
 */
package com.dallatia.camviewplus.utils.brand;

/**
 * The app's own product configuration: the OemConfig defaults, with no legacy database to
 * transfer, live's remote setting button, the arm/disarm switch of devices that can, casting
 * and the FTP firmware upgrade.
 */
public class ActiveProductConfig extends OemConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.oem00.example/privacy_policy";
    }

    @Override
    public String getOldDbPath() {
        // Null means there is no older database file to migrate.
        return null;
    }

    @Override
    public boolean isAlarmIcon() {
        return true;
    }

    @Override
    public boolean enableAlarmSwitch() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isSupportUpgradeFTP() {
        return true;
    }
}
