/*
 * Overrides three getters with constants: a legacy database name equal to the skin name, and a
 * privacy link; everything else is inherited.
 */
package com.dallatia.camviewplus.utils.brand;

public class SkinPolicyConfig extends OemConfig {
    @Override
    public String getOldDbPath() {
        return "qsee";
    }

    @Override
    public String getSkin() {
        return "qsee";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.maple.example/Home/Index/detail/id/60.html";
    }
}
