/*
 * Supplies branding for one product whose privacy link depends on the device locale, choosing
 * between a Korean and an English page.
 */
package com.dallatia.camviewplus.utils.brand;

import com.dallatia.camviewplus.utils.CamViewUtils;

public class KoreanPolicyConfig extends OemConfig {

    public KoreanPolicyConfig() {
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"dev@dahlia.example"};
    }

    @Override
    public String getOldDbPath() {
        return "cdmsmobile";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        // The match is exact and case-sensitive: "ko-KR" gives the Korean page, while "ko",
        // "en-US" or a null language all fall through to English.
        if ("ko-KR".equals(CamViewUtils.getLocaleLanguage())) {
            return "http://www.dahlia.example/membership/privacy_policy_KO.htm";
        }
        return "http://www.dahlia.example/membership/privacy_policy_EN.htm";
    }
}
