/*
 * Brand settings over OemConfig that enable smart home, cast and card devices, with fixed policy
 * and feedback values.
 */
package com.dallatia.camviewplus.utils.brand;

public class SpacedDbNameBrand extends OemConfig {

    @Override
    public String getOldDbPath() {
        // The name contains spaces, so any path or file name built from it contains them too.
        return "GTC Smart View";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem-ab.example/product/security-cameras/ip-camera/support/";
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
        return new String[]{"cctv@oem-ab.example"};
    }
}
