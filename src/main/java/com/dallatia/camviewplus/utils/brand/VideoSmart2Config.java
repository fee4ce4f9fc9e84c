/*
 * Brand configuration with a null old database path and its own language pack, privacy page and
 * feedback address. It turns off app-score evaluation, changes the default port from 9000 to 8080
 * and turns default sync on. Its card-device and intelligence overrides repeat the base value
 * true.
 */
package com.dallatia.camviewplus.utils.brand;

public class VideoSmart2Config extends OemConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem19.example/content/14-presse";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem18.example"};
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getLgPack() {
        return "videosmart2";
    }


    @Override
    public boolean enableEvaluateAppScore() {
        return false;
    }

    @Override
    public int getDefaultPort() {
        return 8080;
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public boolean isSupportIntelligence() {
        return true;
    }

    @Override
    public boolean isDefaultSync() {
        return true;
    }
}
