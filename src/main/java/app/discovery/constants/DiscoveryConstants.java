/*
 * Shared constants for service discovery: a DNS-SD style service type over TCP, the separator
 * placed between a subtype label and that type, a default timeout, and a set of short string keys.
 */
package app.discovery.constants;

public class DiscoveryConstants {
	public static final int DEFAULT_TIMEOUT = 1000000;
	public static final String SERVICE_TYPE = "_amzn-wplay._tcp";
	/**
	 * In DNS-SD naming a subtype is written as its label, this separator, then the service type;
	 * for example, label x with type _s._tcp gives x._sub._s._tcp.
	 */
	public static final String SUBTYPE_SEPARATOR = "._sub.";
	public static final int TOKEN_ONE = 1;
    /**
     * The TOKEN_ values are short literal keys, and their meaning is set by whatever code reads
     * them.
     */
    public static final String TOKEN_u = "u";
    public static final String TOKEN_t = "t";
    public static final String TOKEN_c = "c";
    public static final String TOKEN_dpv = "dpv";
    public static final String TOKEN_ad = "ad";
    public static final String TOKEN_a = "a";
    public static final String TOKEN_v = "v";
	public static final String TOKEN_at = "at";
	public static final String TOKEN_fy = "fy";
	public static final String TOKEN_n = "n";
	public static final String TOKEN_sp = "sp";
	public static final String TOKEN_pv = "pv";
	public static final String TOKEN_up = "up";
	public static final String TOKEN_m = "m";
	public static final String TOKEN_tr = "tr";
	public static final String TOKEN_i = "i";
	public static final String TOKEN_s = "s";
	public static final String TOKEN_f = "f";
	public static final String TOKEN_mv = "mv";
	public static final String TOKEN_sn = "sn";
	public static final String PROTOCOL_TCP = "tcp";
	public static final String TOKEN_sh = "sh";
	public static final String SEPARATOR_COLON = ":";
}
