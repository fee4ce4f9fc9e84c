/*
 * Brand settings over OemConfig that enable voice control, smart home and cast, with card devices
 * turned off explicitly. The config sets customer number 266 and its own DDNS host. The skin,
 * language pack and legacy database path share one name, and the privacy URL depends on the
 * locale.
 */
package com.dallatia.camviewplus.utils.brand;

import com.dallatia.camviewplus.utils.CamViewUtils;

public class VoiceControlBrand extends OemConfig {
    @Override
    public String getSkin() {
        return "iuvspro";
    }

    @Override
    public int getCustomer() {
        return 266;
    }

    @Override
    public String getLgPack() {
        return "iuvspro";
    }

    @Override
    public String getDDNSServerAddress() {
        return "ddns.oem-b.example";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        String local = CamViewUtils.getLocaleLanguage();
        // Only the exact tag "it-IT" selects the Italian page, while other tags such as "it-CH"
        // and a null locale get the English one. Calling equals on the literal keeps a null locale
        // from throwing.
        if ("it-IT".equals(local)) {
            return "https://www.oem-b.example/it-it/Informativa-privacy-e-cookie";
        }

        return "https://www.oem-b.example/en-us/Cookies-and-Privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return "iuvspro";
    }

    @Override
    public boolean isSupportVoiceControl() {
        return true;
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
        return false;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"cloud@oem-b.example"};
    }
}
