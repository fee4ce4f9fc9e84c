/*
 * Joins the parts without checks: the port is always written, even 80 or 443, and no slash is
 * added, so path must start with "/".
 */
package com.dallatia.network.core.util;

import com.dallatia.network.dallatia.api.ApiLoginInfo;

/**
 * Builds the address of a device API page: scheme, ip and port of the login, then the path as
 * given (callers may append to the result, so nothing follows the path).
 */
public class UrlBuilder {

    public static String getUrl(ApiLoginInfo apiLoginInfo, String path) {
        String scheme = apiLoginInfo.isHttps() ? "https://" : "http://";
        return scheme + apiLoginInfo.getIp() + ":" + apiLoginInfo.getPort() + path;
    }
}
