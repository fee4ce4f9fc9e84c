/*
 * Describes the Wi-Fi JSON shapes. GetSuccessfulResponse wraps one SetRequestWifiInfo under the
 * wifi_info key, so the response reuses that info type.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.response.CipherInfo;

public class WLANScan {
    public static class GetSuccessfulResponse {
        @SerializedName("wifi_info")
        public SetRequestWifiInfo wifiInfo;
    }

    public static class SetRequestWifiInfo {
        @SerializedName("base_enc_password")
        public CipherInfo baseEncPassword;
        @SerializedName("password")
        public String password;
        @SerializedName("security")
        public String security;
        /**
         * signalStrength is an int, so a missing key reads as 0.
         */
        @SerializedName("signal_strength")
        public int signalStrength;
        @SerializedName("ssid")
        public String ssid;
    }
}
