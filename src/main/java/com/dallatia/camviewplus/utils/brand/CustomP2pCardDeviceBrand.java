/*
 * Brand settings over OemConfig that enable card devices and keep a legacy database path. They
 * also supply custom P2P server parameters as JSON text and a full-window stream type of 0.
 */
package com.dallatia.camviewplus.utils.brand;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomP2pCardDeviceBrand extends OemConfig {


    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@oem-n.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://privacy.oem-o.example";
    }

    @Override
    public String getOldDbPath() {
        return "smeye";
    }


    /**
     * P2P穿透配置服务器的道理
     */
    @Override
    public String getP2PServerParam() {
        // Builds one JSON object holding a main and a sub server address, each with port 8000, and
        // returns it as a string.
        JSONObject jsObject = new JSONObject();
        try {
            jsObject.put("vv main server addr", "cloud.oem-n.example");
            jsObject.put("vv main server port", 8000);
            jsObject.put("vv sub server addr", "p2p.vendor.example");
            jsObject.put("vv sub server port", 8000);
        } catch (JSONException e) {
            // If a put throws, the stack trace is printed and the keys added before it are still
            // returned.
            e.printStackTrace();
        }

        return jsObject.toString();
    }

    /**
     * 最大屏幕播放时设置的主辅码流
     */
    @Override
    public int getDefaultStreamTypeInFullWindow() {
        return 0;
    }


}
