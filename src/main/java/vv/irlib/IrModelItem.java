/*
 * Public-field record with no methods; m_format_id is a string, not an int.
 */
package vv.irlib;

/**
 * 型号（表 model）
 */
public class IrModelItem {
	public int device_id;
	public String m_code;
	public String m_format_id;
	public int m_key_squency;
	public String m_keyfile;
	public String m_label;
	public String m_search_string;
}
