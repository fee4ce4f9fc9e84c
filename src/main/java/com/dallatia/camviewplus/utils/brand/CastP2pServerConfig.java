/*
 * Holds constant branding for one product, including peer-to-peer server settings that
 * getP2PServerParam turns into a JSON string; the legacy database name and the skin use the same
 * value.
 */
package com.dallatia.camviewplus.utils.brand;

import org.json.JSONException;
import org.json.JSONObject;

public class CastP2pServerConfig extends OemConfig {
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"store@maple.example"};
    }

    @Override
    public String getOldDbPath() {
        return "qseeqrview";
    }

    @Override
    public String getSkin() {
        return "qseeqrview";
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://maple.example/pages/app-privacy-policy";
    }

    /**
     * Builds a fresh JSON object on every call with address and port keys for a main and a sub
     * server, stores both ports as the number 8000, and returns the object's text.
     */
    @Override
    public String getP2PServerParam() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("vv main server addr", "p2p.maple.example");
            jsonObject.put("vv main server port", 8000);
            jsonObject.put("vv sub server addr", "p2p.relay.example");
            jsonObject.put("vv sub server port", 8000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
