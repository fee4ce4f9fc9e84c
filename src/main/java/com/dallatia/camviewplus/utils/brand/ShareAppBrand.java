/*
 * Brand settings over OemConfig that enable app sharing, app-score prompts, card devices and the
 * sound switch, and hide offline live channels. They turn off the live resolution setting, use
 * port 9555 and customer number 122, and pass P2P server parameters as JSON.
 */
package com.dallatia.camviewplus.utils.brand;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareAppBrand extends OemConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem-g.example/blog/privacy/";
    }

    @Override
    public String getLgPack() {
        return "stavision";
    }

    @Override
    public String getOldDbPath() {
        return "satvision";
    }

    @Override
    public String getSkin() {
        return "satvisionmobilepro";
    }

    @Override
    public boolean hideOfflineLiveChannel() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"tech@oem-g.example"};
    }

    @Override
    public boolean enableShareApp() {
        return true;
    }

    @Override
    public boolean enableEvaluateAppScore() {
        return true;
    }

    @Override
    public boolean isSupportLiveResolutionSetting() {
        return false;
    }

    @Override
    public int getDefaultPort() {
        return 9555;
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public boolean isOpenSoundSwitch() {
        return true;
    }

    /**
     * P2P穿透配置服务器的道理
     */
    @Override
    public String getP2PServerParam() {
        // Packs a main and a sub server address, each with port 8000, into one JSON object and
        // returns it as a string. Here both addresses sit under one shared domain.
        JSONObject jsObject = new JSONObject();
        try {
            jsObject.put("vv main server addr", "p2p-main.vendor.example");
            jsObject.put("vv main server port", 8000);
            jsObject.put("vv sub server addr", "p2p.vendor.example");
            jsObject.put("vv sub server port", 8000);
        } catch (JSONException e) {
            // If put throws, the stack trace is printed and whatever was added before it is still
            // returned.
            e.printStackTrace();
        }

        return jsObject.toString();
    }

    @Override
    public int getCustomer() {
        return 122;
    }
}
