/*
 * Holds a device's network settings as Gson reads them from JSON or writes them to it, with each
 * field bound to its JSON key by @SerializedName. The top-level object groups WAN, LAN, PPPoE,
 * "3g", Wi-Fi and port-mapping blocks, held in nested static classes, alongside several top-level
 * switches. Each class defines value equality: equals and hashCode read the same set of fields.
 * The top-level versions recurse into the nested objects and lists, so two snapshots match only
 * when every nested value matches too. All types are mutable and Serializable, and Java
 * serialization of the tree needs every non-null field value to be serializable as well.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.response.CipherInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Root of the settings tree; Gson fills it through the implicit no-argument constructor and field
 * reflection, so the JSON key strings below, not the Java field names, decide what is read and
 * written.
 */
public class NetWorkBaseInfo implements Serializable {

    @SerializedName("device_instruction")
    private String deviceInstruction;
    @SerializedName("extern_ip")
    private String externIp;
    @SerializedName("forward_port")
    private Boolean forwardPort;
    /**
     * Boxed Boolean rather than boolean, so a key absent from the JSON stays null instead of
     * becoming false; callers that unbox it directly get a NullPointerException in that case.
     */
    @SerializedName("ipeye_switch")
    private Boolean ipEyeSwitch;
    @SerializedName("lan")
    private Lan lan;
    @SerializedName("p2p_switch")
    private Boolean p2pSwitch;
    /**
     * Gson builds this as a List of PortInfo, one element per JSON array entry, keeping the array
     * order; it stays null when the key is missing.
     */
    @SerializedName("port")
    private List<PortInfo> ports;
    @SerializedName("pppoe")
    private Pppoe pppoe;
    @SerializedName("3g")
    private ThirdGeneation thirdGeneation;
    @SerializedName("toe")
    private Boolean toe;
    /**
     * Compared with List.equals in equals below, so the same strings in a different order make two
     * objects unequal, for example ["a","b"] against ["b","a"].
     */
    @SerializedName("video_encrypt_transfer")
    private List<String> videoEncryptTransfer;
    @SerializedName("wan")
    private Wan wan;
    @SerializedName("web_compatibility_mode")
    private Boolean webCompatibilityMode;
    @SerializedName("wifi")
    private Wifi wifi;

    @Override
    public boolean equals(Object o) {
        // Identity short-cut: an object always equals itself, even when a nested field would
        // compare in some unusual way.
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals an instance
        // of this class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        NetWorkBaseInfo that = (NetWorkBaseInfo) o;
        // Objects.equals treats two nulls as equal and null against non-null as unequal, so an
        // absent block on both sides matches. Nested blocks compare through their own equals, and
        // ports and videoEncryptTransfer compare element by element in order. Any field added
        // later has to go here and into hashCode together, or equal objects could hash
        // differently.
        return Objects.equals(wan, that.wan) && Objects.equals(lan, that.lan) && Objects.equals(pppoe, that.pppoe) && Objects.equals(thirdGeneation, that.thirdGeneation) && Objects.equals(wifi, that.wifi) && Objects.equals(ports, that.ports) && Objects.equals(externIp, that.externIp) && Objects.equals(p2pSwitch, that.p2pSwitch) && Objects.equals(ipEyeSwitch, that.ipEyeSwitch) && Objects.equals(deviceInstruction, that.deviceInstruction) && Objects.equals(webCompatibilityMode, that.webCompatibilityMode) && Objects.equals(toe, that.toe) && Objects.equals(forwardPort, that.forwardPort) && Objects.equals(videoEncryptTransfer, that.videoEncryptTransfer);
    }

    public String getDeviceInstruction() {
        return deviceInstruction;
    }

    public String getExternIp() {
        return externIp;
    }

    public Boolean getForwardPort() {
        return forwardPort;
    }

    public Lan getLan() {
        return lan;
    }

    public List<PortInfo> getPorts() {
        return ports;
    }

    public Pppoe getPppoe() {
        return pppoe;
    }

