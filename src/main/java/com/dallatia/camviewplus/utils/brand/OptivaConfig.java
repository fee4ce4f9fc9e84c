/*
 * Brand configuration with its own privacy page, feedback address and language pack "optiva". Its
 * old database path contains spaces and capitals, unlike the lower-case names of the other brands,
 * and the card-device override repeats the base value true.
 */
package com.dallatia.camviewplus.utils.brand;

public class OptivaConfig extends OemConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem17.example/privacy-policy/51/st/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem16.example"};
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return "OPTIVA Mobile Viewer 2";
    }

    @Override
    public String getLgPack() {
        return "optiva";
    }
}
