/*
 * Static IPv6 checks for network settings fields, where a null or empty field passes.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network;

import android.net.InetAddresses;
import android.text.TextUtils;

/**
 * Checks the IPv6 fields of the network settings. An empty field is a device without an IPv6
 * address set, and passes.
 */
public final class NetworkAddressValidator {

    private NetworkAddressValidator() {
    }

    /** A numeric IPv6 address such as "fe80::1". */
    public static boolean isIpv6Address(String text) {
        return TextUtils.isEmpty(text) || text.contains(":") && InetAddresses.isNumericAddress(text);
    }

    /** A gateway is given as an IPv6 address too. */
    public static boolean isIpv6Gateway(String text) {
        return isIpv6Address(text);
    }
}
