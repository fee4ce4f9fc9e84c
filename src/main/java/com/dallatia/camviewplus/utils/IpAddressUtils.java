/*
 * Checks whether a string is a dotted IPv4 address in a private or loopback range.
 */
package com.dallatia.camviewplus.utils;

/**
 * IP address checks.
 */
public class IpAddressUtils {

    /**
     * Whether the text is an IPv4 address of a private network (10/8, 172.16/12, 192.168/16) or
     * the loopback network (127/8).
     */
    public static boolean validateInternalIpV4(String address) {
        if (address == null) {
            return false;
        }
        // The -1 limit keeps empty trailing parts, so "10.0.0.1." gives five parts and fails.
        // Dropping the empty part would leave four and pass.
        String[] parts = address.trim().split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        int[] bytes = new int[4];
        for (int i = 0; i < 4; i++) {
            // Exactly one to three digits are allowed, so signs, inner spaces and empty parts
            // fail. Leading zeros pass, so "010" reads as 10.
            if (!parts[i].matches("\\d{1,3}")) {
                return false;
            }
            bytes[i] = Integer.parseInt(parts[i]);
            if (bytes[i] > 255) {
                return false;
            }
        }
        return bytes[0] == 10
                || bytes[0] == 127
                || (bytes[0] == 172 && bytes[1] >= 16 && bytes[1] <= 31)
                || (bytes[0] == 192 && bytes[1] == 168);
    }
}
