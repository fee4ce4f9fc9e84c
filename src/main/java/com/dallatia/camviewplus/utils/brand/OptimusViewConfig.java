/*
 * Brand configuration with OEM type "optimus" and one name for old database path and language
 * pack. Like BascomConfig, it builds a P2P server JSON with the same keys, but gives the main
 * server as an IP address.
 */
package com.dallatia.camviewplus.utils.brand;

import org.json.JSONException;
import org.json.JSONObject;

public class OptimusViewConfig extends OemConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem13.example/privacy_policy.html";
    }

    @Override
    public String getOemType() {
        return "optimus";
    }

    @Override
    public String getOldDbPath() {
        return "optimusview";
    }

    @Override
    public String getP2PServerParam() {
        // A new object is built on every call, so each caller gets its own string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vv main server addr", "203.0.113.10");
            jsonObject.put("vv main server port", 8000);
            jsonObject.put("vv sub server addr", "p2p.oem-relay.example");
            jsonObject.put("vv sub server port", 8000);
        } catch (JSONException e) {
            // If a put throws, the trace is printed and the partly filled object is still
            // returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public String getLgPack() {
        return "optimusview";
    }
}
