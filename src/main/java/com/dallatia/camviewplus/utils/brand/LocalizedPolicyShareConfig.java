/*
 * Supplies branding for one product that picks its privacy link from the device locale and turns
 * on sharing, the customised push vendor option, app scoring, card devices, cast and smart home.
 */
package com.dallatia.camviewplus.utils.brand;

import com.dallatia.camviewplus.utils.CamViewUtils;

public class LocalizedPolicyShareConfig extends OemConfig {

    public LocalizedPolicyShareConfig() {

    }

    @Override
    public String getOldDbPath() {
        return "rxcamview";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        // The language is read once and compared exactly: "de-DE" picks the German page, "zh-CN"
        // or "zh-TW" picks the Chinese page, and anything else, including "de-AT" or null, gets
        // the English page.
        String language = CamViewUtils.getLocaleLanguage();
        if ("de-DE".equals(language)) {
            return "http://policy.rowan.example/DE/privacy_policy.html";
        } else if ("zh-CN".equals(language) || "zh-TW".equals(language)) {
            return "http://privacy-policy.rowan.example/CN/privacy_policy.html";
        }
        return "http://privacy-policy.rowan.example/EN/privacy_policy.html";
    }

    @Override
    public boolean enableShareApp() {
        return true;
    }

    @Override
    public boolean isSupportBaiDuPushCustomizeVendor() {
        return true;
    }

    @Override
    public boolean enableEvaluateAppScore() {
        return true;
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }


}
