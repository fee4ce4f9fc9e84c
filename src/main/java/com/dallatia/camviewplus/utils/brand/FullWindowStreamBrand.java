/*
 * Brand settings over OemConfig with one name for the skin and the legacy database path. The
 * privacy policy is a shared hosted document, and the full-window stream type is 0.
 */
package com.dallatia.camviewplus.utils.brand;

public class FullWindowStreamBrand extends OemConfig {
    @Override
    public String getSkin() {
        return "maxxone";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://drive.google.com/file/d/PRIVACY_FILE_ID/view?usp=sharing";
    }

    @Override
    public int getDefaultStreamTypeInFullWindow() {
        return 0;
    }

    @Override
    public String getOldDbPath() {
        return "maxxone";
    }

}
