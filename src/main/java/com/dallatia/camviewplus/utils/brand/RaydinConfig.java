/*
 * Brand configuration that sets only the privacy page, a null old database path and OEM type
 * "raydin", keeping every other base default.
 */
package com.dallatia.camviewplus.utils.brand;

public class RaydinConfig extends OemConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www2.oem15.example/privacy_policy/privacy_policy.html";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getOemType() {
        return "raydin";
    }
}
