/*
 * Brand settings over OemConfig that enable smart home, cast and card devices, with fixed policy
 * and feedback values.
 */
package com.dallatia.camviewplus.utils.brand;

public class EmptyDbPathBrand extends OemConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem-k.example/Mobile.aspx";
    }


    @Override
    public String getOldDbPath() {
        // Returns an empty string rather than null, so code that only checks for null still sees a
        // value here.
        return "";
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
        return new String[]{"info@oem-k.example"};
    }
}
