/*
 * Public-field record; nothing here splits model_list, which stays one string.
 */
package vv.irlib;

/**
 * 品牌（表 brands），model_list 为逗号分隔的型号
 */
public class IrBrandsItem {
	public String brandname;
	public String model_list;
	public int device_id;
}
