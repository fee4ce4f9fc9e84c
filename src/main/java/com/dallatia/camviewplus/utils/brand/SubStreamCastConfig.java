/*
 * Returns constant configuration for one product: a skin name, an empty legacy database name, cast
 * and smart home on, card devices, app scoring and user plan off, and full-window stream type 2.
 */
package com.dallatia.camviewplus.utils.brand;

public class SubStreamCastConfig extends  OemConfig {

    public SubStreamCastConfig() {
    }

    @Override
    public String getSkin() {
        return "xiqmobilecms";
    }

    @Override
    public String getOldDbPath() {
        // Returns an empty string, where several other configs return null.
        return "";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://cedar.example/pages/app-privacy-policy";
    }

    @Override
    public boolean enableEvaluateAppScore() {
        return false;
    }

    @Override
    public boolean isUseCardDevice() {
        return false;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isShowUserPlan() {
        return false;
    }

    @Override
    public int getDefaultStreamTypeInFullWindow() {
        return 2;
    }
}
