package com.dallatia.camviewplus.remotesetting.nat.sub.network;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;

/**
 * Checks the IPv6 fields of the network screen. An empty field is a device without IPv6 set and
 * passes; anything else must be an IPv6 address in its text form (groups of hex digits, one "::"
 * at most, an IPv4 tail allowed).
 */
public class NetworkAddressValidator {

    /**
     * A host address: a unicast IPv6 address, so neither the unspecified "::" nor a multicast
     * (ff00::/8) address.
     */
    public static boolean isIpv6Address(String text) {
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        int[] groups = parseIpv6(text);
        if (groups == null) {
            return false;
        }
        boolean unspecified = true;
        for (int group : groups) {
            unspecified &= group == 0;
        }
        return !unspecified && (groups[0] & 0xff00) != 0xff00;
    }

    /**
     * A gateway may be a link-local address (fe80::/10) as well, but not a multicast one.
     */
    public static boolean isIpv6Gateway(String text) {
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        int[] groups = parseIpv6(text);
        return groups != null && (groups[0] & 0xff00) != 0xff00;
    }

    /**
     * The eight 16-bit groups of the address, or null when the text is not an IPv6 address.
     */
    static int[] parseIpv6(String text) {
        int compressed = text.indexOf("::");
        if (compressed != text.lastIndexOf("::") || text.contains(":::")) {
            return null;
        }
        String head = compressed < 0 ? text : text.substring(0, compressed);
        String tail = compressed < 0 ? "" : text.substring(compressed + 2);
        int[] headGroups = parseGroups(head, compressed < 0);
        int[] tailGroups = parseGroups(tail, true);
        if (headGroups == null || tailGroups == null) {
            return null;
        }
        int count = headGroups.length + tailGroups.length;
        if (compressed < 0 ? count != 8 : count > 7) {
            return null;
        }
        int[] groups = new int[8];
        System.arraycopy(headGroups, 0, groups, 0, headGroups.length);
        System.arraycopy(tailGroups, 0, groups, 8 - tailGroups.length, tailGroups.length);
        return groups;
    }

    private static int[] parseGroups(String part, boolean ipv4TailAllowed) {
        if (part.isEmpty()) {
            return new int[0];
        }
        String[] fields = part.split(":", -1);
        String last = fields[fields.length - 1];
        boolean ipv4Tail = ipv4TailAllowed && last.contains(".");
        if (ipv4Tail && !RegexUtils.isIP(last)) {
            return null;
        }
        int hexCount = ipv4Tail ? fields.length - 1 : fields.length;
        int[] groups = new int[ipv4Tail ? fields.length + 1 : fields.length];
        for (int i = 0; i < hexCount; i++) {
            if (!fields[i].matches("[0-9a-fA-F]{1,4}")) {
                return null;
            }
            groups[i] = Integer.parseInt(fields[i], 16);
        }
        if (ipv4Tail) {
            String[] bytes = last.split("\\.");
            groups[hexCount] = Integer.parseInt(bytes[0]) << 8 | Integer.parseInt(bytes[1]);
            groups[hexCount + 1] = Integer.parseInt(bytes[2]) << 8 | Integer.parseInt(bytes[3]);
        }
        return groups;
    }
}
