/*
 * Holds one saved push query, made of a nullable primary key, the key of the device it was run
 * against, and the query conditions kept as a string.
 */
package com.dallatia.camviewplus.model;

public class DallaTiaPushQueryResultModel {
    //查找结果主键
    private Long primaryKey;
    //查找结果的设备Index
    private long deviceKey;
    //保存的查询条件
    private String filterBean;

    public DallaTiaPushQueryResultModel() {
    }

    /**
     * primaryKey is a boxed Long, so it can be null before a key is assigned, while deviceKey is a
     * primitive and always holds a number.
     */
    public DallaTiaPushQueryResultModel(Long primaryKey, long deviceKey, String filterBean) {
        this.primaryKey = primaryKey;
        this.deviceKey = deviceKey;
        this.filterBean = filterBean;
    }

    public long getDeviceKey() {
        return deviceKey;
    }

    public String getFilterBean() {
        return filterBean;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setDeviceKey(long deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setFilterBean(String filterBean) {
        this.filterBean = filterBean;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }
}
