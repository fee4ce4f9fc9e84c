/*
 * Brand settings over OemConfig that set only a legacy database path, a privacy policy URL and a
 * feedback address.
 */
package com.dallatia.camviewplus.utils.brand;

public class LegacyDbBrand extends OemConfig {

    @Override
    public String getOldDbPath() {
        return "serage";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem-j.example/privacy-policy-2/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem-j.example"};
    }

}
