/*
 * Mutable record of public int fields with no logic; callers read and write the fields directly.
 */
package vv.irlib;

/**
 * 空调状态
 */
public class ACItem {
	/** 按键：0 开关，1 模式，2 温度，3 风速，4 风向 */
	public int key;
	public int onoff;
	public int mode;
	/** 温度序号 */
	public int temperature;
	/** 温度键：0 加，1 减 */
	public int temperatureMode;
	public int windspeed;
	public int winddirection;
}
