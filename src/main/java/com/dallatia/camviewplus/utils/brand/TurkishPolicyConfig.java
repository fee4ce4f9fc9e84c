/*
 * Supplies branding for one product with OEM type "raydin" whose privacy link switches between a
 * Turkish and an English page according to the locale.
 */
package com.dallatia.camviewplus.utils.brand;

import com.dallatia.camviewplus.utils.CamViewUtils;

public class TurkishPolicyConfig extends OemConfig {

    public TurkishPolicyConfig() {
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@tansy.example"};
    }

    @Override
    public String getOldDbPath() {
        return "raydinview";
    }

    @Override
    public String getOemType() {
        return "raydin";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        // Only an exact "tr-TR" match selects the Turkish page; "tr", "en-US" or a null language
        // all get the English one.
        if ("tr-TR".equals(CamViewUtils.getLocaleLanguage())) {
            return "http://tansy.example/gizlilik-politikasi";
        }
        return "http://tansy.example/privacy-policy";
    }
}