    public ThirdGeneation getThirdGeneation() {
        return thirdGeneation;
    }

    public Boolean getToe() {
        return toe;
    }

    public List<String> getVideoEncryptTransfer() {
        return videoEncryptTransfer;
    }

    public Wan getWan() {
        return wan;
    }

    public Wifi getWifi() {
        return wifi;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects give equal hashes; null
        // fields contribute 0. The hash reads mutable nested objects, so changing a nested block
        // while this object sits in a HashSet or is a HashMap key leaves it stored under its old
        // bucket.
        return Objects.hash(wan, lan, pppoe, thirdGeneation, wifi, ports, externIp, p2pSwitch, ipEyeSwitch, deviceInstruction, webCompatibilityMode, toe, forwardPort, videoEncryptTransfer);
    }

    /**
     * Returns the raw field, so null means the "ipeye_switch" key was absent; unlike
     * Pppoe.isPasswordEmpt, no default is applied here.
     */
    public Boolean isIpEyeSwitch() {
        return ipEyeSwitch;
    }

    public Boolean isP2pSwitch() {
        return p2pSwitch;
    }

    public Boolean isWebCompatibilityMode() {
        return webCompatibilityMode;
    }

    public void setDeviceInstruction(String deviceInstruction) {
        this.deviceInstruction = deviceInstruction;
    }

    public void setExternIp(String externIp) {
        this.externIp = externIp;
    }

    public void setForwardPort(Boolean forwardPort) {
        this.forwardPort = forwardPort;
    }

    public void setIpEyeSwitch(Boolean ipEyeSwitch) {
        this.ipEyeSwitch = ipEyeSwitch;
    }

    public void setP2pSwitch(Boolean p2pSwitch) {
        this.p2pSwitch = p2pSwitch;
    }

    public void setToe(Boolean toe) {
        this.toe = toe;
    }

    public void setVideoEncryptTransfer(List<String> videoEncryptTransfer) {
        this.videoEncryptTransfer = videoEncryptTransfer;
    }

    public void setWebCompatibilityMode(Boolean webCompatibilityMode) {
        this.webCompatibilityMode = webCompatibilityMode;
    }

    public void setWifi(Wifi wifi) {
        this.wifi = wifi;
    }

    @Override
    public String toString() {
        // Field values are joined with string concatenation, so null fields print as "null" and
        // nested blocks print through their own toString.
        return "NetWorkBaseInfo{" +
                "wan=" + wan +
                ", lan=" + lan +
                ", pppoe=" + pppoe +
                ", thirdGeneation=" + thirdGeneation +
                ", wifi=" + wifi +
                ", ports=" + ports +
                ", externIp='" + externIp + '\'' +
                ", p2pSwitch=" + p2pSwitch +
                ", ipEyeSwitch=" + ipEyeSwitch +
                ", deviceInstruction='" + deviceInstruction + '\'' +
                ", webCompatibilityMode=" + webCompatibilityMode +
                ", toe=" + toe +
                ", videoEncryptTransfer=" + videoEncryptTransfer +
                '}';
    }

    /**
     * One port-mapping entry from the "port" array. The string fields start as "", so an entry
     * whose JSON omits them reads back empty rather than null, while the Integer and Boolean
     * fields stay null when absent.
     */
    public static class PortInfo implements Serializable {

        @SerializedName("external_port")
        private Integer externalPort;
        @SerializedName("internal_port")
        private Integer internalPort;
        @SerializedName("upnp")
        private Boolean upnp;
        /**
         * The initializer runs because Gson uses the implicit no-argument constructor, so a
         * missing "service" key leaves "" here; an explicit JSON null still overwrites it with
         * null.
         */
        @SerializedName("service")
        private String service = "";
        @SerializedName("protocol")
        private String protocol = "";
        @SerializedName("upnp_status")
        private String upnpStatus = "";
        @SerializedName("maping_strategy")
        private String mapingStrategy = "";

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PortInfo portInfo = (PortInfo) o;
            // Value equality over all seven fields. Because the two port numbers are boxed
            // Integers, Objects.equals compares them by value, not by reference, so two entries
            // with internal port 8080 match even when the boxes differ.
            return Objects.equals(service, portInfo.service) && Objects.equals(protocol, portInfo.protocol) && Objects.equals(internalPort, portInfo.internalPort) && Objects.equals(externalPort, portInfo.externalPort) && Objects.equals(upnpStatus, portInfo.upnpStatus) && Objects.equals(upnp, portInfo.upnp) && Objects.equals(mapingStrategy, portInfo.mapingStrategy);
        }

