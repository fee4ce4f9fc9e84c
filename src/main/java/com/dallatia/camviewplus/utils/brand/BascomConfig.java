/*
 * Brand configuration that picks a privacy page by the current locale and sets its own database
 * path, language pack and skin. It turns off a long list of features the base class enables, such
 * as smart home, relay mode, card devices and playback thumbnails. It also returns a JSON
 * description of its P2P servers instead of the base class's empty string.
 */
package com.dallatia.camviewplus.utils.brand;

import com.dallatia.camviewplus.utils.CamViewUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class BascomConfig extends OemConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        // The locale is compared against strings such as "fr-rFR", in the language, "-r", region
        // form. With the literal on the left of equals, a null locale is false for every branch
        // and gets the default page.
        String localeLanguage = CamViewUtils.getLocaleLanguage();
        // Only exact matches count: a plain "fr" or "fr-rBE" falls through to the last branch.
        if ("fr-rFR".equals(localeLanguage)) {
            return "https://www.oem20.example/privacy-fr.html";
        } else if ("nl-rNL".equals(localeLanguage)) {
            return "https://www.oem20.example/privacy-nl.html";
        } else if ("de-rDE".equals(localeLanguage)){
            return "https://www.oem20.example/privacy-de.html";
        } else {
            return "https://www.oem20.example/privacy.html";
        }
    }

    @Override
    public String[] getFeedbackEmail() {
        // Returns a new one-element array on each call, so a caller that edits it does not affect
        // later calls.
        return new String[]{"support@oem20.example"};
    }

    @Override
    public String getOldDbPath() {
        return "bascom";
    }

    @Override
    public String getLgPack() {
        return "bascom";
    }

    @Override
    public String getSkin() {
        return "bascom";
    }

    @Override
    public boolean isEnableSmartHome() {
        return false;
    }

    @Override
    public boolean isUseFavoriteGroup() {
        return false;
    }

    @Override
    public boolean isEnableRelayMode() {
        return false;
    }


    @Override
    public int getCustomer() {
        // Replaces the base value 23 with 120; what the number selects is decided where
        // getCustomer is read.
        return 120;
    }

    @Override
    public boolean isOnlyShowPtzAdjust() {
        return true;
    }

    @Override
    public boolean enableManualAlarm() {
        return false;
    }

    @Override
    public boolean isSupportBaiDuPushCustomizeVendor() {
        return true;
    }

    @Override
    public boolean showNotification() {
        return false;
    }

    @Override
    public boolean isUseCardDevice() {
        return false;
    }

    @Override
    public boolean isSupportIntelligence() {
        return false;
    }

    @Override
    public boolean isUsePlaybackThumbnail() {
        return false;
    }

    @Override
    public boolean isUsePlaybackPir() {
        return false;
    }

    @Override
    public boolean enableFishEye() {
        return false;
    }

    @Override
    public boolean isSupportOnlineSearchToAddDevice() {
        return false;
    }

    @Override
    public boolean isSupportUsbBackup() {
        return false;
    }

    @Override
    public boolean isSupportManualUpgrade() {
        return false;
    }

    @Override
    public boolean isSupportUpgradeFTP() {
        return true;
    }

    @Override
    public String getP2PServerParam() {
        // Builds a fresh JSONObject on every call holding a main and a sub server, each with
        // address and port. The key names, spaces included, are part of the returned string's
        // format.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vv main server addr", "p2p1.oem20.example");
            jsonObject.put("vv main server port", 8000);
            jsonObject.put("vv sub server addr", "p2p.oem-relay.example");
            jsonObject.put("vv sub server port", 8000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public boolean isShowUserPlan() {
        return false;
    }

    @Override
    public boolean isLimitPwdLength() {
        // Turns on password length limiting, which the base class leaves off.
        return true;
    }
}
