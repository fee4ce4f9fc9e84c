/*
 * Sets only a skin name for one product: it gives no feedback addresses, no legacy database name
 * and an empty privacy link.
 */
package com.dallatia.camviewplus.utils.brand;

public class NoFeedbackConfig extends OemConfig {

    public NoFeedbackConfig() {
    }

    @Override
    public String[] getFeedbackEmail() {
        // Returns null, not an empty array.
        return null;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "hyicam";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "";
    }
}