        public Integer getExternalPort() {
            return externalPort;
        }

        public Integer getInternalPort() {
            return internalPort;
        }

        public String getMapingStrategy() {
            return mapingStrategy;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getService() {
            return service;
        }

        public String getUpnpStatus() {
            return upnpStatus;
        }

        @Override
        public int hashCode() {
            // Same fields as equals, so List.equals and List.hashCode on the ports list of the
            // parent stay consistent with each other.
            return Objects.hash(service, protocol, internalPort, externalPort, upnpStatus, upnp, mapingStrategy);
        }

        /**
         * May return null when "upnp" was absent from the JSON; unboxing it in a condition would
         * throw.
         */
        public Boolean isUpnp() {
            return upnp;
        }

        public void setExternalPort(Integer externalPort) {
            this.externalPort = externalPort;
        }

        public void setInternalPort(Integer internalPort) {
            this.internalPort = internalPort;
        }

        public void setMapingStrategy(String mapingStrategy) {
            this.mapingStrategy = mapingStrategy;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setService(String service) {
            this.service = service;
        }

        public void setUpnp(Boolean upnp) {
            this.upnp = upnp;
        }

        public void setUpnpStatus(String upnpStatus) {
            this.upnpStatus = upnpStatus;
        }

        @Override
        public String toString() {
            return "PortInfo{" +
                    "service='" + service + '\'' +
                    ", protocol='" + protocol + '\'' +
                    ", internalPort=" + internalPort +
                    ", externalPort=" + externalPort +
                    ", upnpStatus='" + upnpStatus + '\'' +
                    ", upnp=" + upnp +
                    ", mapingStrategy='" + mapingStrategy + '\'' +
                    '}';
        }
    }

    /**
     * Wi-Fi block. Both a plain "password" string and a "base_enc_password" CipherInfo are kept,
     * and each takes part in equals, hashCode and toString.
     */
    public static class Wifi implements Serializable {

        /**
         * No initializer, so this stays null whenever the JSON lacks "base_enc_password";
         * Objects.equals then treats two such blocks as matching on this field.
         */
        @SerializedName("base_enc_password")
        private CipherInfo baseEncPassword;
        @SerializedName("enable")
        private Boolean enable;
        /**
         * Starts as "" so a snapshot without "ssid" compares equal to one that sent an empty
         * string, but not to one that sent an explicit null.
         */
        @SerializedName("ssid")
        private String ssid = "";
        @SerializedName("password")
        private String password = "";
        @SerializedName("ip_address")
        private String ipAddress = "";
        @SerializedName("status")
        private String status = "";

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Wifi wifi = (Wifi) o;
            // Compares every field, including both password forms, so a change to either one makes
            // two Wi-Fi blocks unequal and, in turn, the parent NetWorkBaseInfo objects unequal.
            return Objects.equals(enable, wifi.enable) && Objects.equals(ssid, wifi.ssid) && Objects.equals(password, wifi.password) && Objects.equals(ipAddress, wifi.ipAddress) && Objects.equals(status, wifi.status) && Objects.equals(baseEncPassword, wifi.baseEncPassword);
        }

        public CipherInfo getBaseEncPassword() {
            return baseEncPassword;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public String getPassword() {
            return password;
        }

        public String getSsid() {
            return ssid;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public int hashCode() {
            // Uses the same six fields as equals; the order of arguments affects the hash value
            // but not its agreement with equals.
            return Objects.hash(enable, ssid, password, ipAddress, status, baseEncPassword);
        }

        /**
         * Returns null when "enable" was missing; unlike Pppoe's flag getters, no false default is
         * applied.
         */
        public Boolean isEnable() {
            return enable;
        }

        public void setBaseEncPassword(CipherInfo baseEncPassword) {
            this.baseEncPassword = baseEncPassword;
        }

        public void setEnable(Boolean enable) {
            this.enable = enable;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "Wifi{" +
                    "enable=" + enable +
                    ", ssid='" + ssid + '\'' +
                    ", password='" + password + '\'' +
                    ", ipAddress='" + ipAddress + '\'' +
                    ", status='" + status + '\'' +
                    ", baseEncPassword=" + baseEncPassword +
                    '}';
        }
    }

    /**
     * Block bound to the "3g" JSON key, holding dial-up credentials and static addressing. Every
     * String field defaults to "", while enable and baseEncPassword default to null.
     */
    public static class ThirdGeneation implements Serializable {

        /**
         * Null until the JSON supplies "base_enc_password" or the setter is called; compared
         * through CipherInfo's own equals.
         */
        @SerializedName("base_enc_password")
        private CipherInfo baseEncPassword;
        @SerializedName("enable")
        private Boolean enable;
        /**
         * All the string settings from here down start as "", so a missing key in the JSON reads
         * back as "" rather than null.
         */
        @SerializedName("apn")
        private String apn = "";
        @SerializedName("dial_code")
        private String dialCode = "";
        @SerializedName("username")
        private String username = "";
        @SerializedName("password")
        private String password = "";
        @SerializedName("ip_address")
        private String ipAddress = "";
        @SerializedName("subnet_mask")
        private String subNetMask = "";
        @SerializedName("gateway")
        private String gateway = "";
        @SerializedName("dns1")
        private String dns1 = "";
        @SerializedName("dns2")
        private String dns2 = "";

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ThirdGeneation that = (ThirdGeneation) o;
            // Eleven-field value comparison. The empty-string defaults mean that two blocks built
            // from JSON missing the same keys compare equal on those fields.
            return Objects.equals(enable, that.enable) && Objects.equals(apn, that.apn) && Objects.equals(dialCode, that.dialCode) && Objects.equals(username, that.username) && Objects.equals(password, that.password) && Objects.equals(ipAddress, that.ipAddress) && Objects.equals(subNetMask, that.subNetMask) && Objects.equals(gateway, that.gateway) && Objects.equals(dns1, that.dns1) && Objects.equals(dns2, that.dns2) && Objects.equals(baseEncPassword, that.baseEncPassword);
        }

        public String getApn() {
            return apn;
        }

        public CipherInfo getBaseEncPassword() {
            return baseEncPassword;
        }

        public String getDialCode() {
            return dialCode;
        }

        public String getDns1() {
            return dns1;
        }

        public String getDns2() {
            return dns2;
        }

        public String getGateway() {
            return gateway;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public String getPassword() {
            return password;
        }

        public String getSubNetMask() {
            return subNetMask;
        }

        public String getUsername() {
            return username;
        }

        @Override
        public int hashCode() {
            // Hashes the same eleven fields as equals, keeping the equals/hashCode contract for
            // this block and for the parent hash that includes it.
            return Objects.hash(enable, apn, dialCode, username, password, ipAddress, subNetMask, gateway, dns1, dns2, baseEncPassword);
        }

        /**
         * Boxed result that can be null; a caller needing a plain boolean must decide how to treat
         * the absent case.
         */
        public Boolean isEnable() {
            return enable;
        }

        public void setApn(String apn) {
            this.apn = apn;
        }

        public void setBaseEncPassword(CipherInfo baseEncPassword) {
            this.baseEncPassword = baseEncPassword;
        }

        public void setDialCode(String dialCode) {
            this.dialCode = dialCode;
        }

        public void setDns1(String dns1) {
            this.dns1 = dns1;
        }

        public void setDns2(String dns2) {
            this.dns2 = dns2;
        }

        public void setEnable(Boolean enable) {
            this.enable = enable;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSubNetMask(String subNetMask) {
            this.subNetMask = subNetMask;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String toString() {
            return "ThirdGeneation{" +
                    "enable=" + enable +
                    ", apn='" + apn + '\'' +
                    ", dialCode='" + dialCode + '\'' +
                    ", username='" + username + '\'' +
                    ", password='" + password + '\'' +
                    ", ipAddress='" + ipAddress + '\'' +
                    ", subNetMask='" + subNetMask + '\'' +
                    ", gateway='" + gateway + '\'' +
                    ", dns1='" + dns1 + '\'' +
                    ", dns2='" + dns2 + '\'' +
                    ", baseEncPassword=" + baseEncPassword +
                    '}';
        }
    }

    /**
     * PPPoE block. Besides the credentials and static addressing, it carries two flags whose
     * getters map null to false, unlike the other enable flags in this file.
     */
    public static class Pppoe implements Serializable {

        @SerializedName("base_enc_password")
        private CipherInfo baseEncPassword;
        @SerializedName("enable")
        private Boolean enable;
        /**
         * Stays null when "password_empt" is absent from the JSON; isPasswordEmpt turns that null
         * into false, but equals, hashCode and toString read the raw value.
         */
        @SerializedName("password_empt")
        private Boolean passwordEmpt;
        /**
         * Same null handling as passwordEmpt: absent in the JSON means null here and false from
         * isPppoenewstruct.
         */
        @SerializedName("pppoenewstruct")
        private Boolean pppoenewstruct;
        /**
         * The string fields from here down default to "", so missing keys read back as empty
         * strings.
         */
        @SerializedName("username")
        private String username = "";
        @SerializedName("password")
        private String password = "";
        @SerializedName("ip_address")
        private String ipAddress = "";
        @SerializedName("subnet_mask")
        private String subNetMask = "";
        @SerializedName("gateway")
        private String gateway = "";
        @SerializedName("dns1")
        private String dns1 = "";
        @SerializedName("dns2")
        private String dns2 = "";

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Pppoe pppoe = (Pppoe) o;
            // Compares the raw passwordEmpt and pppoenewstruct fields, not their getters. So a
            // block holding null and one holding false give the same getter results yet are
            // unequal: with passwordEmpt null on one side and false on the other,
            // Objects.equals(null, false) returns false.
            return Objects.equals(enable, pppoe.enable) && Objects.equals(username, pppoe.username) && Objects.equals(password, pppoe.password) && Objects.equals(passwordEmpt, pppoe.passwordEmpt) && Objects.equals(ipAddress, pppoe.ipAddress) && Objects.equals(subNetMask, pppoe.subNetMask) && Objects.equals(gateway, pppoe.gateway) && Objects.equals(dns1, pppoe.dns1) && Objects.equals(dns2, pppoe.dns2) && Objects.equals(pppoenewstruct, pppoe.pppoenewstruct) && Objects.equals(baseEncPassword, pppoe.baseEncPassword);
        }

        public CipherInfo getBaseEncPassword() {
            return baseEncPassword;
        }

        public String getDns1() {
            return dns1;
        }

        public String getDns2() {
            return dns2;
        }

        public String getGateway() {
            return gateway;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public String getPassword() {
            return password;
        }

        public String getSubNetMask() {
            return subNetMask;
        }

        public String getUsername() {
            return username;
        }

        @Override
        public int hashCode() {
            // Hashes the raw fields like equals does, so the null-versus-false difference also
            // changes the hash and the two stay consistent.
            return Objects.hash(enable, username, password, passwordEmpt, ipAddress, subNetMask, gateway, dns1, dns2, pppoenewstruct, baseEncPassword);
        }

        public Boolean isEnable() {
            return enable;
        }

        /**
         * Never returns null: a null field yields false, and true or false pass through. Example:
         * JSON without "password_empt" leaves the field null, so this returns false.
         */
        public Boolean isPasswordEmpt() {
            return passwordEmpt == null ? false : passwordEmpt;
        }

        /**
         * Never returns null: absent or null maps to false, otherwise the stored value is
         * returned, so callers can unbox it directly.
         */
        public Boolean isPppoenewstruct() {
            return pppoenewstruct == null ? false : pppoenewstruct;
        }

        public void setBaseEncPassword(CipherInfo baseEncPassword) {
            this.baseEncPassword = baseEncPassword;
        }

        public void setDns1(String dns1) {
            this.dns1 = dns1;
        }

        public void setDns2(String dns2) {
            this.dns2 = dns2;
        }

        public void setEnable(Boolean enable) {
            this.enable = enable;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPasswordEmpt(Boolean passwordEmpt) {
            this.passwordEmpt = passwordEmpt;
        }

        public void setPppoenewstruct(Boolean pppoenewstruct) {
            this.pppoenewstruct = pppoenewstruct;
        }

        public void setSubNetMask(String subNetMask) {
            this.subNetMask = subNetMask;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String toString() {
            return "Pppoe{" +
                    "enable=" + enable +
                    ", username='" + username + '\'' +
                    ", password='" + password + '\'' +
                    ", passwordEmpt=" + passwordEmpt +
                    ", ipAddress='" + ipAddress + '\'' +
                    ", subNetMask='" + subNetMask + '\'' +
                    ", gateway='" + gateway + '\'' +
                    ", dns1='" + dns1 + '\'' +
                    ", dns2='" + dns2 + '\'' +
                    ", pppoenewstruct=" + pppoenewstruct +
                    ", baseEncPassword=" + baseEncPassword +
                    '}';
        }
    }

    /**
     * LAN block with only an address and a mask; both default to "", so a snapshot with no "lan"
     * content beyond the braces compares equal to one that sent two empty strings.
     */
    public static class Lan implements Serializable {

        /**
         * The initializer applies only when Gson builds the object; a JSON null for "ip_address"
         * still replaces it with null.
         */
        @SerializedName("ip_address")
        private String ipAddress = "";
        @SerializedName("subnet_mask")
        private String subNetMask = "";

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Lan lan = (Lan) o;
            // Two-field value comparison; null on both sides counts as equal through
            // Objects.equals.
            return Objects.equals(ipAddress, lan.ipAddress) && Objects.equals(subNetMask, lan.subNetMask);
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public String getSubNetMask() {
            return subNetMask;
        }

        @Override
        public int hashCode() {
            return Objects.hash(ipAddress, subNetMask);
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setSubNetMask(String subNetMask) {
            this.subNetMask = subNetMask;
        }

        @Override
        public String toString() {
            return "Lan{" +
                    "ipAddress='" + ipAddress + '\'' +
                    ", subNetMask='" + subNetMask + '\'' +
                    '}';
        }
    }

    /**
     * WAN block with IPv4 and IPv6 addressing, DNS and two multicast streams. Its Boolean and
     * Integer fields default to null, while most String fields default to "".
     */
    public static class Wan implements Serializable {

        /**
         * "dhcp" and "dhcp_enable" are bound to two separate fields and compared separately in
         * equals, so a snapshot that differs in either one makes two Wan blocks unequal.
         */
        @SerializedName("dhcp")
        private Boolean dhcp;
        @SerializedName("dhcp_enable")
        private Boolean dhcpEnable;
        @SerializedName("dhcpv6")
        private Boolean dhcpv6;
        @SerializedName("encryption")
        private Boolean encryption;
        /**
         * Unlike ipAddress, this has no initializer, so a missing "gateway" key leaves null rather
         * than ""; toString then prints it as 'null' inside quotes.
         */
        @SerializedName("gateway")
        private String gateway;
        /**
         * Boxed Integer, null when "ipv6_prefixlen" is absent; unboxing it to int without a check
         * would throw.
         */
        @SerializedName("ipv6_prefixlen")
        private Integer ipv6Prefixlen;
        @SerializedName("main_multicast_enable")
        private Boolean mainMulticastEnable;
        /**
         * Null when "main_multicast_port" is absent, and compared by value in equals through
         * Objects.equals.
         */
        @SerializedName("main_multicast_port")
        private Integer mainMulticastPort;
        @SerializedName("sub_multicast_enable")
        private Boolean subMulticastEnable;
        /**
         * Like gateway, this has no initializer, so a missing "subnet_mask" key leaves null here,
         * while Lan's and Pppoe's subNetMask fields start as "".
         */
        @SerializedName("subnet_mask")
        private String subnetMask;
        /**
         * From here down the String fields start as "", so missing keys read back empty rather
         * than null.
         */
        @SerializedName("ip_address")
        private String ipAddress = "";
        @SerializedName("ipv6_address")
        private String ipv6Address = "";
        @SerializedName("ipv6_gateway")
        private String ipv6Gateway = "";
        @SerializedName("dns1")
        private String dns1 = "";
        @SerializedName("dns2")
        private String dns2 = "";
        @SerializedName("ipv6_dns1")
        private String ipv6Dns1 = "";
        @SerializedName("ipv6_dns2")
        private String ipv6Dns2 = "";
        @SerializedName("main_multicast_address")
        private String mainMulticastAddress = "";
        @SerializedName("sub_multicast_address")
        private String subMulticastAddress = "";

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Wan wan = (Wan) o;
            // Compares all nineteen fields, including both DHCP flags and both multicast groups; a
            // difference in any one of them makes the parent NetWorkBaseInfo objects unequal.
            return Objects.equals(dhcp, wan.dhcp) && Objects.equals(ipAddress, wan.ipAddress) && Objects.equals(subnetMask, wan.subnetMask) && Objects.equals(gateway, wan.gateway) && Objects.equals(ipv6Address, wan.ipv6Address) && Objects.equals(ipv6Prefixlen, wan.ipv6Prefixlen) && Objects.equals(ipv6Gateway, wan.ipv6Gateway) && Objects.equals(dhcpv6, wan.dhcpv6) && Objects.equals(dns1, wan.dns1) && Objects.equals(dns2, wan.dns2) && Objects.equals(ipv6Dns1, wan.ipv6Dns1) && Objects.equals(ipv6Dns2, wan.ipv6Dns2) && Objects.equals(mainMulticastEnable, wan.mainMulticastEnable) && Objects.equals(mainMulticastAddress, wan.mainMulticastAddress) && Objects.equals(mainMulticastPort, wan.mainMulticastPort) && Objects.equals(subMulticastEnable, wan.subMulticastEnable) && Objects.equals(subMulticastAddress, wan.subMulticastAddress) && Objects.equals(dhcpEnable, wan.dhcpEnable) && Objects.equals(encryption, wan.encryption);
        }

        public Boolean getDhcpv6() {
            return dhcpv6;
        }

        public String getDns1() {
            return dns1;
        }

        public String getDns2() {
            return dns2;
        }

        public String getGateway() {
            return gateway;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public String getIpv6Address() {
            return ipv6Address;
        }

        public String getIpv6Dns1() {
            return ipv6Dns1;
        }

        public String getIpv6Dns2() {
            return ipv6Dns2;
        }

        public String getIpv6Gateway() {
            return ipv6Gateway;
        }

        public Integer getIpv6Prefixlen() {
            return ipv6Prefixlen;
        }

        public String getMainMulticastAddress() {
            return mainMulticastAddress;
        }

        public Integer getMainMulticastPort() {
            return mainMulticastPort;
        }

        public String getSubMulticastAddress() {
            return subMulticastAddress;
        }

        public String getSubnetMask() {
            return subnetMask;
        }

        @Override
        public int hashCode() {
            // Same nineteen fields as equals; null fields add 0 to the hash, so a null gateway and
            // a null subnetMask both affect the result only through their position.
            return Objects.hash(dhcp, ipAddress, subnetMask, gateway, ipv6Address, ipv6Prefixlen, ipv6Gateway, dhcpv6, dns1, dns2, ipv6Dns1, ipv6Dns2, mainMulticastEnable, mainMulticastAddress, mainMulticastPort, subMulticastEnable, subMulticastAddress, dhcpEnable, encryption);
        }

        /**
         * Returns null when "dhcp" was absent; no false default is applied, unlike in Pppoe.
         */
        public Boolean isDhcp() {
            return dhcp;
        }

        public Boolean isDhcpEnable() {
            return dhcpEnable;
        }

        public Boolean isEncryption() {
            return encryption;
        }

        public Boolean isMainMulticastEnable() {
            return mainMulticastEnable;
        }

        public Boolean isSubMulticastEnable() {
            return subMulticastEnable;
        }

        public void setDhcp(Boolean dhcp) {
            this.dhcp = dhcp;
        }

        public void setDhcpEnable(Boolean dhcpEnable) {
            this.dhcpEnable = dhcpEnable;
        }

        public void setDhcpv6(Boolean dhcpv6) {
            this.dhcpv6 = dhcpv6;
        }

        public void setDns1(String dns1) {
            this.dns1 = dns1;
        }

        public void setDns2(String dns2) {
            this.dns2 = dns2;
        }

        public void setEncryption(Boolean encryption) {
            this.encryption = encryption;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setIpv6Address(String ipv6Address) {
            this.ipv6Address = ipv6Address;
        }

        public void setIpv6Dns1(String ipv6Dns1) {
            this.ipv6Dns1 = ipv6Dns1;
        }

        public void setIpv6Dns2(String ipv6Dns2) {
            this.ipv6Dns2 = ipv6Dns2;
        }

        public void setIpv6Gateway(String ipv6Gateway) {
            this.ipv6Gateway = ipv6Gateway;
        }

        public void setIpv6Prefixlen(Integer ipv6Prefixlen) {
            this.ipv6Prefixlen = ipv6Prefixlen;
        }

        public void setMainMulticastAddress(String mainMulticastAddress) {
            this.mainMulticastAddress = mainMulticastAddress;
        }

        public void setMainMulticastEnable(Boolean mainMulticastEnable) {
            this.mainMulticastEnable = mainMulticastEnable;
        }

        public void setMainMulticastPort(Integer mainMulticastPort) {
            this.mainMulticastPort = mainMulticastPort;
        }

        public void setSubMulticastAddress(String subMulticastAddress) {
            this.subMulticastAddress = subMulticastAddress;
        }

        public void setSubMulticastEnable(Boolean subMulticastEnable) {
            this.subMulticastEnable = subMulticastEnable;
        }

        public void setSubnetMask(String subnetMask) {
            this.subnetMask = subnetMask;
        }

        @Override
        public String toString() {
            // Prints every field, wrapping String values in single quotes, so a null gateway or
            // subnetMask shows as 'null' while an empty default shows as ''.
            return "Wan{" +
                    "dhcp=" + dhcp +
                    ", ipAddress='" + ipAddress + '\'' +
                    ", subnetMask='" + subnetMask + '\'' +
                    ", gateway='" + gateway + '\'' +
                    ", ipv6Address='" + ipv6Address + '\'' +
                    ", ipv6Prefixlen=" + ipv6Prefixlen +
                    ", ipv6Gateway='" + ipv6Gateway + '\'' +
                    ", dhcpv6=" + dhcpv6 +
                    ", dns1='" + dns1 + '\'' +
                    ", dns2='" + dns2 + '\'' +
                    ", ipv6Dns1='" + ipv6Dns1 + '\'' +
                    ", ipv6Dns2='" + ipv6Dns2 + '\'' +
                    ", mainMulticastEnable=" + mainMulticastEnable +
                    ", mainMulticastAddress='" + mainMulticastAddress + '\'' +
                    ", mainMulticastPort=" + mainMulticastPort +
                    ", subMulticastEnable=" + subMulticastEnable +
                    ", subMulticastAddress='" + subMulticastAddress + '\'' +
                    ", dhcpEnable=" + dhcpEnable +
                    ", encryption=" + encryption +
                    '}';
        }
    }

}
