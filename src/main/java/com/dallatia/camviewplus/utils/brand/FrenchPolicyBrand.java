/*
 * Brand settings over OemConfig that enable smart home, cast and card devices. The privacy policy
 * URL depends on the locale that CamViewUtils reports.
 */
package com.dallatia.camviewplus.utils.brand;

import com.dallatia.camviewplus.utils.CamViewUtils;

public class FrenchPolicyBrand extends OemConfig {


    @Override
    public String getSkin() {
        return "ggmview";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        String local = CamViewUtils.getLocaleLanguage();
        // The match is exact: "fr-FR" gets the French page, while "fr-CA", plain "fr" or a null
        // locale all get the English page. Calling equals on the literal keeps a null locale from
        // throwing.
        if ("fr-FR".equals(local)) {
            return "http://www.oem-y.example/privacy_policy_FR.php";
        }

        return "http://www.oem-y.example/privacy_policy_EN.php";
    }

    @Override
    public String getOldDbPath() {
        return "ggmview";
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
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem-x.example"};
    }
}
