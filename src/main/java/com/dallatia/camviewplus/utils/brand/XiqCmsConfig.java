/*
 * Brand configuration whose skin "xiqmobilecms" differs from its old database path "xiqcms". It
 * enables casting and turns off card devices, the user plan and app-score evaluation, while
 * keeping the base feedback address and language pack.
 */
package com.dallatia.camviewplus.utils.brand;

public class XiqCmsConfig extends OemConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem26.example/pages/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return "xiqcms";
    }

    @Override
    public String getSkin() {
        return "xiqmobilecms";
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
    public boolean isUseCardDevice() {
        return false;
    }

    @Override
    public boolean isShowUserPlan() {
        return false;
    }

    @Override
    public boolean enableEvaluateAppScore() {
        return false;
    }
}
