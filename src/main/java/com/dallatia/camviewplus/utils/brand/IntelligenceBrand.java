/*
 * Brand settings over OemConfig that enable intelligence support and report no legacy database
 * path. The policy and feedback values are fixed.
 */
package com.dallatia.camviewplus.utils.brand;

public class IntelligenceBrand extends OemConfig {

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.oem-s.example:8000/APP Privacy Policy/privacy.htm";
    }

    @Override
    public boolean isSupportIntelligence() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"service@oem-s.example"};
    }

}
