/*
 * Public-field record with an int id and two strings, and no behaviour.
 */
package vv.irlib;

/**
 * 设备类型（表 device）
 */
public class IrDevicesItem {
	public int id;
	public String device_name;
	public String description;
}
