/*
 * Returns constant branding for one product with matching legacy database name and skin, plus
 * peer-to-peer server settings returned as a JSON string.
 */
package com.dallatia.camviewplus.utils.brand;

import org.json.JSONException;
import org.json.JSONObject;

public class P2pServerSkinConfig extends OemConfig{

    public P2pServerSkinConfig() {
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"contact@birch.example"};
    }

    @Override
    public String getOldDbPath() {
        return "hstviewer";
    }

    @Override
    public String getSkin() {
        return "hstviewer";
    }

    /**
     * Builds a new JSON object on every call with the same four keys as the other P2P configs: a
     * main address specific to this product, a shared sub address, and both ports set to 8000.
     */
    @Override
    public String getP2PServerParam() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("vv main server addr", "p2p.birch.example");
            jsonObject.put("vv main server port", 8000);
            jsonObject.put("vv sub server addr", "p2p.relay.example");
            jsonObject.put("vv sub server port", 8000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://birch.example/Privacy_Policy.htm";
    }
}
