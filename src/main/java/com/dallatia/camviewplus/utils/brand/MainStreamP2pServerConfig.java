/*
 * Returns constant branding for one product with no legacy database name and full-window stream
 * type 0, plus peer-to-peer server settings serialised as JSON.
 */
package com.dallatia.camviewplus.utils.brand;

import org.json.JSONException;
import org.json.JSONObject;

public class MainStreamP2pServerConfig extends OemConfig {
    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "dynolive";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.zinnia.example/politica-de-privacidade";
    }

    @Override
    public int getDefaultStreamTypeInFullWindow() {
        return 0;
    }

    /**
     * Each call creates a new JSON object holding main and sub server addresses, with port 8000
     * for both, and returns its text; only the main address differs from CastP2pServerConfig.
     */
    @Override
    public String getP2PServerParam() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("vv main server addr", "p2p.zinnia.example");
            jsonObject.put("vv main server port", 8000);
            jsonObject.put("vv sub server addr", "p2p.relay.example");
            jsonObject.put("vv sub server port", 8000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"app@zinnia.example"};
    }
}
