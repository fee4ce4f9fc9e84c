/*
 * Brand settings over OemConfig with customer number 171, its own skin and no legacy database
 * path. P2P server parameters are passed as JSON text.
 */
package com.dallatia.camviewplus.utils.brand;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomP2pSkinBrand extends OemConfig {

    @Override
    public int getCustomer() {
        return 171;
    }

    @Override
    public String getSkin() {
        return "luxprousa";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"Support@oem-l.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem-m.example/pages/privacy_policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getP2PServerParam() {
        // Uses the same four keys as the other JSON-building configs here. The sub address and
        // both ports of 8000 match those configs, and only the main address differs.
        JSONObject jsObject = new JSONObject();
        try {
            jsObject.put("vv main server addr", "p2p.oem-l.example");
            jsObject.put("vv main server port", 8000);
            jsObject.put("vv sub server addr", "p2p.vendor.example");
            jsObject.put("vv sub server port", 8000);
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and a partly filled object is
            // returned.
            e.printStackTrace();
        }
        return jsObject.toString();
    }

}
