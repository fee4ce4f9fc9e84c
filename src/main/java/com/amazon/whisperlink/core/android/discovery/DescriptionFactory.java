/*
 * build joins four values with '_', and the constructor splits on '_' and keeps only the first and
 * third parts.
 */
package com.amazon.whisperlink.core.android.discovery;

/**
 * The mDNS service instance name of a device's service: uuid, auth string, sid and version joined
 * by '_'. An instance parses such a name.
 */
public class DescriptionFactory {

    private static final String SEPARATOR = "_";

    private String uuid;
    private String sid;

    public DescriptionFactory(String instanceName) {
        // Splits on every underscore and drops trailing empty strings. "u1_a_s1_2" gives four
        // parts, so uuid becomes u1 and sid becomes s1. A uuid that itself holds '_', or a name
        // ending in '_', gives a different count, and both fields stay null.
        String[] parts = instanceName.split(SEPARATOR);
        if (parts.length == 4) {
            uuid = parts[0];
            sid = parts[2];
        }
    }

    public static String build(String uuid, String authString, String sid, int version) {
        // version is appended in decimal. The auth string and version are not read back by the
        // constructor.
        return uuid + SEPARATOR + authString + SEPARATOR + sid + SEPARATOR + version;
    }

    /** Null when the name was not of the four-part form. */
    public String getUuid() {
        return uuid;
    }

    /** Null when the name was not of the four-part form. */
    public String getSid() {
        return sid;
    }
}
