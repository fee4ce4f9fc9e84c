/*
 * Brand settings over OemConfig that enable intelligence support and hide the user plan. They set
 * default port 8000 and launch type 0, and the language pack and skin share one name.
 */
package com.dallatia.camviewplus.utils.brand;

public class IntelligenceLaunchBrand extends OemConfig {
    @Override
    public String getLgPack() {
        return "vanguard";
    }

    @Override
    public String getSkin() {
        return "vanguard";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem-f.example/support/index.php?index_id=32";
    }

    @Override
    public int getDefaultPort() {
        return 8000;
    }


    @Override
    public boolean isSupportIntelligence() {
        return true;
    }

    @Override
    public int getDefaultLaunchType() {
        return 0;
    }

    @Override
    public boolean isShowUserPlan() {
        return false;
    }

    /**
     * The legacy database name differs from the name shared by the skin and the language pack.
     */
    @Override
    public String getOldDbPath() {
        return "everfocus";
    }

}
