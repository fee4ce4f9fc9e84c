/*
 * Public-field record with no methods; fields start at 0 or null.
 */
package vv.irlib;

/**
 * 码库格式（表 formats）
 */
public class IrFormatsItem {
	public int id;
	public int device_id;
	public String c3rv;
	public int fid;
	public String format_name;
	public String format_string;
	public String matchs;
}
