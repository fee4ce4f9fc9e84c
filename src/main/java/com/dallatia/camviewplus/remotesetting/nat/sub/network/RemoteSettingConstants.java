/*
 * Holds the shared constant sets for the remote-setting network screens as nested interfaces, so
 * each value is reached as a qualified name such as ConfigKeys.DHCP. ValueCode and FieldCode are
 * plain integer sequences, AccessMode holds short access strings, and ConfigKeys holds the
 * setting-field names. MultiItemFactory uses the ConfigKeys strings as lookup keys that decide
 * which kind of form item a field becomes.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network;

public class RemoteSettingConstants {

    /**
     * Consecutive int codes from 0 to 11; each constant's value equals the number in its name.
     */
    public interface ValueCode {
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_10 = 10;
        int CODE_11 = 11;
    }

    /**
     * Hex-written int codes from 0x00 to 0x24, which is 0 to 36 in decimal; each value matches the
     * number in its name, so CODE_10 is 0x0A, which is 10.
     */
    public interface FieldCode {
        int CODE_0 = 0x00;
        int CODE_1 = 0x01;
        int CODE_2 = 0x02;
        int CODE_3 = 0x03;
        int CODE_4 = 0x04;
        int CODE_5 = 0x05;
        int CODE_6 = 0x06;
        int CODE_7 = 0x07;
        int CODE_8 = 0x08;
        int CODE_9 = 0x09;
        int CODE_10 = 0x0A;
        int CODE_11 = 0x0B;
        int CODE_12 = 0x0C;
        int CODE_13 = 0x0D;
        int CODE_14 = 0x0E;
        int CODE_15 = 0x0F;
        int CODE_16 = 0x10;
        int CODE_17 = 0x11;
        int CODE_18 = 0x12;
        int CODE_19 = 0x13;
        int CODE_20 = 0x14;
        int CODE_21 = 0x15;
        int CODE_22 = 0x16;
        int CODE_23 = 0x17;
        int CODE_24 = 0x18;
        int CODE_25 = 0x19;
        int CODE_26 = 0x1A;
        int CODE_27 = 0x1B;
        /**
         * CODE_29 is declared before CODE_28, but the order has no effect because each value comes
         * from its own literal.
         */
        int CODE_29 = 0x1D;
        int CODE_28 = 0x1C;
        int CODE_30 = 0x1E;
        int CODE_31 = 0x1F;
        int CODE_32 = 0x20;
        int CODE_33 = 0x21;
        int CODE_34 = 0x22;
        int CODE_35 = 0x23;
        int CODE_36 = 0x24;
    }

    /**
     * Access-mode strings; READ_WRITE is the two single-letter modes joined, "r" then "w".
     */
    public interface AccessMode {
        String READ = "r";
        String WRITE = "w";
        String READ_WRITE = "rw";
    }


    /**
     * Field names used as string keys. Where they serve as HashMap keys in MultiItemFactory,
     * matching is exact and case-sensitive, so a lookup key must equal the constant character for
     * character to be found.
     */
    public interface ConfigKeys {
        String RECVEMAIL_3 = "recvemail_3";
        String INTERVAL_TIME = "interval_time";
        String SERVICE = "service";
        String INTERNAL_PORT = "internal_port";
        String EXTERNAL_PORT = "external_port";
        String PROTOCOL = "protocol ";
        String UPNP_STATUS = "upnp_status";
        String MAPING_STRATEGY = "maping_strategy";
        String UPNP = "upnp";
        String P2P = "p2p";
        String EXTERNAL_IP = "external_ip";
        String FORWARD_PORT = "forward_port";
        String DHCPV6 = "dhcpv6";
        String IPV6_DNS1 = "ipv6_dns1";
        String IPV6_DNS2 = "ipv6_dns2";
        String DHCP = "dhcp";
        String PPPOE = "pppoe";
        String IP_ADDRESS = "ip_address";
        String SUBNET_MASK = "subnet_mask";
        String GATEWAY = "gateway";
        String IPV6_ADDRESS = "ipv6_address";
        String IPV6_GATEWAY = "ipv6_gateway";
        String DNS1 = "dns1";
        String DNS2 = "dns2";
        String MAIN_MULTICAST_ENABLE = "main_multicast_enable";
        String MAIN_MULTICAST_ADDRESS = "main_multicast_address";
        String MAIN_MULTICAST_PORT = "main_multicast_port";
        String SUB_MULTICAST_ENABLE = "sub_multicast_enable";
        String SUB_MULTICAST_ADDRESS = "sub_multicast_address";
        String DHCP_ENABLE = "dhcp_enable";
        String ENABLE = "enable";
        String USERNAME = "username";
        String PASSWORD = "password";
        String EMAIL_ENABLE = "email_enable";
        String ENCRYPTION = "encryption";
        String SMTP_PORT = "smtp_port";
        String SMTP_SERVER = "smtp_server";
        String SENDER = "sender";
        String RECVEMAIL = "recvemail";
        String RECVEMAIL_1 = "recvemail_1";
        String RECVEMAIL_2 = "recvemail_2";
    }

}
