/*
 * Brand settings over OemConfig that turn on cast. Smart home and card-device support keep the
 * inherited values, unlike several sibling configs. The language pack and skin share one
 * identifier, while the legacy database path uses a different name.
 */
package com.dallatia.camviewplus.utils.brand;

public class CastOnlyBrand extends OemConfig {

    @Override
    public String getLgPack() {
        return "taiwanbossview";
    }

    @Override
    public String getOldDbPath() {
        return "taiwanboss";
    }

    @Override
    public String getSkin() {
        return "taiwanbossview";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.oem-w.example/";
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"cctv@oem-w.example"};
    }
}
